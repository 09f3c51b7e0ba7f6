package com.google.android.apps.unveil.env;

import com.google.goggles.NativeClientLoggingProtos.NativeClientClick;

/**
 * Logs the user's clicks on the parts of the screen that are counted.
 */
public class ClickTracker {
  private final UnveilLogger logger = new UnveilLogger("ClickTracker");

  public void logClick(NativeClientClick.CLICK_TARGET target) {
    // Clicks only go to the log; nothing is counted or sent from here.
    logger.i("click: " + target);
  }
}
