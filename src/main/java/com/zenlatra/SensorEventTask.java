package com.zenlatra;

import android.hardware.SensorEvent;

class SensorEventTask implements Runnable {
   final SensorListener sensorListener;
   private final SensorEvent event;

   SensorEventTask(SensorListener sensor, SensorEvent event_) {
      sensorListener = sensor;
      event = event_;
   }

   @Override
   public void run() {
      // Values are read when the GL thread runs this, which may be after later readings have
      // arrived. Indices 0 to 2 are the x, y and z axes.
      ZenlatraActivity.nativeSensor(event.values[0], event.values[1], event.values[2]);
   }
}
