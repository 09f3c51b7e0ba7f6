package com.google.android.apps.unveil.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.apps.unveil.R;
import com.google.android.apps.unveil.UnveilApplication;
import com.google.android.apps.unveil.env.RequestTracker;
import com.google.android.apps.unveil.env.UnveilLogger;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * Handles layout and animation for unveiling progress.
 */
public class ProgressView extends FrameLayout {
  /**
   * Dynamically creates an edge image drawable to enhance a query drawn on an
   * opaque background.
   */
  private class CreateEdgeImageTask extends AsyncTask<Bitmap, Void, EdgeDetectingDrawable> {
    @Override
    protected EdgeDetectingDrawable doInBackground(Bitmap... param) {
      // This runs on a background thread, because edge detection walks every pixel of the query
      // image.
      return new EdgeDetectingDrawable(param[0], requestTracker);
    }

    @Override
    protected void onPostExecute(EdgeDetectingDrawable edgeDrawable) {
      // This runs on the UI thread once the drawable is built; the view's alpha animation drives
      // the drawable's clip window.
      edgeView.setImageDrawable(edgeDrawable);
      edgeView.setAnimation(animation);
      animation.start();
    }
  }

  private final UnveilLogger logger = new UnveilLogger("ProgressView");
  private RelativeLayout layout;
  private AlphaAnimation animation;
  private View progressArea;
  private ImageView imageView;
  private ImageView edgeView;
  private CreateEdgeImageTask edgeTask;
  private final RequestTracker requestTracker;

  public ProgressView(Context context) {
    super(context);
    this.requestTracker =
        ((UnveilApplication) context.getApplicationContext()).getRequestTracker();

    layout = (RelativeLayout) LayoutInflater.from(context)
        .inflate(R.layout.progress_view, null);
    progressArea = layout.findViewById(R.id.progress_area);
    imageView = (ImageView) layout.findViewById(R.id.interstitial_query_image);
    edgeView = (ImageView) layout.findViewById(R.id.interstitial_query_image_edges);

    animation = new AlphaAnimation(0.0f, 1.0f);
    animation.setDuration(5000);
    animation.setRepeatCount(Animation.INFINITE);
    animation.setRepeatMode(AlphaAnimation.REVERSE);

    addView(layout);
  }

  public void setCancelClickListener(OnClickListener listener) {
    ImageView button = (ImageView) layout.findViewById(R.id.cancel_query_button);
    button.setOnClickListener(listener);
  }

  /**
   * Turns interstitial message area visibility on/off.
   */
  public void showMessageArea(boolean isVisible) {
    progressArea.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
  }

  /** Displays an image to indicate the identification query to the user. */
  public void setImage(byte[] image) {
    ByteArrayInputStream stream = new ByteArrayInputStream(image);
    // The stream is fully decoded here, so closing it right after does not affect the drawable.
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inPreferredConfig = Bitmap.Config.RGB_565;
    BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(),
        BitmapFactory.decodeStream(stream, null, options));
    try {
      stream.close();
    } catch (IOException e) {
      logger.e("Failed to close stream", e);
    }

    imageView.setImageDrawable(bitmapDrawable);

    // Asynchronously create edge image to overlay on query drawable.
    edgeTask = new CreateEdgeImageTask();
    // The decoded bitmap goes to the edge task, which needs a 16-bit pixel config.
    edgeTask.execute(bitmapDrawable.getBitmap());
  }

  /** Stops the interstitial animation. */
  public void stopAnimation() {
    // An edge image still being made is not set after the stop.
    if (edgeTask != null) {
      edgeTask.cancel(false);
    }
    edgeView.clearAnimation();

    // Frees up memory from the interstitial animation bitmap.
    edgeView.setImageDrawable(null);
    imageView.setImageDrawable(null);

    // Hide this interstitial view.
    setVisibility(View.INVISIBLE);

    invalidate();
  }

  /** Starts the interstitial animation. */
  public void startAnimation() {
    setVisibility(View.VISIBLE);
    // The same animation object is shared with the edge task, so it is not restarted if one is
    // already attached.
    if (edgeView.getAnimation() == null) {
      edgeView.startAnimation(animation);
    }
  }
}
