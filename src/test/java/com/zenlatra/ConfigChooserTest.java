/*
 * Checks ConfigChooser against a mocked EGL10 whose every call is answered by FakeEgl, which holds
 * configs with their color, depth and stencil sizes in insertion order. Each choose builds a new
 * chooser with the requested sizes and no display, and the asserts compare the chosen config by
 * identity. The cases cover the first config that meets the request, the fallbacks when none does,
 * and null when the fallback is absent too.
 */
package com.zenlatra;

import static org.junit.Assert.*;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.Mockito;
import org.mockito.invocation.InvocationOnMock;
import org.mockito.stubbing.Answer;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigChooserTest {
   static final int[] SIZES = {EGL10.EGL_RED_SIZE, EGL10.EGL_GREEN_SIZE, EGL10.EGL_BLUE_SIZE, EGL10.EGL_ALPHA_SIZE, EGL10.EGL_DEPTH_SIZE, EGL10.EGL_STENCIL_SIZE};

   /**
    * Each add makes its own instance, and equals is not overridden, so the map and assertSame tell
    * configs apart even when their sizes match.
    */
   static class Config extends EGLConfig {
   }

   /**
    * A display with configs of the given sizes, ordered as SIZES. A mock, as a Proxy would load
    * EGL10's statics, which need the native EGL.
    */
   static class FakeEgl implements Answer<Object> {
      final Map<EGLConfig, int[]> configs = new LinkedHashMap<EGLConfig, int[]>();

      EGLConfig add(int... sizes) {
         EGLConfig config = new Config();
         configs.put(config, sizes);
         return config;
      }

      EGLConfig choose(int... requested) {
         return new ConfigChooser(null, requested).chooseConfig(Mockito.mock(EGL10.class, this), null);
      }

      @Override
      public Object answer(InvocationOnMock call) {
         String name = call.getMethod().getName();
         Object[] args = call.getArguments();
         // Reports how many configs the display has.
         if (name.equals("eglGetConfigs"))
            ((int[]) args[3])[0] = configs.size();
         if (name.equals("eglChooseConfig")) {
            int found = 0;
            for (Map.Entry<EGLConfig, int[]> config : configs.entrySet()) {
               boolean meets = true;
               for (int i = 0; i < SIZES.length; i++)
                  meets &= config.getValue()[i] >= ((int[]) args[1])[2 * i + 1];
               if (meets)
                  ((EGLConfig[]) args[2])[found++] = config.getKey();
            }
            ((int[]) args[4])[0] = found;
         }
         if (name.equals("eglGetConfigAttrib")) {
            // A config the display does not hold makes the query fail.
            if (!configs.containsKey(args[1]))
               return false;
            for (int i = 0; i < SIZES.length; i++)
               if (SIZES[i] == (Integer) args[2])
                  ((int[]) args[3])[0] = configs.get(args[1])[i];
         }
         // Every other call reports success.
         return true;
      }
   }

   @Test
   public void picksTheFirstConfigWithAllRequestedSizes() {
      FakeEgl egl = new FakeEgl();
      egl.add(5, 6, 5, 0, 0, 0);
      EGLConfig deep = egl.add(8, 8, 8, 8, 24, 8);
      egl.add(5, 6, 5, 0, 16, 0);
      // The first config lacks depth 16, so the 8888 config with depth 24 is expected even though
      // the third matches exactly: the first config that meets the request wins, not the closest
      // one.
      assertSame(deep, egl.choose(5, 6, 5, 0, 16, 0));
   }

   @Test
   public void fallsBackTo565Or4444OrNothing() {
      FakeEgl egl = new FakeEgl();
      EGLConfig rgba4444 = egl.add(4, 4, 4, 4, 0, 0);
      EGLConfig rgb565 = egl.add(5, 6, 5, 0, 0, 0);
      // No config has depth 16, so nothing meets either request. A request with alpha 0 then gets
      // the 565 config, and one with alpha 8 gets the 4444 config.
      assertSame(rgb565, egl.choose(5, 6, 5, 0, 16, 0));
      assertSame(rgba4444, egl.choose(8, 8, 8, 8, 16, 0));

      egl.configs.remove(rgb565);
      // With the 565 config gone, a request without alpha gets null rather than the 4444 config.
      assertNull(egl.choose(5, 6, 5, 0, 16, 0));
   }
}
