/*
 * Fills the about screen: puts the client version, read through the application's info provider,
 * into the version label. It then wires four buttons so that each one opens its link string with a
 * view intent.
 */
package com.google.android.apps.unveil;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * Shows the app's version, with links to help, the terms, the privacy policy and the intro video.
 */
public class AboutActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.about);
    String version = ((UnveilApplication) getApplication()).getInfoProvider().getClientVersion();
    ((TextView) findViewById(R.id.about_version)).setText(
        getString(R.string.version_label, version));
    openOnClick(R.id.about_help_button, R.string.help_link);
    openOnClick(R.id.about_tos_button, R.string.tos_link);
    openOnClick(R.id.about_privacy_button, R.string.privacy_link);
    openOnClick(R.id.about_video_button, R.string.video_link);
  }

  /**
   * linkId is final because the anonymous listener reads it later. The string is looked up when
   * the click comes, not when the button is wired.
   */
  private void openOnClick(int buttonId, final int linkId) {
    findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(linkId))));
      }
    });
  }
}
