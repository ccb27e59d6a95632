/*
 * Gathers device facts into seven text sections (phone, CPU, storage, display, camera, battery,
 * sensors), with titles taken from a resource string array matched by index. The constructor fills
 * the fixed parts first, then builds each section. getCpu, getStorage and getbattery read live
 * values again and, once array_content exists, overwrite slots 1, 2 and 5, so a caller can refresh
 * one and pass its text to the list. GPU and camera text come from the shared "pphelper"
 * preferences, which GetGPUinfo and GetCameraInfo fill.
 */
package com.example.pphelper.info;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.example.pphelper.PhoneInfo;
import com.example.pphelper.R;

public class AdapterItem {
	private Context mContext;
	private String[] batteryPlug; 
    private String[] batteryHealth;
    /**
     * Must hold at least as many entries as array_content, since getTitle indexes it with the same
     * position.
     */
    private String[] array_title;
    private String[] array_content;
    private String strPhone;
    private String  mStr_cpuModel, mStr_cpuFreqRange,strCpu;
    private String mStr_totalmemory,
    mStr_totalstorage,
    mStr_totalsd,
    strStorage,
    strBattery,
    strSensor;
    private String strCamera ="";
	public AdapterItem(Context context){
		this.mContext=context;
	
		batteryPlug = mContext.getResources().getStringArray(R.array.Phoneinfo_batteryPlug);
    	batteryHealth = mContext.getResources().getStringArray(R.array.Phoneinfo_batteryHealth);
    	array_title = mContext.getResources().getStringArray(R.array.Phoneinfo_content_title_string);
    	strPhone = 
                "机器型号："+Build.MODEL+"\n"+
                "系统版本："+Build.VERSION.RELEASE+"\n"+
                "内核版本："+PhoneInfo.getKernelVersion()+"\n"+
                "制造厂家："+Build.MANUFACTURER+"\n"+
                "TIME："+Build.TIME;
    	// These two parts must be set before getCpu runs below, since it joins them with the live
    	// values.
    	mStr_cpuModel = "CPU型号："+PhoneInfo.getCpuName()+"\n"
                + "CPU内核："+PhoneInfo.getCpuModel()+"\n"
                + "核心数量："+PhoneInfo.getCpuNumCores()+"\n";
    	mStr_cpuFreqRange = "频率范围："+
                PhoneInfo.getCpuFreq("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq")+
                "~"+
                PhoneInfo.getCpuFreq("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq");
    	strCpu = getCpu();
    	 // 内存存储
        mStr_totalmemory = PhoneInfo.getTotalMemory();
        mStr_totalstorage = PhoneInfo.getTotalInternalMemory();
        
        mStr_totalsd = PhoneInfo.getTotalSDMemory();   
        // 读取存储
       strStorage = getStorage();
        
        // 电池信息
        
        strBattery = getbattery();
        
        // 显示信息
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm=(WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);
        // 显示参数
        Display ds = wm.getDefaultDisplay();  
        // getRealMetrics exists from API 17 and includes the system bars; older devices fall back
        // to getMetrics.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR1)
        ds.getRealMetrics(dm);
        else ds.getMetrics(dm);
        
        String strDisplay = "分辨率："+dm.widthPixels +"×"+ dm.heightPixels+"\n" +
                "DPI："+ dm.densityDpi+"\n" + 
                "Density："+ dm.density+"\n" +
                "尺寸:："+PhoneInfo.getScreenPhysicalSize(mContext);
        
        SharedPreferences preferences  = mContext.getSharedPreferences("pphelper",Context.MODE_PRIVATE);
        // These keys are written by GetGPUinfo's renderer, so until it has drawn a frame both
        // values read "N/A".
        strDisplay += "\n显卡："+preferences.getString(GetGPUinfo.mGpuName, "N/A")+"\n"+"OpenGL版本："+ PhoneInfo.getOpenGl(mContext)+"\n"+ "制造商："+preferences.getString(GetGPUinfo.mGpuVendor, "N/A")+"\n";
        
        
        //传感器
        strSensor = GetSensor.getDefineSensorAll(mContext);
        // 摄像头
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD)
        {
            // Each camera summary already begins with a newline from GetCameraInfoById and gets
            // one more here.
            for(int i = 0; i<GetCameraInfo.GetCameraNum(); i++)
                strCamera += GetCameraInfo.GetCameraInfoById(mContext, i)+"\n";
        }else
        {
            strCamera = "无法检测！";
        }
    	// 全部放入列表
        array_content = new String[]{
                strPhone,
                strCpu,
                strStorage,
                strDisplay,
                strCamera,
                strBattery,
                strSensor
                };

	}
	public String getCpu(){
		
		// The string is rebuilt on every call, so usage and current frequency stay fresh.
		// mStr_cpuModel and mStr_cpuFreqRange are fixed at construction.
		String str= mStr_cpuModel
		     +"当前使用率："+GetCpuUsageRate.readUsage()+"%"+"\n"
		     +"核心数量："+PhoneInfo.getCpuNumCores()+"\n"
		     +"当前频率："+PhoneInfo.getCpuFreq("/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq")+"\n"
		     +mStr_cpuFreqRange;
		// array_content is null while the constructor runs, so these calls then only return the
		// text; later calls also refresh slot 1.
		if(array_content!=null)array_content[1]= str;
		return str;
	}
	public String getbattery(){
		// Passing a null receiver just returns the sticky ACTION_BATTERY_CHANGED intent, read once
		// per call.
		Intent batteryInfoIntent = mContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		// Health and plug values index the two resource arrays directly, so each array must cover
		// every value returned. Voltage and temperature are scaled, so 3850 gives 3.85V and 315
		// gives 31.5度.
		String str="电池状态："+batteryHealth[batteryInfoIntent.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN)]+"\n"+
		"当前电量："+batteryInfoIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)+"%"+"\n"+
		"充电状态： "+batteryPlug[batteryInfoIntent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0)]+"\n"+
		"电池电压： "+batteryInfoIntent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0)/1000.0 + "V\n" + 
		"电池温度："+batteryInfoIntent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0)/10.0 +"度"+"\n"+
		"电池类型： "+batteryInfoIntent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
		if(array_content!=null)array_content[5]=str;
		return str;
	}
	public String getStorage(){
		String str = "运行内存（可用/总量）："+PhoneInfo.getFreeMemory(mContext)+"/"+mStr_totalmemory+"\n"+
	                "内部存储（可用/总量）："+PhoneInfo.getFreeInternalMemory()+"/"+mStr_totalstorage+"\n"+
	                "外部存储（可用/总量）："+PhoneInfo.getFreeSDMemory()+"/"+mStr_totalsd;
		if(array_content!=null)array_content[2]=str;
		return str;
	}
	/**
	 * Positions run from 0 to 6 in the order of the array built in the constructor.
	 */
	public int getCount(){
		return array_content.length;
	}
	public String getContent(int position){
		return array_content[position];
	}
	public String getTitle(int position){
		return   array_title[position];
	}

}
