/*
 * Shows the given text to the player as a long toast over the activity; the text is shown as is,
 * not looked up.
 */
package com.zenlatra;

import android.widget.Toast;

class ShowErrorTask implements Runnable {
   private final String key;

   ShowErrorTask(String key_) {
      key = key_;
   }

   @Override
   public void run () {
      Toast.makeText(ZenlatraActivity.activity, key, Toast.LENGTH_LONG).show();
   }
}
