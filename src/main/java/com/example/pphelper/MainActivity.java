package com.example.pphelper;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.example.pphelper.info.Adapter;
import com.example.pphelper.info.AdapterItem;
import com.example.pphelper.info.GetGPUinfo;

/**
 * The info screen: one list of seven rows. While it is resumed, the CPU, storage and battery rows
 * are rewritten every second.
 */
public class MainActivity extends Activity {
    private AdapterItem ai;
    private Adapter adapter;
    GetGPUinfo gpuInfo;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            adapter.update(1, ai.getCpu());
            adapter.update(2, ai.getStorage());
            adapter.update(5, ai.getbattery());
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ai = new AdapterItem(this);
        adapter = new Adapter(this, ai);
        ListView listView = findViewById(R.id.listInfo);
        listView.setAdapter(adapter);
        adapter.setListView(listView);
        // Its renderer writes the GPU strings that AdapterItem reads; it needs a place on screen.
        gpuInfo = new GetGPUinfo(this);
        ((LinearLayout) findViewById(R.id.layoutMain)).addView(gpuInfo, 0, new LinearLayout.LayoutParams(1, 1));
    }

    @Override
    protected void onResume() {
        super.onResume();
        gpuInfo.onResume();
        handler.postDelayed(refresh, 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        gpuInfo.onPause();
        handler.removeCallbacks(refresh);
    }
}
