/*
 * Shows the other-games icons when moreGameEnabled is set. It makes the shared static icons ad on
 * first use and reuses it after that.
 */
package com.zenlatra;

import com.baidu.mobads.IconsAd;

class MoreGameTask implements Runnable {
   @Override
   public void run () {
      if (ZenlatraActivity.moreGameEnabled) {
         // The icons ad shows the other games; it exists already if IconsAdTask has run.
         if (ZenlatraActivity.iconsAd == null)
            ZenlatraActivity.iconsAd = new IconsAd(ZenlatraActivity.activity);
         ZenlatraActivity.iconsAd.loadAd(ZenlatraActivity.activity);
      }
   }
}
