/*
 * Sends the player to the store page for this app's package, built from the package name at run
 * time.
 */
package com.zenlatra;

import android.content.Intent;
import android.net.Uri;

/**
 * Opens the game's page in the app store, so the player can support it.
 */
class SupportTask implements Runnable {
   @Override
   public void run () {
      Uri uri = Uri.parse("market://details?id=" + ZenlatraActivity.activity.getPackageName());
      // Throws ActivityNotFoundException on a device where nothing handles market links.
      ZenlatraActivity.activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
   }
}
