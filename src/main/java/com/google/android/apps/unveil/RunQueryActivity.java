package com.google.android.apps.unveil;

import android.app.Activity;
import android.os.Bundle;

/**
 * Runs the pending query: starts the results screen for the current picture, whose request
 * carries what was added to the query, and finishes.
 */
public class RunQueryActivity extends Activity {
  /**
   * What the query is made of; passed in the "recipe" extra.
   */
  public enum Recipe {
    /** The current picture as it was taken. */
    RAW_IMAGE
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    UnveilApplication application = (UnveilApplication) getApplication();
    CaptureActivity.beginRequest(application);
    // The current id is used unchanged, unlike capture and share, which add one: the query is run
    // on the picture already stored.
    startActivity(CaptureActivity.newQueryIntent(this, application.getImageId()));
    // Finishes at once, so this screen never stays in the back stack.
    finish();
  }
}
