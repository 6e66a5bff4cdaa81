/*
 * Posts a DkkTask to the main thread through the GL view, so the chaping check runs there once the
 * ads have loaded.
 */
package com.zenlatra;

class ExtraAdTask implements Runnable {
   final ZenlatraActivity activity;

   ExtraAdTask(ZenlatraActivity activity_) {
      activity = activity_;
   }

   @Override
   public void run () {
      // Posted rather than run, so the chaping comes after the other ad tasks have created the
      // interstitial.
      activity.mGLSurfaceView.post(new DkkTask());
   }
}
