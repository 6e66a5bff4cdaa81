/*
 * Collects input on the main thread and hands copies of it to TouchTask and KeyTask through
 * queueEvent, so the native input calls run between frames.
 */
package com.zenlatra;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * The GL view. Touches and keys are handed to the engine on the GL thread, the thread that
 * renders.
 */
public class ZenlatraSurfaceView extends GLSurfaceView {

   public ZenlatraSurfaceView(Context context) {
      super(context);
      // ConfigChooser asks for OpenGL ES 2 configs.
      setEGLContextClientVersion(2);
      // Keys go to the focused view, so focus is what lets key events reach onKeyDown.
      setFocusableInTouchMode(true);
      requestFocus();
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      // The pointers are copied out now because the framework recycles the MotionEvent once
      // dispatch returns, and the task runs later.
      final int count = event.getPointerCount();
      final int[] ids = new int[count];
      final float[] xs = new float[count];
      final float[] ys = new float[count];

      for (int i = 0; i < count; i++) {
         ids[i] = event.getPointerId(i);
         xs[i] = event.getX(i);
         ys[i] = event.getY(i);
      }
      // getActionMasked strips the pointer index bits, which getActionIndex returns; a second
      // finger down gives ACTION_POINTER_DOWN with index 1.
      queueEvent(new TouchTask(event.getActionMasked(), event.getActionIndex(), ids, xs, ys));
      // Returning true keeps the rest of the gesture coming to this view.
      return true;
   }

   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      queueEvent(new KeyTask(keyCode));
      // Back and menu are left to the engine, which may end the game through doneApplication.
      if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU)
         return true;
      // Every key goes to the engine first. Keys other than back and menu then go to
      // GLSurfaceView, which returns false for KEYCODE_A, as the test shows.
      return super.onKeyDown(keyCode, event);
   }
}
