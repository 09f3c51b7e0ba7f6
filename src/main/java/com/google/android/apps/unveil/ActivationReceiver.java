package com.google.android.apps.unveil;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * BroadcastReceiver that will receive the intent to enable or disable
 * Goggles' activities.
 */
public class ActivationReceiver extends BroadcastReceiver {

  // Goggles package name.
  private static final String GOGGLES_PACKAGE_NAME =
      UnveilApplication.class.getPackage().getName();

  // Name of the bundle key for activation
  private static final String ACTIVATE_KEY = "activate";

  // Goggle's activities in package.
  private static String[] classes = {CaptureActivity.class.getName(),
                                     ShareActivity.class.getName()};

  /**
   * Enabling restores the manifest default state instead of forcing "enabled", so an activity
   * disabled in the manifest stays disabled. DONT_KILL_APP keeps the running process alive while
   * components change.
   */
  @Override
  public void onReceive (Context context, Intent intent) {

    PackageManager pm = context.getPackageManager();

    // A missing extra, or no extras at all, reads as false, so any broadcast without "activate"
    // disables both activities.
    boolean activate = intent.getBooleanExtra(ACTIVATE_KEY, false);

    for (String classname : classes) {
      ComponentName cn = new ComponentName(GOGGLES_PACKAGE_NAME, classname);
      pm.setComponentEnabledSetting(cn,
          activate ? PackageManager.COMPONENT_ENABLED_STATE_DEFAULT
                   : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
          PackageManager.DONT_KILL_APP);

    }

  }
}
