/*
 * Picks out results whose direct URL starts with a fixed prefix and supplies the localized label
 * for that result type; every method is static and stateless.
 */
package com.google.android.apps.unveil.intents;

import android.content.Context;

import com.google.android.apps.unveil.R;
import com.google.android.apps.unveil.results.ResultItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper methods for Dalmatian classifications.
 */
public class Dalmatian {

  // We recognize classifications as Dalmatian if the direct URL falls under
  // this prefix.
  private static final String DALMATIAN_PREFIX = "http://spots.example/";

  public static boolean isDalmatianResult(ResultItem result) {
    // A case-sensitive prefix test on the direct URL.
    return result.getDirectUrl().startsWith(DALMATIAN_PREFIX);
  }

  public static List<ResultItem> getDalmatianResults(List<ResultItem> results) {
    // Keeps input order; an empty input gives an empty new list.
    List<ResultItem> dalmatianResults = new ArrayList<ResultItem>(results.size());
    for (ResultItem result : results) {
      if (isDalmatianResult(result)) {
        dalmatianResults.add(result);
      }
    }
    return dalmatianResults;
  }

  public static String getDalmatianTypeString(Context context) {
    return context.getString(R.string.dalmatian_result_type);
  }
}
