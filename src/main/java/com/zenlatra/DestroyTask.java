/*
 * A task whose run makes the engine tear down its native state through nativeDestroy.
 */
package com.zenlatra;

/**
 * Runs on the GL thread through queueEvent, so nativeDestroy never overlaps a frame.
 */
class DestroyTask implements Runnable {
   final ZenlatraActivity activity;

   DestroyTask(ZenlatraActivity activity_) {
      activity = activity_;
   }

   @Override
   public void run () {
      ZenlatraActivity.nativeDestroy();
   }
}
