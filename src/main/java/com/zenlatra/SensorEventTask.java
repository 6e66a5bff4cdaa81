package com.zenlatra;

import android.hardware.SensorEvent;

class SensorEventTask implements Runnable {
   final SensorListener sensorListener;
   private final float[] values;

   SensorEventTask(SensorListener listener, SensorEvent event_) {
      sensorListener = listener;
      values = event_.values.clone();
   }

   @Override
   public void run() {
      // Values were copied when the reading arrived, as the framework reuses the event.
      // Indices 0 to 2 are the x, y and z axes.
      ZenlatraActivity.nativeSensor(values[0], values[1], values[2]);
   }
}
