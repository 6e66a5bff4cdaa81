/*
 * Picks an EGL config for an OpenGL ES 2 surface from six requested sizes, in the order red,
 * green, blue, alpha, depth, stencil. It first asks EGL for configs at least as large as the
 * request, then takes the first one that meets every minimum. If EGL matches none, it retries with
 * a smaller colour format chosen by whether alpha was requested, with no depth or stencil. It
 * returns null when that fails too.
 */
package com.zenlatra;

import android.opengl.EGL14;
import android.opengl.GLSurfaceView;
import android.util.Log;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

class ConfigChooser implements GLSurfaceView.EGLConfigChooser {
   final ZenlatraActivity activity;
   protected int[] attribs;

   public ConfigChooser(ZenlatraActivity activity_, int[] attribs_) {
      activity = activity_;
      attribs = attribs_;
   }

   /**
    * Reads one attribute of a config and gives defaultVal when the query fails, so a failed read
    * counts as size 0 below.
    */
   private int getConfigAttrib (EGL10 egl, EGLDisplay display, EGLConfig config, int name, int defaultVal) {
      int[] ret = new int[1];
      return egl.eglGetConfigAttrib(display, config, name, ret) ? ret[0] : defaultVal;
   }

   /**
    * Returns the first config in array order whose sizes are all at least the matching entry of
    * minimums, which is indexed like attribs, or null if none qualifies. Depth and stencil are
    * checked first so that a rejected config skips the four colour queries.
    */
   public EGLConfig chooseConfigWithMinimums (EGL10 egl, EGLDisplay display, EGLConfig[] configs, int[] minimums) {
      int depth, stencil;
      int r, g, b, a;

      for (EGLConfig config : configs) {
         depth = getConfigAttrib(egl, display, config, EGL10.EGL_DEPTH_SIZE, 0);
         stencil = getConfigAttrib(egl, display, config, EGL10.EGL_STENCIL_SIZE, 0);

         if (depth < minimums[4] || stencil < minimums[5])
            continue;

         r = getConfigAttrib(egl, display, config, EGL10.EGL_RED_SIZE, 0);
         g = getConfigAttrib(egl, display, config, EGL10.EGL_GREEN_SIZE, 0);
         b = getConfigAttrib(egl, display, config, EGL10.EGL_BLUE_SIZE, 0);
         a = getConfigAttrib(egl, display, config, EGL10.EGL_ALPHA_SIZE, 0);

         if (r >= minimums[0] && g >= minimums[1] && b >= minimums[2] && a >= minimums[3])
            return config;
      }

      return null;
   }

	@Override
	public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
		EGLConfig config = null;
      int[] num_config = new int[1];

      // Passing a null array only asks for the total number of configs, and that count sizes the
      // array below.
      if (!egl.eglGetConfigs(display, null, 0, num_config)) {
         Log.e("device_policy", "Can not select an EGLConfig for rendering.");
         return null;
      }
         
      EGLConfig[] configs = new EGLConfig[num_config[0]];
      int[] bestAttribs = {
              EGL10.EGL_RED_SIZE, attribs[0],
              EGL10.EGL_GREEN_SIZE, attribs[1],
              EGL10.EGL_BLUE_SIZE, attribs[2],
              EGL10.EGL_ALPHA_SIZE, attribs[3],
              EGL10.EGL_DEPTH_SIZE, attribs[4],
              EGL10.EGL_STENCIL_SIZE, attribs[5],
              EGL10.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
              EGL10.EGL_NONE
      };
      int[] chosen_config = new int[1];

      // The matching count lands in chosen_config; the call's own return value is not checked, so
      // only that count decides which path is taken.
      egl.eglChooseConfig(display, bestAttribs, configs, num_config[0], chosen_config);
      if (chosen_config[0] > 0)
         config = chooseConfigWithMinimums(egl, display, configs, this.attribs);
      else {
         // fall back to a plain RGB565 or RGBA4444 configuration without depth or stencil
         int[] minimumAttribs = {
            EGL10.EGL_RED_SIZE, 5,
            EGL10.EGL_GREEN_SIZE, 6,
            EGL10.EGL_BLUE_SIZE, 5,
            EGL10.EGL_ALPHA_SIZE, 0,
            EGL10.EGL_DEPTH_SIZE, 0,
            EGL10.EGL_STENCIL_SIZE, 0,
            EGL10.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
            EGL10.EGL_NONE
      	};

      int[] relaxedAttribs = {
            EGL10.EGL_RED_SIZE, 4,
            EGL10.EGL_GREEN_SIZE, 4,
            EGL10.EGL_BLUE_SIZE, 4,
            EGL10.EGL_ALPHA_SIZE, 4,
            EGL10.EGL_DEPTH_SIZE, 0,
            EGL10.EGL_STENCIL_SIZE, 0,
            EGL10.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
            EGL10.EGL_NONE
      	};

      	int[] minimums;
      	// Example: with attribs {5,6,5,0,16,0} and no config that has 16-bit depth, alpha 0
      	// selects RGB565 with minimums {5,6,5,0,0,0}.
      	if (attribs[3] == 0) {
      		egl.eglChooseConfig(display, minimumAttribs, configs, num_config[0], chosen_config);
            minimums = new int[]{5,6,5,0,0,0};
      	} else {
      		egl.eglChooseConfig(display, relaxedAttribs, configs, num_config[0], chosen_config);
            minimums = new int[]{4,4,4,4,0,0};
      	}
            
            if (chosen_config[0] > 0)
               config = chooseConfigWithMinimums(egl, display, configs, minimums);
            else {
               Log.e("device_policy", "Can not select an EGLConfig for rendering.");
               return null;
            }
        }
		return config;
    }
}
