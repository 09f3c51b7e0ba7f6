package com.google.android.apps.unveil.ui;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.apps.unveil.R;
import com.google.android.apps.unveil.env.ThumbnailProvider;

import java.util.Map;

/**
 * View for a coupon candidate.
 */
public class CouponView extends FrameLayout {

  private final ImageView couponImage;

  /**
   * Class constructor.
   * 
   * @param context the context from which the view is drawn
   * @param coupon the coupon to display
   * @param thumbnailCache provider used to load the coupon image
   */
  public CouponView(Context context, Map<String, String> coupon, ThumbnailProvider thumbnailCache) {
    super(context);
    LayoutInflater factory = LayoutInflater.from(context);
    // The inflated layout must be attached before any findViewById call below, or those lookups
    // find nothing.
    addView(factory.inflate(R.layout.puggle_coupon, null));

    // Missing map keys give null, which leaves the matching text empty.
    initializeOfferSummaryTextView(coupon.get("offer_summary"));
    initializeBusinessNameTextView(coupon.get("business_name"));
    initializeWebsiteTextView(coupon.get("website"));
    couponImage = (ImageView) findViewById(R.id.coupon_image);

    // With no image URL the image view is left as the layout defines it and nothing is fetched.
    String imageUrl = coupon.get("image_registered_url");
    if (imageUrl != null) {
      thumbnailCache.fetch(imageUrl, ThumbnailProvider.makeImageViewThumbnailListener(couponImage,
          imageUrl), ThumbnailProvider.SizeSpec.FIFE_DEFAULT);
    }
  }

  /**
   * Initializes the TextView which shows the offer summary.
   * 
   * @param offerSummary the offer summary
   */
  private void initializeOfferSummaryTextView(String offerSummary) {
    TextView offerSummaryTextView = (TextView) findViewById(R.id.coupon_offer);
    offerSummaryTextView.setText(offerSummary);
  }

  /**
   * Initializes the TextView which shows the business name.
   * 
   * @param businessName the business name
   */
  private void initializeBusinessNameTextView(String businessName) {
    TextView businessNameTextView = (TextView) findViewById(R.id.coupon_business_name);
    businessNameTextView.setText(businessName);
  }

  /**
   * Initializes the TextView which shows the website.
   * 
   * @param website the website to display
   */
  private void initializeWebsiteTextView(String website) {
    TextView websiteTextView = (TextView) findViewById(R.id.coupon_website);
    websiteTextView.setMovementMethod(LinkMovementMethod.getInstance());
    // Escape the value so it cannot inject markup into the link.
    String escaped = website == null ? null : TextUtils.htmlEncode(website);
    // Example: "a'b" becomes "a&#39;b", so the quote cannot close the href attribute early.
    // Without a website the text stays empty.
    String link = escaped == null ? "" : "<a href='" + escaped + "'>" + escaped + "</a>";
    websiteTextView.setText(Html.fromHtml(link));
  }
}
