package com.example.pphelper.info;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads camera parameters through the legacy Camera API and caches a text summary per camera id in
 * preferences.
 */
public class GetCameraInfo {
    public static final String SUPPORT_MAX_WIDTH ="support_max_width";
    public static final String SUPPORT_MAX_HEIGHT ="support_max_height";
    public static final String SUPPORT_MAX_ZOOM ="support_max_zoom";
    public static final String SUPPORT_MAX_EXPOSURE_COMPENSATION = "support_max_exposure_compensation";
    public static final String SUPPORT_MIN_EXPOSURE_COMPENSATION = "support_min_exposure_compensation";


    /**
     * Opens every camera in turn. A camera in use elsewhere, which Camera.open refuses, gets an
     * empty map. Each camera is released before the next one is opened.
     */
    public static List<Map<String, Object>> GetCameraAllInfo() {

        int camNum = GetCameraNum();
        List<Map<String, Object>> cameralist = new ArrayList<Map<String,Object>>();
        Camera camera =null;
        Camera.Parameters parameters = null;
        for(int i = 0 ; i < camNum;i++){
            Map<String, Object> cameraInfo = new HashMap<String, Object>();
            try {
                camera = Camera.open(i);
            } catch (RuntimeException e) {
                cameralist.add(cameraInfo);
                continue;
            }
            parameters = camera.getParameters();
            List<Camera.Size> psList = parameters.getSupportedPictureSizes();
            Camera.Size maxSize = psList.get(0);
            for (Camera.Size size : psList) {
                if (size.width * size.height > maxSize.width * maxSize.height) maxSize = size;
            }
            cameraInfo.put(SUPPORT_MAX_WIDTH, String.valueOf(maxSize.width));
            cameraInfo.put(SUPPORT_MAX_HEIGHT, String.valueOf(maxSize.height));
            cameraInfo.put(SUPPORT_MAX_ZOOM, String.valueOf(parameters.getMaxZoom()));
            cameraInfo.put(SUPPORT_MAX_EXPOSURE_COMPENSATION,
                           String.valueOf(parameters.getMaxExposureCompensation()));
            cameraInfo.put(SUPPORT_MIN_EXPOSURE_COMPENSATION,
                           String.valueOf(parameters.getMinExposureCompensation()));
           
            Log.v("GetCameraInfo",cameraInfo.toString());
            
            cameralist.add(cameraInfo);
            if(camera!= null){
                camera.release();
            }
        }
        return cameralist;
    }
    
    public static int GetCameraNum() {

        return Camera.getNumberOfCameras();
    }

    /**
     * Returns the summary for id, prefixed with a newline, and id must be below GetCameraNum().
     * The first call for an id opens all cameras and stores the result under "camera"+id. Later
     * calls only read that stored text, so it is never refreshed. A camera in use elsewhere shows
     * "无法检测！" and is not stored, so the next call tries it again.
     */
    public static String GetCameraInfoById(Context ctx, int id) {

        SharedPreferences preferences  = ctx.getSharedPreferences("pphelper",Context.MODE_PRIVATE);
        String cameraText="";
        String spCameraId = "camera"+id;
        if(preferences.getString(spCameraId, "N/A").equals("N/A")) {
            List<Map<String, Object>> cameraAllInfo = GetCameraAllInfo();
            Map<String, Object> cameraInfo = cameraAllInfo.get(id);
            if (cameraInfo.isEmpty()) {
                return "\n摄像头" + (id+1) + "\n无法检测！";
            }
            // The shown number is one-based: id 0 appears as camera 1.
            String info = "摄像头"+(id+1)
                    + "\n最大支持照片大小：" + cameraInfo.get(SUPPORT_MAX_WIDTH) 
                    + "×" + cameraInfo.get(SUPPORT_MAX_HEIGHT)
                    + "\n最大支持缩放倍数：" + cameraInfo.get(SUPPORT_MAX_ZOOM)
                    + "\n曝光补偿支持范围：" + cameraInfo.get(SUPPORT_MIN_EXPOSURE_COMPENSATION)
                    +"~" + cameraInfo.get(SUPPORT_MAX_EXPOSURE_COMPENSATION);
            SharedPreferences.Editor ed = preferences.edit();
            ed.putString(spCameraId, info);
            ed.commit();
            cameraText = cameraText+"\n" + info;
        }else{
            cameraText = cameraText+"\n" + preferences.getString(spCameraId, "N/A");
        }
        return cameraText;
    }

}
