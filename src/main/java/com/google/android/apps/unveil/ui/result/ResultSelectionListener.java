package com.google.android.apps.unveil.ui.result;

import com.google.android.apps.unveil.results.ResultItem;

/**
 * Interface for listeners of result items being selected.
 *
 */
public interface ResultSelectionListener {

  /**
   * Callback to be notified of the selection of a result item.
   *
   * @param result The result item that was selected.
   */
  void onResultSelected(ResultItem result);
}
