/*
 * Groups results by one fact key's value, in first-seen order, with a selected flag per value;
 * selected groups are unioned into the filtered results. init creates the selected array, so it
 * must run before any selection method, as get ensures.
 */
package com.google.android.apps.unveil.ui.puggle;

import android.util.SparseBooleanArray;

import com.google.android.apps.unveil.results.PuggleResultItem;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/** Holds a list of items that can be used to filter results on a device. */
public class Filter {

  /**
   * Index i here, index i of selected and position i in a choice list all name the same value.
   */
  private final List<String> orderedValues = new Vector<String>();
  private final Map<String, List<PuggleResultItem>> groupedResults =
      new HashMap<String, List<PuggleResultItem>>();
  private boolean[] selected;

  private static final String UNKNOWN_LABEL = "unknown";

  /** Class factory. */
  public static final Filter get(List<PuggleResultItem> results, PuggleResultItem.FactKey key) {
    Filter filter = new Filter();
    filter.init(results, key);
    return filter;
  }

  Filter() {}

  public void init(List<PuggleResultItem> results, PuggleResultItem.FactKey key) {
    for (PuggleResultItem result : results) {
      String filterValue = result.getFactValue(key);
      // Results lacking the fact share one group under this fixed label.
      if (filterValue == null) {
        filterValue = UNKNOWN_LABEL;
      }
      if (!groupedResults.containsKey(filterValue)) {
        // E.g. facts red, blue, red give order [red, blue] holding two and one items.
        orderedValues.add(filterValue);
        groupedResults.put(filterValue, new Vector<PuggleResultItem>());
      }
      List<PuggleResultItem> resultsWithFactValue = groupedResults.get(filterValue);
      resultsWithFactValue.add(result);
    }

    selected = new boolean[orderedValues.size()];
  }

  public String[] getValues() {
    return orderedValues.toArray(new String[] {});
  }

  public boolean[] getSelected() {
    return selected;
  }

  public void setSelected(SparseBooleanArray checkedItems) {
    // Cleared first, so any position missing from checkedItems ends unselected; keys must be below
    // the number of values.
    clear();
    for (int i = 0; i < checkedItems.size(); i++) {
      selected[checkedItems.keyAt(i)] = checkedItems.valueAt(i);
    }
  }

  public void clear() {
    for (int i = 0; i < selected.length; i++) {
      selected[i] = false;
    }
  }

  public boolean isNotUsed() {
    boolean anySelected = false;
    for (int i = 0; i < selected.length; i++) {
      anySelected |= selected[i];
    }
    // True when nothing is ticked, including when there are no values.
    return !anySelected;
  }

  public Set<PuggleResultItem> getFilteredResults() {
    Set<PuggleResultItem> filteredResults = new HashSet<PuggleResultItem>();
    for (int i = 0; i < selected.length; i++) {
      if (selected[i]) {
        filteredResults.addAll(groupedResults.get(orderedValues.get(i)));
      }
    }
    return filteredResults;
  }

}
