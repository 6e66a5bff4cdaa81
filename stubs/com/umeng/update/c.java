package com.umeng.update;

import android.content.Context;

/**
 * Stand-in for the analytics SDK's update check, which is not rebuilt here: it does nothing but
 * let the code run.
 */
public class c {
   public static void a(Context context) {
   }
}
