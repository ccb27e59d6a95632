/*
 * Lists the default sensor of a fixed set of types using two parallel tables. sSensorType gives
 * the type constant, and the same row of sSensorTypeName gives its label.
 */
package com.example.pphelper.info;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

public class GetSensor {
    /**
     * Row 0 is a placeholder that getDefineSensorAll skips. Both tables have 13 rows and must stay
     * in the same order.
     */
    public static String[][] sSensorTypeName={
        {"NULL"                 ,"NULL"},
        {"ACCELEROMETER"        ,"加速度传感器"},
        {"MAGNETIC_FIELD"       ,"磁力传感器"},
        {"ORIENTATION"          ,"方向传感器"},
        {"GYROSCOPE"            ,"陀螺仪"},
        {"LIGHT"                ,"环境光照传感器"},
        {"PRESSURE"             ,"压力传感器"},
        {"TEMPERATURE"          ,"温度传感器"},
        {"PROXIMITY"            ,"距离传感器"},
        {"GRAVITY"              ,"重力传感器"},
        {"LINEAR_ACCELERATION"  ,"直线加速传感器"},
        {"ROTATION_VECTOR"      ,"旋转矢量传感器"},
        {"RELATIVE_HUMIDITY"    ,"湿度传感器"}  
    };
    
    public static int[] sSensorType =new int[]{
        0,
        Sensor.TYPE_ACCELEROMETER,
        Sensor.TYPE_MAGNETIC_FIELD,
        Sensor.TYPE_ORIENTATION,
        Sensor.TYPE_GYROSCOPE,
        Sensor.TYPE_LIGHT,
        Sensor.TYPE_PRESSURE,
        Sensor.TYPE_TEMPERATURE,
        Sensor.TYPE_PROXIMITY,
        Sensor.TYPE_GRAVITY,
        Sensor.TYPE_LINEAR_ACCELERATION,
        Sensor.TYPE_ROTATION_VECTOR,
        Sensor.TYPE_RELATIVE_HUMIDITY,
        
    };

    /**
     * Returns "N/A" when the device has no default sensor of sensorType, otherwise two lines with
     * its name and vendor.
     */
    public static String getDefineSensor(Context context,int sensorType) {
        String sensorStr = "N/A";
        SensorManager sensorManager = (SensorManager) context
                .getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager.getDefaultSensor(sensorType);
        if (sensor != null) {
            sensorStr = "名称：" + sensor.getName() + "\n"
                    + "厂家：" + sensor.getVendor();
        }
        return sensorStr;
    }
    public static String getDefineSensorAll(Context context) {
        String sensorStr = "";
            // Starts at 1 to skip the placeholder type 0. Each found sensor adds a line, so a
            // device with only an accelerometer and a light sensor gives two lines, and with none
            // the result is an empty string.
            for (int i = 1; i < sSensorType.length; i++) {
                SensorManager sensorManager = (SensorManager) context
                        .getSystemService(Context.SENSOR_SERVICE);
                Sensor sensor = sensorManager.getDefaultSensor(sSensorType[i]);
                if (sensor != null) {
                    sensorStr += sSensorTypeName[i][1] + ": " +sensor.getName()+"\n";
                }
            }
        return sensorStr;
    }
}
