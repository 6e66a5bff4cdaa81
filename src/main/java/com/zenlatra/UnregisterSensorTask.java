package com.zenlatra;

/**
 * Leaves manager, sensor and listener in place so that a later enable reuses them.
 */
class UnregisterSensorTask implements Runnable {
   @Override
   public void run () {
      // the sensor manager only exists once the sensor has been enabled
      if (ZenlatraActivity.sensorManager != null)
         ZenlatraActivity.sensorManager.unregisterListener(ZenlatraActivity.sensorListener);
   }
}
