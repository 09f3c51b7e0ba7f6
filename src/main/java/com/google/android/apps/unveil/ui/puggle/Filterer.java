/*
 * Runs a two-level dialog flow over a FilterSet built once from the results, so choices persist
 * across show calls. A type dialog lists filter types; picking one opens a multi-choice dialog of
 * that type's values, and backing out of it stores the ticked positions and reopens the type
 * dialog. The type dialog's positive button sends the filtered results to the callback, and clear
 * all resets every filter and sends the full list.
 */
package com.google.android.apps.unveil.ui.puggle;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.google.android.apps.unveil.R;
import com.google.android.apps.unveil.results.PuggleResultItem;

import java.util.List;

/** Encapsulates displaying different filter UIs to the user and returning results. */
public class Filterer {

  public interface FilteredResultsCallback {
    public void onFilteredResults(List<PuggleResultItem> filteredResult);
  }

  private final Context context;
  private final FilterSet filters;
  final List<PuggleResultItem> puggleResults;
  /**
   * Optional; every use checks for null, so with none set the dialogs still work but deliver
   * nothing.
   */
  private FilteredResultsCallback onFilteredResultsListener;

  public Filterer(Context context, List<PuggleResultItem> puggleResults) {
    this.puggleResults = puggleResults;
    this.context = context;
    this.filters = FilterSet.get(puggleResults, context);
  }

  public void show() {
    createFilterTypeDialog();
  }

  public void setOnFilteredResults(FilteredResultsCallback listener) {
    this.onFilteredResultsListener = listener;
  }

  private void createFilterTypeDialog() {
    final String[] filterTypes = filters.getFilterTypes();
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setTitle(R.string.filter_title_label);
    builder.setItems(
        filterTypes,
        new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int index) {
            // The dialog lists filterTypes in array order, so the clicked index maps straight to a
            // display string.
            String type = filterTypes[index];
            createFilterDialog(
                type, filters.getFilterOptions(type), filters.getFilterOptionStates(type));
          }
        });
    builder.setNegativeButton(
        R.string.filter_clear_all,
        new DialogInterface.OnClickListener() {

          public void onClick(DialogInterface dialogInterface, int which) {
            filters.clearAll();
            // After clearing, the unfiltered input list is delivered as is.
            if (onFilteredResultsListener != null) {
              onFilteredResultsListener.onFilteredResults(puggleResults);
            }
          }
        });
    builder.setPositiveButton(
        R.string.filter_title_label,
        new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialogInterface, int which) {
            if (onFilteredResultsListener != null) {
              onFilteredResultsListener.onFilteredResults(filters.getFilteredResults());
            }
          }
        });
    builder.show();
  }

  private void createFilterDialog(
      final String title, final String[] options, final boolean[] optionStates) {
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setTitle(title);
    builder.setNegativeButton(
        R.string.filter_clear_all,
        new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialogInterface, int which) {
            // Only this type's flags are reset before returning to the type dialog.
            filters.clearFilter(title);
            createFilterTypeDialog();
          }
        });
    builder.setOnCancelListener(
        new DialogInterface.OnCancelListener() {
          // Selections are committed only here, on cancel; ticks left by other exits are not
          // saved.
          public void onCancel(DialogInterface dialogInterface) {
            AlertDialog dialog = (AlertDialog) dialogInterface;
            // Checked positions follow the option order from getValues, so they index the same
            // values in the Filter.
            filters.setFilterOptionStates(title, dialog.getListView().getCheckedItemPositions());

            createFilterTypeDialog();
          }
        });
    builder.setMultiChoiceItems(
        options,
        optionStates,
        new DialogInterface.OnMultiChoiceClickListener() {
          public void onClick(DialogInterface dialogInterface, int which, boolean state) {
            // Do nothing.  We cancel instead.
          }
        });
    builder.show();
  }
}
