package com.google.android.apps.unveil.intents;

import android.content.Intent;

import com.google.android.apps.unveil.results.ResultItem;

import java.util.List;

import org.json.JSONException;

/**
 * Return results from an Unveil TAKE_PHOTO intent.
 */
public class TakePhoto extends Intents.IntentRecipe {

  public static final String ACTION =
      "com.google.android.apps.unveil.ACTION_TAKE_PHOTO";

  public TakePhoto() {
    super(true, true);
  }

  /**
   * Extras that we are interested in receiving.
   */
  public static class Extras {

    /**
     * These are Unveil TAKE_PHOTO intent outgoing extras.
     */
    public static class Outgoing {

      /**
       * Serialized JSON list of results.
       */
      public static final String EXTRA_RESULTS_JSON = "results_json";
    }
  }

  public static Intent getResponse(Intent incoming, List<ResultItem> results)
      throws JSONException {
    // A request without a "version" extra is treated as version 1, which picks the result adapter
    // format.
    int version = incoming.getIntExtra("version", 1);
    ResultAdapter adapter = ResultAdapter.newResultAdapter(version);
    // Copies the incoming intent, so the reply keeps its action and extras and adds the results
    // JSON.
    Intent outgoing = new Intent(incoming);
    outgoing.putExtra(Extras.Outgoing.EXTRA_RESULTS_JSON, adapter.asJson(results));
    return outgoing;
  }

  /**
   * Compares against the constant first, so an intent with no action simply does not match.
   */
  public static boolean matches(Intent intent) {
    return ACTION.equals(intent.getAction());
  }
}
