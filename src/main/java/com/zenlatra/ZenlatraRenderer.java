/*
 * Forwards GLSurfaceView's three renderer callbacks to the engine and ignores the GL and config
 * arguments, so a test can pass nulls.
 */
package com.zenlatra;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Called on the GL thread; the engine does all drawing.
 */
class ZenlatraRenderer implements GLSurfaceView.Renderer {
   @Override
   public void onSurfaceCreated (GL10 gl, EGLConfig config) {
      // GLSurfaceView calls this again whenever it makes a new EGL context, so the engine can be
      // asked to create more than once.
      ZenlatraActivity.nativeCreate(ZenlatraActivity.activity);
   }

   @Override
   public void onSurfaceChanged (GL10 gl, int width, int height) {
      // The size overload of nativeCreate. It follows creation and comes again on each resize or
      // rotation.
      ZenlatraActivity.nativeCreate(width, height);
   }

   @Override
   public void onDrawFrame (GL10 gl) {
      ZenlatraActivity.nativeRender();
   }
}
