/*
 * Holds one shared SoundPool of up to 8 streams on the music stream, paused and resumed with the
 * activity.
 */
package com.zenlatra;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

/**
 * The game's sound: it pauses while the activity is paused and resumes after.
 */
class ZenlatraAudio {
   static SoundPool soundPool;

   static void init (Context context) {
      // A second init keeps the first pool, and the context is not read.
      if (soundPool == null)
         soundPool = new SoundPool(8, AudioManager.STREAM_MUSIC, 0);
   }

   /**
    * Needs init first, since soundPool stays null until then.
    */
   static void onPause () {
      soundPool.autoPause();
   }

   static void onResume () {
      soundPool.autoResume();
   }
}
