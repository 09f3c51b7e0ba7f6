package com.google.android.apps.unveil.ui.puggle;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.android.apps.unveil.R;
import com.google.android.apps.unveil.env.Picture;
import com.google.android.apps.unveil.env.ThumbnailProvider;
import com.google.android.apps.unveil.env.UnveilLogger;
import com.google.android.apps.unveil.results.PuggleResultItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/** Adapter class for Puggle pairwise spaced cell layout. */
public class PuggleResultGroupAdapter extends BaseAdapter {
  private static final UnveilLogger logger = new UnveilLogger();
  private final List<String> attributes = new Vector<String>();
  private final Map<String, List<PuggleResultItem>> results =
      new HashMap<String, List<PuggleResultItem>>();
  private final Context context;
  private final PuggleResultGroupClickListener listener;
  private final ThumbnailProvider thumbnailCache;

  /** Listens on clicks for Puggle grouped results. */
  public interface PuggleResultGroupClickListener {
    /**
     * Triggered when user clicks on a grouped result.
     *
     * @param resultKey attribute that is shared by all images in this result
     * @return false, if the click was not handled
     */
    public boolean onPuggleResultGroupClick(String resultKey);
  }

  /**
   * Creates a new instance of {@link PuggleResultGroupAdapter} used to group results by a similar
   * attribute.
   *
   * @param context the context which this layout is created
   * @param thumbnailCache a thumbnail image wrapper used to load bitmaps in the background
   * @param listener for clicks on a grouped result
   */
  public PuggleResultGroupAdapter(
      Context context, ThumbnailProvider thumbnailCache, PuggleResultGroupClickListener listener) {
    this.thumbnailCache = thumbnailCache;
    this.context = context;
    this.listener = listener;
  }

  /** Group results by a factKey, i.e. gender, color, etc... */
  public void groupResults(List<PuggleResultItem> puggleResults, PuggleResultItem.FactKey factKey) {
    attributes.clear();
    results.clear();

    for (PuggleResultItem result : puggleResults) {
      String attribute = result.getFactValue(factKey);
      if (attribute == null) {
        // Results with no value for the fact go under the localized "undefined" label, which can
        // merge them with a real value of the same text.
        attribute = context.getResources().getString(R.string.undefined_label);
      }

      if (!results.containsKey(attribute)) {
        results.put(attribute, new Vector<PuggleResultItem>());
        attributes.add(attribute);
      }

      List<PuggleResultItem> group = results.get(attribute);
      group.add(result);
    }
  }

  @Override
  public int getCount() {
    return attributes.size();
  }

  @Override
  public Object getItem(int position) {
    // Out-of-range positions give null instead of throwing.
    return (position < getCount() && position >= 0) ? results.get(attributes.get(position)) : null;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    PuggleCellResultGroupLayout resultGroupLayout;
    if (position < getCount() && position >= 0) {
      if (convertView == null) {
        resultGroupLayout = new PuggleCellResultGroupLayout(parent.getContext());
      } else {
        // Assumes any recycled view came from this adapter.
        resultGroupLayout = (PuggleCellResultGroupLayout) convertView;
      }

      final String attribute = attributes.get(position);
      List<PuggleResultItem> group = results.get(attribute);

      resultGroupLayout.setAttribute(attribute);
      // The tag names the group the cell now shows, for the thumbnail fetches below.
      resultGroupLayout.setTag(attribute);
      // Every group holds at least one result, because a group is only made when a result is added
      // to it.
      setupImageView(/* set left */ true, group.get(0).getThumbnailUrl(), resultGroupLayout);
      // Example: a group of 1 shows only the left image, and a group of 3 shows the first two.
      if (group.size() > 1) {
        setupImageView(/* set left */ false, group.get(1).getThumbnailUrl(), resultGroupLayout);
      } else {
        setupImageView(/* set left */ false, null, resultGroupLayout);
      }
      // The listener's return value is ignored, and a null listener would throw on click.
      resultGroupLayout.setOnClickListener(new View.OnClickListener() {
          public void onClick(View target) {
            listener.onPuggleResultGroupClick(attribute);
          }
      });
      
    } else {
      // A position out of range returns null, which a ListView or GridView does not accept.
      resultGroupLayout = null;
    }
    return resultGroupLayout;
  }
  
  private void setupImageView(final boolean left, final String thumbnailUrl,
      final PuggleCellResultGroupLayout resultGroupLayout) {
    if (thumbnailUrl == null) {
      resultGroupLayout.setProductImage(left, null);
    } else {
      // A thumbnail that arrives after the view was recycled for another group is dropped, so
      // it cannot show a picture for a different row.
      final Object group = resultGroupLayout.getTag();
      thumbnailCache.fetch(
          thumbnailUrl,
          new ThumbnailProvider.ThumbnailListener() {
            @Override
            public void onThumbnailReady(Picture thumbnail) {
              logger.i("thumbnail ready: %s", thumbnailUrl);
              if (group == resultGroupLayout.getTag()) {
                resultGroupLayout.setProductImage(left, thumbnail);
              }
            }
          },
          ThumbnailProvider.SizeSpec.FIFE_DEFAULT);
    }
  }

  /**
   * Returns the live key set in hash order, not display order.
   */
  public Set<String> getAttributes() {
    return results.keySet();
  }

  public List<PuggleResultItem> getResultsWithAttribute(String attribute) {
    return results.get(attribute);
  }
}
