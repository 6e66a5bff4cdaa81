package com.baidu.mobads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for the ad SDK's interstitial, which is not rebuilt here. A load makes the ad ready at
 * once; showing it opens a plain placeholder dialog, and closing that tells the listener the ad
 * was dismissed and leaves the ad no longer ready.
 */
public class InterstitialAd implements DialogInterface.OnDismissListener {
   private InterstitialAdListener listener;
   private boolean ready;

   public InterstitialAd(Context context) {
   }

   public void setListener(InterstitialAdListener listener_) {
      listener = listener_;
   }

   public void loadAd() {
      ready = true;
   }

   public boolean isAdReady() {
      return ready;
   }

   public void showAd(Activity activity) {
      new AlertDialog.Builder(activity)
            .setMessage("Ad")
            .setPositiveButton("Close", null)
            .setOnDismissListener(this)
            .show();
   }

   @Override
   public void onDismiss(DialogInterface dialog) {
      ready = false;
      if (listener != null)
         listener.onAdDismissed();
   }
}
