package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Tells what the device can run: the camera search app, the photo app, and which packages are
 * installed.
 */
public class FeatureChecker {
  /** Camera search needs a camera, Android 8.0 or later, and a device that isn't low on memory. */
  public final boolean isLensSupported;

  private final PackageManager packageManager;

  public FeatureChecker(Context context) {
    packageManager = context.getPackageManager();
    ActivityManager activityManager =
        (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    // Computed once at construction. The SDK check comes first and short-circuits the other two.
    isLensSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
        && packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
        && !activityManager.isLowRamDevice();
  }

  /** The photo app runs on Android 5.0 and later. */
  public boolean isPhotosSupported() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
  }

  /**
   * A missing package shows only as NameNotFoundException, which becomes false. Flag 0 asks for no
   * extra package details.
   */
  public boolean isPackageInstalled(String packageName) {
    try {
      packageManager.getPackageInfo(packageName, 0);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }
}
