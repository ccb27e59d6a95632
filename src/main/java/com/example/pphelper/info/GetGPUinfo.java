/*
 * A GLSurfaceView whose renderer copies the GL renderer, version and vendor strings into the
 * "pphelper" preferences, where AdapterItem reads them. The view must be shown so that a surface
 * exists and a frame is drawn.
 */
package com.example.pphelper.info;

import android.content.Context;
import android.content.SharedPreferences;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * 通过一个GLSurfaceView实例，来获取图形处理器信息
 * 注意必须利用回调方法来获取实例
 */
public class GetGPUinfo extends GLSurfaceView {
    GpuRenderer renderer;
    /**
     * These fields hold preference key names, not GPU data.
     */
    public static String mGpuName = "mGpuName";
    public static String mGpuVersion = "mGpuVersion";
    public static String mGpuVendor = "mGpuVendor";
    public static String mGpuextensions = "mGpuextensions";
    
    
    public GetGPUinfo(Context context) {

        super(context);
        // A GLES 1 context with 8-bit RGBA and no depth or stencil buffer is enough for
        // glGetString through GL10.
        this.setEGLContextClientVersion(1);       
        this.setEGLConfigChooser(8,8,8,8,0,0);       
        renderer=new GpuRenderer(context);        
        this.setRenderer(renderer);
    }

    public class GpuRenderer implements Renderer {
        public Context ctx;
        public GpuRenderer(Context context) {

            ctx = context;
        }

        @Override
        public void onDrawFrame(GL10 gl) {

            // Runs on the GL thread for every frame drawn, rewriting the same three keys each
            // time.
            SharedPreferences preferences  = ctx.getSharedPreferences("pphelper",Context.MODE_PRIVATE);
            SharedPreferences.Editor ed = preferences.edit();
            ed.putString(mGpuName, gl.glGetString(GL10.GL_RENDERER));
            ed.putString(mGpuVersion, gl.glGetString(GL10.GL_VERSION));
            ed.putString(mGpuVendor, gl.glGetString(GL10.GL_VENDOR));
            ed.commit();
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {

        }

        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            
        }
        
    }

}
