/*
 * Draws one point of interest as a single-line button with an icon, its title cut off with an
 * ellipsis, and density-scaled padding. Each label builds its intent once, carrying the results
 * HTML and ordinal, and a tap opens PlaceResultActivity with it. SuggestView positions labels
 * horizontally through setPosition.
 */
package com.google.android.apps.unveil.ar_suggest;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.Button;

import com.google.android.apps.unveil.PlaceResultActivity;
import com.google.android.apps.unveil.R;

/**
 * Point of interest label.
 */
class PointOfInterestLabel extends Button {
  private static final int SIDE_PADDING_DIP = 5;
  private static final int TOP_PADDING_DIP = 14;
  private static final int BOTTOM_PADDING_DIP = 4;
  private static final int ICON_TEXT_PADDING_DIP = 4;

  private final PointOfInterest poi;
  private final Intent showResult;

  public PointOfInterestLabel(Context context, PointOfInterest poi,
      Drawable icon) {
    super(context);
    this.poi = poi;
    setFocusable(false);
    // A null icon falls back to the default placemark drawable.
    if (icon == null) {
      icon = context.getResources().getDrawable(R.drawable.placemark_icon);
    }
    // setCompoundDrawables draws with the bounds already on the drawable, so they are set to the
    // intrinsic size first.
    icon.setBounds(new Rect(0, 0, icon.getIntrinsicWidth(),
        icon.getIntrinsicHeight()));
    setCompoundDrawables(icon, null, null, null);

    setText(poi.getTitle());
    setBackgroundResource(R.drawable.poi_label);
    float density = getContext().getResources().getDisplayMetrics().density;
    // dp values are converted with +0.5 rounding; at density 1.5, 4 dp becomes (int) 6.5 = 6 px.
    setCompoundDrawablePadding(
        (int) (ICON_TEXT_PADDING_DIP * density + 0.5f));
    // Top padding is half of 14 dp and truncated without rounding: at density 1.5 that is (int)
    // 10.5 = 10 px.
    float viewTopPadding = TOP_PADDING_DIP * density;
    setPadding((int) (SIDE_PADDING_DIP * density + 0.5f),
        (int) (viewTopPadding * 0.5f), (int) (SIDE_PADDING_DIP * density + 0.5f),
        (int) (BOTTOM_PADDING_DIP * density + 0.5f));
    setSingleLine(true);
    setEllipsize(TextUtils.TruncateAt.END);
    // The x position starts at Integer.MIN_VALUE, which keeps the label off screen until
    // setPosition is called.
    setLayoutParams(new AbsoluteLayout.LayoutParams(
        AbsoluteLayout.LayoutParams.WRAP_CONTENT,
        AbsoluteLayout.LayoutParams.WRAP_CONTENT, Integer.MIN_VALUE, 0));
    showResult = new Intent(context, PlaceResultActivity.class);
    showResult.putExtra(PlaceResultActivity.EXTRA_RESULTS_HTML,
        poi.getSearchResultsHtml());
    showResult.putExtra(PlaceResultActivity.EXTRA_RESULT_INDEX,
        poi.getSearchResultsOridinal());
    // The onClick field initializer has already run at this point, since instance initializers
    // execute right after super(context).
    setOnClickListener(onClick);
  }

  private OnClickListener onClick = new OnClickListener() {
    @Override
    public void onClick(View v) {
      getContext().startActivity(showResult);
    }
  };

  public PointOfInterest getPoi() {
    return poi;
  }

  // Horizontal position is relative to the SuggestView.
  public void setPosition(int horizontalPosition) {
    setLayoutParams(new AbsoluteLayout.LayoutParams(
        AbsoluteLayout.LayoutParams.WRAP_CONTENT,
        AbsoluteLayout.LayoutParams.WRAP_CONTENT, horizontalPosition, 0));
  }
}
