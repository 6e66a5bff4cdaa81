/*
 * Carries one key code from the view's onKeyDown to the engine's nativeChar.
 */
package com.zenlatra;

/**
 * Runs on the GL thread through queueEvent.
 */
class KeyTask implements Runnable {
   final int keyCode;

   KeyTask(int keyCode_) {
      keyCode = keyCode_;
   }

   @Override
   public void run () {
      ZenlatraActivity.nativeChar(keyCode);
   }
}
