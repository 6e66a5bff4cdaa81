package com.baidu.mobads;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the ad SDK's icons ad (other games), which is not rebuilt here: loading shows one
 * plain solid square at the top right of the activity in place of the icons.
 */
public class IconsAd {
   private View icons;

   public IconsAd(Context context) {
   }

   public void loadAd(Activity activity) {
      if (icons != null)
         return;
      int size = (int) (48 * activity.getResources().getDisplayMetrics().density);
      FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size, size);
      layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
      icons = new View(activity);
      icons.setBackgroundColor(0xFFE08A1E);
      activity.addContentView(icons, layoutParams);
   }
}
