package com.umeng.a;

import android.content.Context;

/**
 * Stand-in for the analytics SDK's start call, which the served SDK no longer has: it does
 * nothing but let the code run.
 */
public class b_2 {
   public static void c(Context context) {
   }
}
