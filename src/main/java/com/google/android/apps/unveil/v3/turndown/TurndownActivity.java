/*
 * Shows a screen with a description and one action button, and wires the button to a
 * TurndownClickListener when the activity is created. Each time the activity starts, both texts
 * are chosen again from what the FeatureChecker reports, so they update if support or installed
 * packages change.
 */
package com.google.android.apps.unveil.v3.turndown;

import android.os.Bundle;
import android.widget.TextView;

import com.google.android.apps.unveil.R;

import unnamed.BaseActivity;
import unnamed.FeatureChecker;
import unnamed.TurndownClickListener;

public class TurndownActivity extends BaseActivity {

  public FeatureChecker checker;

  private TextView descriptionView;
  private TextView actionButton;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.turndown_activity);

    descriptionView = (TextView) findViewById(R.id.turndown_description);
    actionButton = (TextView) findViewById(R.id.turndown_button);

    actionButton.setOnClickListener(new TurndownClickListener(this));
  }

  @Override
  protected void onStart() {
    // checker must be assigned before onStart runs, because the branches below dereference it.
    super.onStart();

    // Pick the description and button text by what the device supports.
    if (checker.isLensSupported) {
      descriptionView.setText(R.string.turndown_lens_description);
      // The button says open when LENS_PACKAGE is installed and install otherwise.
      actionButton.setText(checker.isPackageInstalled(TurndownClickListener.LENS_PACKAGE)
          ? R.string.turndown_lens_button_open : R.string.turndown_lens_button_install);
    } else if (checker.isPhotosSupported()) {
      descriptionView.setText(R.string.turndown_lens_photos_description);
      actionButton.setText(checker.isPackageInstalled(TurndownClickListener.PHOTOS_PACKAGE)
          ? R.string.turndown_lens_photos_button_open : R.string.turndown_lens_photos_button_install);
    } else {
      // When neither is supported, the lens description is kept but the button switches to the
      // website text.
      descriptionView.setText(R.string.turndown_lens_description);
      actionButton.setText(R.string.turndown_lens_website_button);
    }
  }
}
