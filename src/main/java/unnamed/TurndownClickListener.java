/*
 * On a click, reads the FeatureChecker placed on the turndown screen and picks a destination: the
 * camera search app when supported, else the photo app when supported, else the website. For an
 * app branch it launches the app when it is installed and launchable, and otherwise opens its
 * store page.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.apps.unveil.v3.turndown.TurndownActivity;

/**
 * Sends the user where the turndown screen points: the installed app of the branch shown, else
 * its store page, else the website.
 */
public class TurndownClickListener implements View.OnClickListener {
  public static final String LENS_PACKAGE = "com.google.ar.lens";
  public static final String PHOTOS_PACKAGE = "com.google.android.apps.photos";
  static final String WEBSITE = "https://lens.google/";

  private final TurndownActivity activity;

  public TurndownClickListener(TurndownActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    FeatureChecker checker = activity.checker;
    if (checker.isLensSupported) {
      open(checker, LENS_PACKAGE);
    } else if (checker.isPhotosSupported()) {
      open(checker, PHOTOS_PACKAGE);
    } else {
      activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(WEBSITE)));
    }
  }

  private void open(FeatureChecker checker, String packageName) {
    // The store page is also the fallback when the package is installed but
    // getLaunchIntentForPackage returns null.
    Intent launch = checker.isPackageInstalled(packageName)
        ? activity.getPackageManager().getLaunchIntentForPackage(packageName) : null;
    activity.startActivity(launch != null ? launch
        : new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
  }
}
