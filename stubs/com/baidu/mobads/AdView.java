package com.baidu.mobads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ad SDK's banner, which is not rebuilt here: a plain solid bar of banner size
 * (320 by 50 dp), so that the banner is seen where it is added.
 */
public class AdView extends View {

   public AdView(Context context) {
      super(context);
      setBackgroundColor(0xFF1E5AA8);
   }

   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      float density = getResources().getDisplayMetrics().density;
      setMeasuredDimension((int) (320 * density), (int) (50 * density));
   }
}
