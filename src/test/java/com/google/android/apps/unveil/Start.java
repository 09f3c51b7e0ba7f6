package com.google.android.apps.unveil;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.PreferenceManager;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.apps.unveil.stubs.FrontEndStandIn;
import com.google.android.apps.unveil.stubs.ShadowPictureCamera;
import com.google.android.apps.unveil.v3.turndown.TurndownActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric, its host here, as a phone would: from the manifest's
 * application, with the front-end stand-in on this machine and the app pointed at it by its
 * development settings. It launches one launcher screen (system property start.screen: capture or
 * turndown), prints the texts on the screen and writes the screen to target/start-SCREEN.png.
 * Not a test: it asserts nothing. Run it with ./start (README, "Start").
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPictureCamera.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
  @Test
  public void start() throws Exception {
    // Defaults to the capture screen when start.screen is unset.
    String screen = System.getProperty("start.screen", "capture");
    FrontEndStandIn frontEnd = new FrontEndStandIn(80, 0);
    frontEnd.start();
    try {
      UnveilApplication application = (UnveilApplication) RuntimeEnvironment.getApplication();
      PreferenceManager.getDefaultSharedPreferences(application).edit()
          .putBoolean(application.getString(R.string.use_dev_front_end_key), true)
          .putString(application.getString(R.string.dev_front_end_prefix_key), "localhost")
          .commit();
      // The front-end URL is read when the application starts, so it starts again.
      application.onCreate();
      System.out.println("Front end: " + application.getFrontEndUrl());

      Class<? extends Activity> launcher;
      if ("turndown".equals(screen)) {
        launcher = TurndownActivity.class;
      } else {
        // A phone that has been through the first-run pages.
        application.setShowFirstRunDialog(false);
        launcher = CaptureActivity.class;
      }
      Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
          .setClass(application, launcher);
      Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
      View preview = activity.findViewById(R.id.camera_preview);
      // The turndown screen has no camera_preview, so findViewById returns null there. The surface
      // callbacks are called by hand because nothing else calls them here.
      if (preview != null) {
        // The preview surface comes up, and the camera starts previewing into it.
        SurfaceHolder holder = ((SurfaceView) preview).getHolder();
        for (SurfaceHolder.Callback callback
            : shadowOf((SurfaceView) preview).getFakeSurfaceHolder().getCallbacks()) {
          callback.surfaceCreated(holder);
        }
      }

      View root = activity.getWindow().getDecorView();
      System.out.println("Screen: " + activity.getClass().getSimpleName());
      // Texts are printed before layout. printTexts reads only text and visibility, not sizes.
      printTexts(root);
      // Views that have not been measured and laid out have no size and draw nothing. They are
      // fixed at 480x800 pixels to match the bitmap.
      root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
      root.layout(0, 0, 480, 800);
      Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
      root.draw(new Canvas(bitmap));
      // Relative to the working directory. Opening the stream throws if target does not exist
      // there.
      File png = new File("target", "start-" + screen + ".png");
      FileOutputStream out = new FileOutputStream(png);
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
      out.close();
      System.out.println("Picture: " + png.getAbsolutePath());
    } finally {
      frontEnd.stop();
    }
  }

  /**
   * Prints depth-first in child order. An invisible or gone view is skipped with its whole
   * subtree. A TextView is printed only when it has text, and an ImageView only when it has a
   * content description.
   */
  private static void printTexts(View view) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println("  " + ((TextView) view).getText());
    } else if (view instanceof ImageView && view.getContentDescription() != null) {
      System.out.println("  [" + view.getContentDescription() + "]");
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        printTexts(((ViewGroup) view).getChildAt(i));
      }
    }
  }
}
