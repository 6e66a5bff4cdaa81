/*
 * Hosts a native engine drawn into an OpenGL ES 2 surface and exposes static entry points that
 * reach it through the shared activity field. The native methods come from the f2d library, which
 * is loaded when the class initialises. Work that touches views is posted to the UI thread as
 * small Runnable tasks, while pause, destroy and sensor input are queued on the GL view's thread.
 * onCreate must run first, since every static entry point and task reads activity.
 */
package com.zenlatra;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mobads.AdView;
import com.baidu.mobads.IconsAd;
import com.baidu.mobads.InterstitialAd;
import com.umeng.analytics.MobclickAgent;

public class ZenlatraActivity extends Activity {

	/**
	 * Feature flags: the banner, interstitial and icon tasks, isMianfei and isMoreGamejava do
	 * nothing while the matching flag is false.
	 */
	static boolean bannerEnabled = false;
	static boolean interstitialEnabled = false;
	static boolean iconsEnabled = false;
	static boolean sensorActive = false;
	static boolean chapingEnabled = false;
	static boolean mianfeiEnabled = false;
	static boolean moreGameEnabled = false;

	static AdView bannerAd;
	static InterstitialAd interstitialAd;
	static IconsAd iconsAd;
	static ZenlatraActivity activity;
	static SensorManager sensorManager = null;
	static Sensor sensor = null;
	static SensorEventListener sensorListener = null;

	// red, green, blue, alpha, depth and stencil sizes
	private int[] eglConfigAttribs = {5, 6, 5, 0, 16, 0, };

	public static native void nativeCreate(int swidth, int sheight);
	public static native void nativeCreate(ZenlatraActivity activity);
	public static native void nativeRender();
	public static native void nativeTouchesBegin(int id, float x, float y);
	public static native void nativeTouchesMove(int[] id, float[] x, float[] y);
	public static native void nativeTouchesEnd(int id, float x, float y);
	public static native void nativeChar(int keyCode);
	public static native void nativeTouchesCancel(int[] id, float[] x, float[] y);
	public static native void nativeSensor(float x, float y, float z);
	public static native void nativeDestroy();
	public static native void nativePause();
	public static native void nativeResume();
	public static native void callLua(String functioname, String message);

	static public void showchaping(String key){
		activity.runOnUiThread(new ShowInterstitialTask());
	}

	
	
	/**
	 * Reports back to the native side through callLua only when the flag is set; otherwise nothing
	 * is sent.
	 */
	static public void isMianfei(String key){
		if (mianfeiEnabled){callLua("isMianfei", "1");
		} 
	}
	
	static public void isMoreGamejava(String key){
		if (moreGameEnabled){
		callLua("isMoreGame", "1");
		} 	
	}
	
	static public void showError(String key){
		activity.runOnUiThread(new ShowErrorTask(key));
	}
	static public void Jifen(String key){
	}
	
	static public void Dkk(String key){
		activity.runOnUiThread(new DkkTask());
	}

	static public void moreGame(String key){
		activity.runOnUiThread(new MoreGameTask());
	}

	/**
	 * AdInitTask runs on the UI thread and in turn posts each ad setup task there as well.
	 */
	static public void LoadAd(String key){
		activity.runOnUiThread(new AdInitTask());
	}
	static public void zhiChi(String key){
		activity.runOnUiThread(new SupportTask());
	}

	/**
	 * Both sensor tasks run on the UI thread; unregistering before any registration is skipped
	 * because sensorManager is still null.
	 */
	static public void enableSensor() {
		activity.runOnUiThread(new RegisterSensorTask());
	}

	static public void disableSensor() {
		activity.runOnUiThread(new UnregisterSensorTask());
	}

	static public ZenlatraActivity getActivity() {
		return activity;
	}

	static public void doneApplication() {
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	final void initExtraAds() {
		activity.runOnUiThread(new ExtraAdTask(this));
	}

	final void initBannerAd() {
		activity.runOnUiThread(new BannerAdTask(this));
	}

	final void initInterstitialAd() {
		activity.runOnUiThread(new InterstitialAdTask(this));
	}

	final void initIconsAd() {
		activity.runOnUiThread(new IconsAdTask(this));
	}

	/**
	 * The GL view fills a FrameLayout that becomes the content view, and the banner is later added
	 * above it with addContentView.
	 */
	private void initContentView() {
		ViewGroup.LayoutParams containerLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		FrameLayout container = new FrameLayout(this);
		container.setLayoutParams(containerLayoutParams);
		mGLSurfaceView = createGLSurfaceView();
		container.addView(mGLSurfaceView);

		ZenlatraRenderer renderer = new ZenlatraRenderer();
		// setEGLConfigChooser in createGLSurfaceView has to happen before setRenderer, which
		// GLSurfaceView enforces.
		mGLSurfaceView.setRenderer(renderer);
		setContentView(container);
	}

	private ZenlatraSurfaceView createGLSurfaceView() {
		ZenlatraSurfaceView view = new ZenlatraSurfaceView(this);

		// A nonzero alpha size makes the surface translucent so that transparent pixels show what
		// lies behind it; the same array is passed to ConfigChooser.
		if (eglConfigAttribs[3] > 0) view.getHolder().setFormat(PixelFormat.TRANSLUCENT);
		view.setEGLConfigChooser(new ConfigChooser(this, eglConfigAttribs));
		return view;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Set first because the view setup and every static entry point reach the activity through
        // this field.
        activity = this;
        ZenlatraAudio.init(this);
		initContentView();
		mGLSurfaceView.setKeepScreenOn(true);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// DestroyTask is queued on the GL view's thread rather than run here.
		mGLSurfaceView.queueEvent(new DestroyTask(this));
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		ZenlatraAudio.onPause();
		// nativePause runs on the GL thread, and WHEN_DIRTY stops continuous frames until onResume
		// switches back.
		mGLSurfaceView.queueEvent(new PauseTask(this));
		mGLSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		mGLSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
		nativeResume();
		ZenlatraAudio.onResume();
	}

	public ZenlatraSurfaceView mGLSurfaceView;

	static {
		try { 
			// Loads the native library that implements the native methods above, before any of
			// them can be called.
			System.loadLibrary("f2d");
		} catch (Exception e) {
			e.printStackTrace();
        } 
	}
}
