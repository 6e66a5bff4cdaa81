/*
 * Drives ZenlatraActivity through Robolectric's ActivityController and checks, as the lines
 * ShadowZenlatraActivity records, four things: the GL view's setup, the renderer callbacks, the
 * lifecycle and touch and key input. Each test resets the statics, launches with setup (create,
 * start, resume) and keeps the activity's surface view. afterGlThread is used wherever the calls
 * come through the GL thread's queue.
 */
package com.zenlatra;

import static org.junit.Assert.*;

import android.app.Instrumentation;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ZenlatraActivityTest {
   ActivityController<ZenlatraActivity> controller;
   ZenlatraSurfaceView view;

   @Before
   public void launch() {
      ShadowZenlatraActivity.reset();
      controller = Robolectric.buildActivity(ZenlatraActivity.class).setup();
      view = controller.get().mGLSurfaceView;
   }

   @Test
   public void launchShowsTheGlSurface() {
      assertSame(controller.get(), ZenlatraActivity.activity);
      ViewGroup content = controller.get().findViewById(android.R.id.content);
      // The view sits inside a container that is the content frame's first child.
      assertSame(view, ((ViewGroup) content.getChildAt(0)).getChildAt(0));
      assertTrue(view.getKeepScreenOn());
      // mEGLConfigChooser and mRenderer are private fields of GLSurfaceView, read by reflection
      // because the view has no getters for them.
      assertTrue(ReflectionHelpers.getField(view, "mEGLConfigChooser") instanceof ConfigChooser);
      assertTrue(ReflectionHelpers.getField(view, "mRenderer") instanceof ZenlatraRenderer);
      // Any requested format other than translucent passes.
      assertNotEquals(PixelFormat.TRANSLUCENT, ((ShadowSurfaceView.FakeSurfaceHolder) view.getHolder()).getRequestedFormat());
   }

   @Test
   public void rendererCallbacksReachTheEngine() {
      GLSurfaceView.Renderer renderer = ReflectionHelpers.getField(view, "mRenderer");
      // The launch's calls are dropped, so only the three callbacks count.
      ShadowZenlatraActivity.calls.clear();
      // The renderer ignores gl and config, so nulls are enough.
      renderer.onSurfaceCreated(null, null);
      renderer.onSurfaceChanged(null, 480, 320);
      renderer.onDrawFrame(null);
      assertEquals(Arrays.asList("create true", "size 480 320", "render"), ShadowZenlatraActivity.calls);
   }

   @Test
   public void lifecycleReachesTheEngine() throws Exception {
      controller.pause();
      assertEquals(GLSurfaceView.RENDERMODE_WHEN_DIRTY, view.getRenderMode());
      // "resume" comes from the launch's onResume and "pause" from the pause; both arrive through
      // the GL thread's queue.
      assertEquals(Arrays.asList("resume", "pause"), ShadowZenlatraActivity.afterGlThread());

      controller.resume();
      assertEquals(GLSurfaceView.RENDERMODE_CONTINUOUSLY, view.getRenderMode());
      // onDestroy alone: the window's detach, which follows it, ends the GL thread.
      new Instrumentation().callActivityOnDestroy(controller.get());
      assertEquals(Arrays.asList("resume", "pause", "resume", "destroy"), ShadowZenlatraActivity.afterGlThread());
   }

   @Test
   public void touchesAndKeysReachTheEngine() throws Exception {
      ShadowZenlatraActivity.calls.clear();
      view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 20));
      // Pointer index 1 is shifted into the action, which masks to POINTER_DOWN with index 1 and
      // gives "begin 1 30.0 40.0".
      view.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 10, 20, 30, 40));
      view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 11, 21, 31, 41));
      // There are no index bits, so the index is 0 and the end is for pointer 0 at (11, 21).
      view.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP, 11, 21, 31, 41));
      // A single pointer, so the cancel passes arrays of length one.
      view.dispatchTouchEvent(touch(MotionEvent.ACTION_CANCEL, 31, 41));
      // Back is consumed by the view and sent as char 4; KEYCODE_A, which is 29, is sent too but
      // is not consumed.
      assertTrue(controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
      assertFalse(controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));

      assertEquals(Arrays.asList("begin 0 10.0 20.0", "begin 1 30.0 40.0", "move [0, 1][11.0, 31.0][21.0, 41.0]",
            "end 0 11.0 21.0", "cancel [0][31.0][41.0]", "char 4", "char 29"), ShadowZenlatraActivity.afterGlThread());
   }

   /** Pointer i, with id i, at xy[2i], xy[2i + 1]. */
   static MotionEvent touch(int action, float... xy) {
      // An odd count of values drops the last one.
      MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xy.length / 2];
      MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xy.length / 2];
      for (int i = 0; i < properties.length; i++) {
         properties[i] = new MotionEvent.PointerProperties();
         properties[i].id = i;
         coords[i] = new MotionEvent.PointerCoords();
         coords[i].x = xy[2 * i];
         coords[i].y = xy[2 * i + 1];
      }
      // Down and event times are 0, meta and button state are 0, both precisions are 1, and
      // device, edge flags, source and flags are 0.
      return MotionEvent.obtain(0, 0, action, properties.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
   }
}
