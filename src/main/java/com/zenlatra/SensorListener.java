/*
 * Forwards each sensor reading to the GL view's thread by queueing a SensorEventTask, so
 * nativeSensor runs there rather than on the thread that delivers sensor events; accuracy changes
 * are ignored.
 */
package com.zenlatra;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

class SensorListener implements SensorEventListener {
   final RegisterSensorTask registerTask;

   SensorListener(RegisterSensorTask task) {
      registerTask = task;
   }

   @Override
   public void onAccuracyChanged (Sensor sensor_, int accuracy) { }

   @Override
   public void onSensorChanged (SensorEvent event) {
      ZenlatraActivity.activity.mGLSurfaceView.queueEvent(new SensorEventTask(this, event));
   }
}
