package com.umeng.a;

import android.content.Context;

/**
 * Stand-in for the analytics SDK (a: pause, b: resume, c: start), which is not rebuilt here: it
 * does nothing but let the code run.
 */
public class b_2 {
   public static void a(Context context) {
   }

   public static void b(Context context) {
   }

   public static void c(Context context) {
   }
}
