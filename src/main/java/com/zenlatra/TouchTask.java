/*
 * Turns one touch event, already copied out by the view, into a single native call chosen by the
 * masked action.
 */
package com.zenlatra;

import android.view.MotionEvent;

/**
 * Runs on the GL thread through queueEvent. Begin and end name the pointer at index; move and
 * cancel pass every pointer.
 */
class TouchTask implements Runnable {
   final int action;
   /**
    * Only down and up read this; for move and cancel getActionIndex gives 0 and it is not used.
    */
   final int index;
   private final int[] ids;
   private final float[] xs;
   private final float[] ys;

   TouchTask(int action_, int index_, int[] ids_, float[] xs_, float[] ys_) {
      action = action_;
      index = index_;
      ids = ids_;
      xs = xs_;
      ys = ys_;
   }

   @Override
   public void run () {
      // Actions not listed, such as ACTION_OUTSIDE, reach no native call.
      switch (action) {
         case MotionEvent.ACTION_DOWN:
         case MotionEvent.ACTION_POINTER_DOWN:
            // ids holds pointer ids, which stay fixed while a finger is down, unlike indices. For
            // example, a second finger with id 1 at index 1, at (30, 40), gives "begin 1 30.0
            // 40.0".
            ZenlatraActivity.nativeTouchesBegin(ids[index], xs[index], ys[index]);
            break;
         case MotionEvent.ACTION_MOVE:
            ZenlatraActivity.nativeTouchesMove(ids, xs, ys);
            break;
         case MotionEvent.ACTION_UP:
         case MotionEvent.ACTION_POINTER_UP:
            ZenlatraActivity.nativeTouchesEnd(ids[index], xs[index], ys[index]);
            break;
         case MotionEvent.ACTION_CANCEL:
            ZenlatraActivity.nativeTouchesCancel(ids, xs, ys);
            break;
      }
   }
}
