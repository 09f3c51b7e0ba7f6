/*
 * Builds one Filter per fact key for brand, gender and color, keyed by localized display strings,
 * and combines them: within a key selected values are ORed, across keys the results are ANDed.
 * Callers address each filter by a string from getFilterTypes; any other string finds no filter.
 * get must be used, or init called, before the filtered results are asked for.
 */
package com.google.android.apps.unveil.ui.puggle;

import android.content.Context;
import android.util.SparseBooleanArray;

import com.google.android.apps.unveil.R;
import com.google.android.apps.unveil.results.PuggleResultItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Holds the master list of items that can be used to filter results in 3 ways. */
public class FilterSet {

  private List<PuggleResultItem> fullResults;
  private final List<PuggleResultItem.FactKey> filterTypes =
      Arrays.asList(PuggleResultItem.FactKey.BRAND, PuggleResultItem.FactKey.GENDER,
          PuggleResultItem.FactKey.COLOR);
  private final String[] filterTypeDisplayStrings;
  private final Map<String, Filter> filters;

  /**
   * Class factory.
   *
   * @param fullResults the results to be filtered
   * @param context context for accessing resource display names
   * @return new instance of this class
   */
  public static final FilterSet get(List<PuggleResultItem> fullResults, Context context) {
    FilterSet filterSet = new FilterSet(context);
    filterSet.init(fullResults);
    return filterSet;
  }

  FilterSet(Context context) {
    // Order must match filterTypes, since init pairs them by index.
    this.filterTypeDisplayStrings =
        new String[] {
          context.getResources().getString(R.string.filter_brand),
          context.getResources().getString(R.string.filter_gender),
          context.getResources().getString(R.string.filter_color)
        };
    this.filters = new HashMap<String, Filter>(filterTypes.size());
  }

  public void init(List<PuggleResultItem> fullResults) {
    this.fullResults = fullResults;
    int i = 0;
    for (PuggleResultItem.FactKey filterType : filterTypes) {
      // Index i pairs the i-th fact key with the i-th display string.
      filters.put(filterTypeDisplayStrings[i++], Filter.get(fullResults, filterType));
    }
  }

  public String[] getFilterTypes() {
    // Returns the internal array, not a copy.
    return filterTypeDisplayStrings;
  }

  public String[] getFilterOptions(String displayString) {
    return filters.get(displayString).getValues();
  }

  public boolean[] getFilterOptionStates(String displayString) {
    return filters.get(displayString).getSelected();
  }

  public void setFilterOptionStates(String displayString, SparseBooleanArray checkedItems) {
    filters.get(displayString).setSelected(checkedItems);
  }

  public ArrayList<PuggleResultItem> getFilteredResults() {
    // Starts from every result and narrows by each filter; an unused filter leaves the set
    // unchanged. Example: brand picks items 1 and 2, color picks 2 and 3, so only item 2 remains.
    Set<PuggleResultItem> filteredResults = new HashSet<PuggleResultItem>(fullResults);
    for (Filter filter : filters.values()) {
      if (filter.isNotUsed()) {
        filteredResults.retainAll(fullResults);
      } else {
        filteredResults.retainAll(filter.getFilteredResults());
      }
    }
    // Order comes from the hash set, not from the input list.
    return new ArrayList<PuggleResultItem>(filteredResults);
  }

  public void clearAll() {
    for (Filter filter : filters.values()) {
      filter.clear();
    }
  }

  public void clearFilter(String filterName) {
    filters.get(filterName).clear();
  }
}
