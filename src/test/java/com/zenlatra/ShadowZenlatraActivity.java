/*
 * Replaces ZenlatraActivity's static native methods under Robolectric, each appending a readable
 * line to calls, so tests can check what reached the engine and in what order. The GL thread
 * appends while the test thread reads, which is why the list is synchronized and afterGlThread
 * orders the two. reset puts the activity's statics back and must run before each launch.
 */
package com.zenlatra;

import java.util.*;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/** Stands in for the native engine (library f2d), which is not rebuilt: records the native calls that tests check. */
@Implements(ZenlatraActivity.class)
public class ShadowZenlatraActivity extends ShadowActivity {
   /**
    * Shared by all tests; reset clears it, and so do tests that want only their own calls.
    */
   static final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

   @Implementation protected static void nativeCreate(int width, int height) { calls.add("size " + width + " " + height); }
   /**
    * Records true when the engine is given the activity held in the static field, as the renderer
    * does.
    */
   @Implementation protected static void nativeCreate(ZenlatraActivity activity) { calls.add("create " + (activity == ZenlatraActivity.activity)); }
   @Implementation protected static void nativeRender() { calls.add("render"); }
   @Implementation protected static void nativeTouchesBegin(int id, float x, float y) { calls.add("begin " + id + " " + x + " " + y); }
   @Implementation protected static void nativeTouchesMove(int[] id, float[] x, float[] y) { calls.add("move " + Arrays.toString(id) + Arrays.toString(x) + Arrays.toString(y)); }
   @Implementation protected static void nativeTouchesEnd(int id, float x, float y) { calls.add("end " + id + " " + x + " " + y); }
   @Implementation protected static void nativeTouchesCancel(int[] id, float[] x, float[] y) { calls.add("cancel " + Arrays.toString(id) + Arrays.toString(x) + Arrays.toString(y)); }
   @Implementation protected static void nativeChar(int keyCode) { calls.add("char " + keyCode); }
   @Implementation protected static void nativeSensor(float x, float y, float z) { calls.add("sensor " + x + " " + y + " " + z); }
   @Implementation protected static void nativeDestroy() { calls.add("destroy"); }
   @Implementation protected static void nativePause() { calls.add("pause"); }
   @Implementation protected static void nativeResume() { calls.add("resume"); }
   /**
    * Records the function, then the message, as in "isMianfei 1".
    */
   @Implementation protected static void callLua(String function, String message) { calls.add(function + " " + message); }

   /** Returns the calls once the GL thread has run what was queued before. */
   static List<String> afterGlThread() throws InterruptedException {
      CountDownLatch latch = new CountDownLatch(1);
      // queueEvent runs tasks in order on the GL thread, so when LatchTask counts down, every task
      // queued before it has run.
      ZenlatraActivity.activity.mGLSurfaceView.queueEvent(new LatchTask(latch));
      // The result of await is not checked: after 10 seconds the list is returned as it stands,
      // and the caller's assert shows what is missing.
      latch.await(10, TimeUnit.SECONDS);
      // This is the live list, not a copy, so later calls still append to it.
      return calls;
   }

   static class LatchTask implements Runnable {
      final CountDownLatch latch;

      LatchTask(CountDownLatch latch_) {
         latch = latch_;
      }

      @Override
      public void run() {
         latch.countDown();
      }
   }

   /** Robolectric resets no custom shadow, and the activity's statics outlive a test. */
   static void reset() {
      calls.clear();
      // With the flags off and the ads and sensor manager null, each test starts from the same
      // state.
      ZenlatraActivity.bannerEnabled = ZenlatraActivity.interstitialEnabled = ZenlatraActivity.iconsEnabled = false;
      ZenlatraActivity.chapingEnabled = ZenlatraActivity.mianfeiEnabled = ZenlatraActivity.moreGameEnabled = false;
      ZenlatraActivity.interstitialAd = null;
      ZenlatraActivity.iconsAd = null;
      ZenlatraActivity.sensorManager = null;
   }
}
