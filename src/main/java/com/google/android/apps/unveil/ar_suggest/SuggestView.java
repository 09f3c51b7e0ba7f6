/*
 * Shows point-of-interest labels in a strip that pans with the device heading. addPointsOfInterest
 * sorts the points by bearing, merges ones whose callouts would overlap, and builds one label per
 * cluster. setNewOrientation then eases the current heading toward the target in frames posted
 * every 50 ms, moving each label by its bearing relative to the heading. Angles map to a relative
 * axis where the screen spans -1 to 1 and 25.8 degrees reaches the edge.
 */
package com.google.android.apps.unveil.ar_suggest;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsoluteLayout;

import com.google.android.apps.unveil.env.Angle;
import com.google.android.apps.unveil.env.UnveilLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Displays AR suggestions.
 */
public class SuggestView extends AbsoluteLayout {
  // Half the number of degrees that can be seen across the entire screen.
  private static final float HALF_FIELD_OF_VIEW_ANGLE_IN_DEGREES = 25.8f;
  /**
   * Milliseconds for the slide-up played once after each new layout.
   */
  private static final int SLIDE_IN_DURATION = 500;

  /**
   * Delay in milliseconds between animation frames posted on the handler.
   */
  private static final int LABEL_ANIMATION_FRAME_PERIOD = 50;

  private List<PointOfInterestLabel> views;
  private List<PointOfInterest> pointsOfInterest;
  private Handler handler;
  private boolean needsSlideIn;
  private final UnveilLogger logger = new UnveilLogger("SuggestView");
  private Angle currentOrientation;
  private Angle targetOrientation;
  private Runnable drawRunnable = new Runnable() {
    @Override
    public void run() {
      drawFrame();
    }
  };
  /**
   * Sets callout width: the screen holds 3.5 callouts, so each is 2 / 3.5 ≈ 0.571 relative units
   * wide.
   */
  private static final float CALLOUTS_PER_PAGE = 3.5f;
  private List<Drawable> icons;

  public SuggestView(Context context) {
    super(context);
    initialize();
  }

  public SuggestView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initialize();
  }

  private void initialize() {
    views = new ArrayList<PointOfInterestLabel>();
    handler = new Handler();

    currentOrientation = Angle.ZERO_DEGREES;
    targetOrientation = Angle.ZERO_DEGREES;
  }

  public void addPointsOfInterest(List<PointOfInterest> pointsOfInterest,
      List<Drawable> icons) {
    this.pointsOfInterest = pointsOfInterest;
    this.icons = icons;
    doLayout();
  }

  public void clear() {
    for (PointOfInterestLabel label : views) {
      removeView(label);
    }
    views.clear();
  }

  public void stopAllAnimations() {
    handler.removeCallbacks(drawRunnable);
  }

  public void setNewOrientation(Angle newOrientation) {
    targetOrientation = newOrientation;
    // Drops any pending frame first so only one chain of frames runs at a time.
    handler.removeCallbacks(drawRunnable);
    drawFrame();
  }

  private void drawFrame() {
    // Frames stop once both angles share the same whole degree, for example 39.6 and 39.1.
    if (Math.floor(targetOrientation.getValueInDegrees()) !=
        Math.floor(currentOrientation.getValueInDegrees())) {
      // Move a quarter of the remaining way toward the target each frame.
      Angle diff = targetOrientation.minus(currentOrientation);
      currentOrientation = currentOrientation.plus(diff.multiply(0.25f));
      updatePointsOfInterest();
      handler.postDelayed(drawRunnable, LABEL_ANIMATION_FRAME_PERIOD);
    }
  }

  private void updatePointsOfInterest() {
    for (PointOfInterestLabel label : views) {
      // Each label sits at its bearing minus the current heading, so turning right moves labels
      // left.
      label.setPosition(projectAngleToScreenCoordinates(
          label.getPoi().getAngle().minus(currentOrientation)));
    }

    // The slide-in runs on the first position update after doLayout, not during layout itself.
    if (needsSlideIn) {
      Animation slideInAnimation =
          new TranslateAnimation(0, 0, getHeight(), 0);
      slideInAnimation.setDuration(SLIDE_IN_DURATION);
      startAnimation(slideInAnimation);
      needsSlideIn = false;
    }
  }

  /**
   * Sorts the given list in place and mutates the merged points, so the caller's list and objects
   * are changed.
   */
  private Collection<PointOfInterest> clusterPointsOfInterest(
      List<PointOfInterest> pois) {
    // Sort points of interest by angle projected on screen.
    Collections.sort(pois, new Comparator<PointOfInterest>() {
      @Override
      public int compare(PointOfInterest a, PointOfInterest b) {
        float aPosition = projectAngleToRelativeCoordinates(a.getAngle());
        float bPosition = projectAngleToRelativeCoordinates(b.getAngle());
        if (aPosition < bPosition) {
          return -1;
        } else if (bPosition < aPosition) {
          return 1;
        } else {
          return 0;
        }
      }
    });

    // Cluster markers if they overlap.
    List<PointOfInterest> clusters = new ArrayList<PointOfInterest>();
    int i = 0;
    while (i < pois.size()) {
      PointOfInterest cluster = pois.get(i);
      float start = projectAngleToRelativeCoordinates(cluster.getAngle());
      float end = start + getRelativeCalloutWidth();
      // Add all subsequent POIs that would overlap.
      i++;
      while (i < pois.size()) {
        PointOfInterest next = pois.get(i);
        if (projectAngleToRelativeCoordinates(next.getAngle())
            >= end) {
          break;
        }
        cluster.addToCluster(next);
        // The window is recomputed because absorbing a better-ranked point can move the cluster to
        // that point's bearing.
        start = projectAngleToRelativeCoordinates(cluster.getAngle());
        end = start + getRelativeCalloutWidth();
        i++;
      }
      clusters.add(cluster);
    }

    // Check for overlap across 180 degrees and combine clusters if necessary.
    if (clusters.size() >= 2) {
      PointOfInterest first = clusters.get(0);
      PointOfInterest last = clusters.get(clusters.size() - 1);
      // Tries to merge the last cluster into the first when, after the offset of twice rightBound
      // is subtracted, the last callout's end reaches the first cluster's start.
      float rightBound = projectAngleToRelativeCoordinates(
          Angle.fromDegrees(180));
      float firstCenter = projectAngleToRelativeCoordinates(first.getAngle());
      float lastCenter = projectAngleToRelativeCoordinates(last.getAngle());
      float firstStart = firstCenter;
      float lastEnd = lastCenter + getRelativeCalloutWidth();
      // Combine only if the last range wraps past 180 degrees onto the first.
      boolean doCombine = lastEnd >= rightBound
          && lastEnd - rightBound + -rightBound >= firstStart;
      if (doCombine) {
        last.addToCluster(first);
        clusters.remove(0);
      }
    }

    return clusters;
  }

  private float projectAngleToRelativeCoordinates(Angle angle) {
    // Gives the callout's left edge: at 0 degrees, 0 - 0.286 = -0.286; at 25.8 degrees, 1 - 0.286
    // = 0.714.
    return (angle.getValueInDegrees()
        / HALF_FIELD_OF_VIEW_ANGLE_IN_DEGREES)
        - getRelativeCalloutWidth() / 2;
  }

  private int projectAngleToScreenCoordinates(Angle angleFromNorth) {
    float relativeCoordinates =
        projectAngleToRelativeCoordinates(angleFromNorth);
    // With a 700 px width the center is 350, so 0 degrees maps to 350 - 100 = 250, and a 200 px
    // label spans 250 to 450, centered.
    int screenCenter = getWidth() / 2;
    // Relative -1..1 is scaled by half the width and offset from the center; the relative value
    // already holds the shift left by half a callout.
    return screenCenter + (int) (relativeCoordinates * screenCenter);
  }

  private int getAbsoluteCalloutWidth() {
    // For a 700 px view this is 200 px.
    return (int) (getWidth() / CALLOUTS_PER_PAGE);
  }

  // Width of a callout in relative coordinates, where the screen spans 2.
  private float getRelativeCalloutWidth() {
    return 2 / CALLOUTS_PER_PAGE;
  }

  private void doLayout() {
    // Rebuilding from scratch is needed because widths depend on getWidth(), which is why a size
    // change also calls this.
    clear();

    if (pointsOfInterest == null || pointsOfInterest.isEmpty()) {
      return;
    }

    for (PointOfInterest poi : clusterPointsOfInterest(pointsOfInterest)) {
      Drawable icon = null;
      if (poi.getIconIndex() != PointOfInterest.INVALID_ICON_INDEX) {
        try {
          // An out-of-range index is logged and leaves the icon null, so the label uses the
          // default placemark.
          icon = icons.get(poi.getIconIndex());
        } catch (IndexOutOfBoundsException e) {
          logger.e("Invalid icon index");
        }
      }
      PointOfInterestLabel label =
          new PointOfInterestLabel(getContext(), poi, icon);
      label.setWidth(getAbsoluteCalloutWidth());
      views.add(label);
      addView(label);
    }
    // New labels stay at x = Integer.MIN_VALUE until drawFrame moves the heading and positions
    // them.
    needsSlideIn = true;
  }

  @Override
  protected void onSizeChanged(int width, int height, int oldw, int oldh) {
    // Clustering and callout widths depend on the view width, so the labels are rebuilt for the
    // new size.
    doLayout();
  }
}
