package com.google.android.apps.unveil.ui.puggle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.apps.unveil.R;
import com.google.android.apps.unveil.env.Picture;

/** View layout for grouped thumbnails in a pairwise cell. */
public class PuggleCellResultGroupLayout extends FrameLayout {
  private final ImageView productImageLeft;
  private final ImageView productImageRight;
  private final TextView attributeTextView;

  public PuggleCellResultGroupLayout(Context context) {
    super(context);
    LinearLayout layout =
        (LinearLayout) LayoutInflater.from(context).inflate(R.layout.puggle_cell_result_group, null);
    addView(layout);
    this.productImageLeft = (ImageView) layout.findViewById(R.id.puggle_product_image_left);
    this.productImageRight = (ImageView) layout.findViewById(R.id.puggle_product_image_right);
    this.attributeTextView = (TextView) layout.findViewById(R.id.puggle_product_attribute);
  }

  /**
   * Sets the product image to the {@link ImageView} to the left or right of this object.
   *
   * @param isLeft indicates the left element, as opposed to the right element
   * @param productImage the {@link Picture} to set the image to, or null to hide the image
   */
  public void setProductImage(boolean isLeft, Picture productImage) {
    // A null picture hides only that side, so a group with one item shows a single image.
    ImageView imageView = isLeft ? productImageLeft : productImageRight;
    if (productImage == null) {
      imageView.setVisibility(View.GONE);
    } else {
      imageView.setVisibility(View.VISIBLE);
      // The image is made visible before it is filled, so a view hidden by an earlier reuse shows
      // again.
      productImage.populateWithBitmap(imageView);
    }
  }
  
  public void setAttribute(String attribute) {
    attributeTextView.setText(attribute);
  }
}
