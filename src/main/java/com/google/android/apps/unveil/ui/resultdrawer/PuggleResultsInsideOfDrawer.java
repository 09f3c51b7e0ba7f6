package com.google.android.apps.unveil.ui.resultdrawer;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.google.android.apps.unveil.R;
import com.google.android.apps.unveil.env.ThumbnailProvider;
import com.google.android.apps.unveil.ui.CouponView;

import java.util.List;
import java.util.Map;

/**
 * InsideOfDrawer containing puggle coupons.
 *
 */
public class PuggleResultsInsideOfDrawer extends InsideOfDrawer {
  private boolean initialized = false;

  public PuggleResultsInsideOfDrawer(Context context) {
    super(context);
    setBackgroundColor(Color.BLACK);
  }

  // Until coupons have been added, only a minimal height is shown above the
  // fold; afterwards the coupon title is.
  @Override
  public int getAboveTheFoldHeight() {
    if (!initialized) {
      // Returns one pixel, not zero, until coupons exist.
      return 1;
    }
    // The title view only exists once init has inflated the coupon header, which is why the
    // initialized check must come first.
    TextView title = (TextView) findViewById(R.id.coupons_title);
    return title.getHeight();
  }

  /**
   * Initialize this InsideOfDrawer, given a list of coupons and a thumbnail
   * provider for the coupons.
   *
   * @param allcoupons The coupons to be shown in this InsideOfDrawer
   * @param thumbs The source of thumbnails for these coupons
   */
  public void init(List<Map<String, String>> allcoupons,
      ThumbnailProvider thumbs) {
    // An empty list adds no views and leaves initialized false, so the drawer keeps its 1-pixel
    // fold height and findViewById is never reached.
    if (!allcoupons.isEmpty()) {
      View header = View.inflate(getContext(), R.layout.puggle_coupon_title,
          null);
      add(header);
      for (Map<String, String> coupon : allcoupons) {
        CouponView couponView = new CouponView(getContext(), coupon, thumbs);
        add(couponView);
      }
      // Calling init again with coupons appends a second header and repeats the coupons.
      initialized = true;
    }
  }
}
