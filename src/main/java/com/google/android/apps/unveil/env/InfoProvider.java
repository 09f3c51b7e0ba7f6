/*
 * Builds the client and device descriptions sent with requests, from the package manager's record
 * of this app and from Build. Package info is read anew on every call. When it can't be found, the
 * error is logged and the version fields are left unset, or null from getClientVersion, instead of
 * failing.
 */
package com.google.android.apps.unveil.env;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.mobile_visual_search.Common;

/**
 * Tells the front end which client and which device a request comes from.
 */
public class InfoProvider {
  private final UnveilLogger logger = new UnveilLogger("InfoProvider");
  private final Context context;

  public InfoProvider(Context context) {
    this.context = context;
  }

  public Common.ClientInfo getClientInfo() {
    Common.ClientInfo.Builder client = Common.ClientInfo.newBuilder()
        .setApplicationId(context.getPackageName());
    PackageInfo packageInfo = getPackageInfo();
    // Without package info, the client still carries its package name, just without a version name
    // and code.
    if (packageInfo != null) {
      client.setVersionName(packageInfo.versionName).setVersionCode(packageInfo.versionCode);
    }
    return client.build();
  }

  public Common.DeviceInfo getDeviceInfo() {
    return Common.DeviceInfo.newBuilder()
        .setModel(Build.MODEL)
        .setSdkLevel(Build.VERSION.SDK_INT)
        .build();
  }

  /** The version name in the manifest, or null when it can't be read. */
  public String getClientVersion() {
    PackageInfo packageInfo = getPackageInfo();
    return packageInfo != null ? packageInfo.versionName : null;
  }

  private PackageInfo getPackageInfo() {
    try {
      return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException e) {
      logger.e("Unable to read the package info", e);
      return null;
    }
  }
}
