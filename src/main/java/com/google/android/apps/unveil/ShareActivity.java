/*
 * Turns a picture shared by another app into a query. It reads the stream named in EXTRA_STREAM
 * and stores the bytes under the next image id with orientation 0. It then starts the results
 * screen for that id and finishes in every case. If reading fails, only a log line is written and
 * no query starts.
 */
package com.google.android.apps.unveil;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.apps.unveil.env.ImageUtils;
import com.google.android.apps.unveil.env.UnveilLogger;
import com.google.android.apps.unveil.sensors.CameraManager;

import java.io.IOException;

/**
 * Searches with a picture that another app shares.
 */
public class ShareActivity extends Activity {
  private final UnveilLogger logger = new UnveilLogger("ShareActivity");

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    UnveilApplication application = (UnveilApplication) getApplication();
    Uri stream = getIntent().getParcelableExtra(Intent.EXTRA_STREAM);
    try {
      byte[] jpegData = ImageUtils.readFromStream(getContentResolver().openInputStream(stream));
      // The request begins only after the bytes are read, so a failed read leaves no tracked
      // request open.
      CaptureActivity.beginRequest(application);
      long imageId = application.getImageId() + 1;
      application.setImageData(imageId, jpegData, 0,
          CameraManager.normalQuality.recompressJpegQuality, null);
      startActivity(CaptureActivity.newQueryIntent(this, imageId));
    } catch (IOException e) {
      logger.e("Unable to read the shared picture", e);
    }
    finish();
  }
}
