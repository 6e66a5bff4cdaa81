/*
 * Calls nativePause; the activity queues this task on the GL view's thread when it pauses.
 */
package com.zenlatra;

class PauseTask implements Runnable {
   final ZenlatraActivity activity;

   PauseTask(ZenlatraActivity activity_) {
      activity = activity_;
   }

   @Override
   public void run () {
      ZenlatraActivity.nativePause();
   }
}
