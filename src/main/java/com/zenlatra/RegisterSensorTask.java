/*
 * Creates the sensor manager, accelerometer and listener on first use and keeps them in the
 * activity's static fields so later runs reuse them, then registers the listener at game rate
 * every time it runs.
 */
package com.zenlatra;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

class RegisterSensorTask implements Runnable {
   @Override
   public void run () {
      if(ZenlatraActivity.sensorManager == null)
         ZenlatraActivity.sensorManager = (SensorManager)ZenlatraActivity.activity.getSystemService(Context.SENSOR_SERVICE);

      if(ZenlatraActivity.sensor == null)
         ZenlatraActivity.sensor = ZenlatraActivity.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

      if(ZenlatraActivity.sensorListener == null)
         ZenlatraActivity.sensorListener = new SensorListener(this);

      ZenlatraActivity.sensorManager.registerListener(ZenlatraActivity.sensorListener, ZenlatraActivity.sensor, SensorManager.SENSOR_DELAY_GAME);
   }
}
