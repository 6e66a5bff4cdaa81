/*
 * Calls ZenlatraActivity's static entry points, the ones the engine calls, on a launched activity.
 * It checks what reaches the player: views added to the content frame, dialogs, toasts, started
 * intents and sensor listeners. It also checks the native calls recorded by
 * ShadowZenlatraActivity. In these tests a loaded interstitial is ready at once, showing it opens
 * a dialog, and closing that dialog calls InterstitialListener. Work posted to the main looper
 * runs only when a test idles it.
 */
package com.zenlatra;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.Process;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mobads.AdView;
import com.baidu.mobads.InterstitialAd;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

/** The static calls that the engine makes. */
@RunWith(RobolectricTestRunner.class)
public class EngineCallsTest {
   ZenlatraActivity activity;
   ViewGroup content;

   @Before
   public void launch() {
      // Reset comes before the launch, so the launch starts with every flag off and no ads.
      ShadowZenlatraActivity.reset();
      activity = Robolectric.buildActivity(ZenlatraActivity.class).setup().get();
      content = activity.findViewById(android.R.id.content);
      // The launch's own native calls are cleared, so each test sees only its own.
      ShadowZenlatraActivity.calls.clear();
   }

   static void loadAds() {
      ZenlatraActivity.LoadAd("");
      // Idling runs the tasks that loading posted to the main thread, such as a posted DkkTask,
      // before the asserts look.
      shadowOf(Looper.getMainLooper()).idle();
   }

   static void dismissInterstitial() {
      ShadowDialog.getLatestDialog().dismiss();
      // Closing the dialog makes the interstitial call its listener, which reloads the ad; idling
      // then runs anything posted meanwhile.
      shadowOf(Looper.getMainLooper()).idle();
   }

   @Test
   public void loadAdShowsTheEnabledAds() {
      loadAds();
      // With every flag off, the content frame holds only the GL view's container, and no
      // interstitial is made.
      assertEquals(1, content.getChildCount());
      assertNull(ZenlatraActivity.interstitialAd);

      ZenlatraActivity.bannerEnabled = ZenlatraActivity.interstitialEnabled = ZenlatraActivity.iconsEnabled = true;
      loadAds();
      // The three children are the GL container, the banner at index 1 placed at the bottom
      // center, and the icons square.
      assertEquals(3, content.getChildCount());
      AdView banner = (AdView) content.getChildAt(1);
      assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
      assertTrue(ZenlatraActivity.interstitialAd.isAdReady());
      assertNotNull(ZenlatraActivity.iconsAd);
      // chaping is off, so the loaded interstitial is not shown.
      assertNull(ShadowDialog.getLatestDialog());
   }

   @Test
   public void showchapingShowsAReadyInterstitialElseLoadsOne() {
      ZenlatraActivity.interstitialEnabled = true;
      ZenlatraActivity.interstitialAd = new InterstitialAd(activity);
      // The ad is not ready yet, so nothing shows, and the call loads the ad instead.
      ZenlatraActivity.showchaping("");
      assertNull(ShadowDialog.getLatestDialog());
      assertTrue(ZenlatraActivity.interstitialAd.isAdReady());

      loadAds();
      ZenlatraActivity.showchaping("");
      assertTrue(ShadowDialog.getLatestDialog().isShowing());
      dismissInterstitial();
      // The dismissal reloads the ad through InterstitialListener, so it is ready again.
      assertTrue(ZenlatraActivity.interstitialAd.isAdReady());
   }

   @Test
   public void chapingShowsOnlyWhenEnabled() {
      ZenlatraActivity.interstitialEnabled = ZenlatraActivity.chapingEnabled = true;
      loadAds();
      // With chaping on, loading the ads shows the interstitial at once.
      assertTrue(ShadowDialog.getLatestDialog().isShowing());
      dismissInterstitial();
      ZenlatraActivity.Dkk("");
      // Dkk shows it again with no idling, since the listener reloaded it on dismissal.
      assertTrue(ShadowDialog.getLatestDialog().isShowing());
      dismissInterstitial();

      ZenlatraActivity.chapingEnabled = false;
      loadAds();
      ZenlatraActivity.Dkk("");
      // The latest dialog is still the one dismissed above, so no new interstitial opened.
      assertFalse(ShadowDialog.getLatestDialog().isShowing());
   }

   @Test
   public void repliesComeOnlyWhenEnabled() {
      ZenlatraActivity.isMianfei("");
      ZenlatraActivity.isMoreGamejava("");
      ZenlatraActivity.mianfeiEnabled = ZenlatraActivity.moreGameEnabled = true;
      ZenlatraActivity.isMianfei("");
      ZenlatraActivity.isMoreGamejava("");
      // The calls made with the flags off record nothing. Each reply is a callLua, recorded as
      // function and message, so "isMianfei 1" stands for callLua("isMianfei", "1").
      assertEquals(Arrays.asList("isMianfei 1", "isMoreGame 1"), ShadowZenlatraActivity.calls);
   }

   @Test
   public void moreGameSupportAndErrorReachThePlayer() {
      ZenlatraActivity.moreGame("");
      assertNull(ZenlatraActivity.iconsAd);
      ZenlatraActivity.moreGameEnabled = true;
      ZenlatraActivity.moreGame("");
      // The icons square joins the GL container, while iconsAd stayed null while the flag was off.
      assertEquals(2, content.getChildCount());

      ZenlatraActivity.zhiChi("");
      // The expected intent is the one SupportTask builds: a view of the market page for this
      // package.
      Intent store = shadowOf(activity).getNextStartedActivity();
      assertEquals(Intent.ACTION_VIEW, store.getAction());
      assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());

      ZenlatraActivity.showError("no network");
      assertEquals("no network", ShadowToast.getTextOfLatestToast());
   }

   @Test
   public void sensorReadingsReachTheEngineWhileEnabled() throws Exception {
      // Starts from no registered listener, whatever the launch did.
      ZenlatraActivity.disableSensor();
      ShadowSensorManager sensors = shadowOf((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE));
      Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
      // Robolectric's sensor manager has no sensors until one is added.
      sensors.addSensor(accelerometer);
      ZenlatraActivity.enableSensor();
      ZenlatraActivity.enableSensor();
      // Two enables leave a single listener.
      assertEquals(Arrays.asList(ZenlatraActivity.sensorListener), sensors.getListeners());
      assertTrue(sensors.hasListener(ZenlatraActivity.sensorListener, accelerometer));

      sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{1, 2, 3}).build());
      // The reading reaches nativeSensor on the GL thread, and afterGlThread waits until it has.
      assertEquals(Arrays.asList("sensor 1.0 2.0 3.0"), ShadowZenlatraActivity.afterGlThread());
      ZenlatraActivity.disableSensor();
      assertFalse(sensors.hasListener(ZenlatraActivity.sensorListener));

      // The framework reuses the event; the queued task must keep the reading it was given.
      SensorEvent reused = SensorEventBuilder.newBuilder(accelerometer, new float[]{4, 5, 6}).build();
      // Built directly, with a null first argument that run does not need.
      SensorEventTask queued = new SensorEventTask(null, reused);
      reused.values[0] = 7;
      queued.run();
      // Index 1, after the 1, 2, 3 reading above; the values come from construction, not from the
      // changed event.
      assertEquals("sensor 4.0 5.0 6.0", ShadowZenlatraActivity.calls.get(1));
   }

   @Test
   public void doneApplicationEndsTheProcess() {
      ZenlatraActivity.doneApplication();
      // ShadowProcess records the kill instead of ending the test JVM.
      assertTrue(ShadowProcess.wasKilled(Process.myPid()));
   }
}
