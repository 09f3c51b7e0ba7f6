/*
 * Shows HTML from the starting intent in a WebView whose client is a RestrictedWebViewClient,
 * built with the front-end URL and an UnveilCommandHandler. The WebView is created in onStart and
 * destroyed in onStop. Each return to the foreground builds a new one and reloads the HTML from
 * the intent, so any code that reads webView must allow for null in between. An optional result
 * index goes onto the base URL as a query parameter. The Back key steps through the WebView's
 * history, and the menu opens other activities.
 */
package com.google.android.apps.unveil;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.android.apps.unveil.env.UnveilCommandHandler;
import com.google.android.apps.unveil.env.UnveilLogger;

import java.net.URL;

/**
 * Displays a web view of place results. This activity expects to be started
 * with an {@link Intent} which contains the HTML to render.
 *
 */
public class PlaceResultActivity extends Activity {

  /**
   * The extra containing the HTML code to render.
   */
  public static final String EXTRA_RESULTS_HTML = "extra_results";

  /**
   * An optional extra which specifies the index of the search result to be
   * shown initially.
   */
  public static final String EXTRA_RESULT_INDEX = "extra_result_index";

  /**
   * Marks that the intent named no result to put first.
   */
  private static final int INDEX_UNKNOWN = -1;

  /**
   * Menu ids; display order comes from the order argument in onCreateOptionsMenu, not from these
   * values.
   */
  private static final int MENU_ABOUT = Menu.FIRST;
  private static final int MENU_HISTORY = Menu.FIRST + 1;
  private static final int MENU_NEW_SEARCH = Menu.FIRST + 2;

  private final UnveilLogger logger = new UnveilLogger("PlaceResultActivity");
  private UnveilApplication application;
  private int indexOfResultToShow = INDEX_UNKNOWN;
  private WebView webView;
  private URL frontendUrl;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    application = (UnveilApplication) getApplication();
    // Read once per creation, and every WebView built in onStart uses this value.
    frontendUrl = application.getFrontEndUrl();
  }

  @Override
  protected void onStart() {
    super.onStart();

    webView = new WebView(this);
    // Set up the web view with the appropriate settings.
    WebSettings webSettings = webView.getSettings();
    // JavaScript is on, and the app id is appended to the default user agent string.
    webSettings.setJavaScriptEnabled(true);
    webSettings.setUserAgentString(
        webSettings.getUserAgentString() + " " + Constants.USER_AGENT_APP_ID);
    webView.setWebViewClient(
        new RestrictedWebViewClient(
            frontendUrl.toString(), this, null, new UnveilCommandHandler(this)));

    Intent intent = getIntent();

    // Without the HTML extra there is nothing to show, so the activity finishes without calling
    // setContentView.
    if (!intent.hasExtra(EXTRA_RESULTS_HTML)) {
      logger.e("Tried to open place results, but there was no html");
      finish();
    } else {
      String urlParam = "";
      if (intent.hasExtra(EXTRA_RESULT_INDEX)) {
        // Example: an index of 3 loads the HTML under the front-end URL followed by
        // ?top_result_id=3.
        indexOfResultToShow = intent.getIntExtra(EXTRA_RESULT_INDEX, INDEX_UNKNOWN);
        urlParam = "?top_result_id=" + indexOfResultToShow;
      } else {
        indexOfResultToShow = INDEX_UNKNOWN;
      }

      // Load the data into the web view.
      webView.loadDataWithBaseURL(frontendUrl + urlParam,
          intent.getStringExtra(EXTRA_RESULTS_HTML), "text/html", "UTF-8", "about:blank");

      // Show it.
      setContentView(webView);
    }
  }

  @Override
  protected void onStop() {
    super.onStop();
    // Destroyed on every stop, to match its creation in onStart.
    webView.destroy();
    webView = null;
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // The platform may call this after onStop has released the WebView.
    if (webView != null) {
      webView.saveState(outState);
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    super.onCreateOptionsMenu(menu);

    // Order values 1, 2 and 3 put About, History and New search in that order, whatever the order
    // of the add calls.
    MenuItem about = menu.add(Menu.NONE, MENU_ABOUT, 1, R.string.about_label);
    about.setIcon(R.drawable.menu_about);

    MenuItem newSearch = menu.add(Menu.NONE, MENU_NEW_SEARCH, 3, R.string.new_search_label);
    newSearch.setIcon(R.drawable.menu_new_search);

    MenuItem history = menu.add(Menu.NONE, MENU_HISTORY, 2, R.string.history_label);
    history.setIcon(R.drawable.menu_history);

    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean result = true;
    switch (item.getItemId()) {
      case MENU_ABOUT:
        startActivity(new Intent(this, AboutActivity.class));
        break;
      case MENU_HISTORY:
        startActivity(new Intent(this, SearchHistoryActivity.class));
        break;
      case MENU_NEW_SEARCH:
        startActivity(new Intent(this, CaptureActivity.class));
        break;
      default:
        result = super.onOptionsItemSelected(item);
    }

    return result;
  }

  /*
   * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    boolean handled = false;
    // Back first steps through the WebView's own history, and only leaves the activity once there
    // is none.
    if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
      webView.goBack();
      handled = true;
    } else {
      handled = super.onKeyDown(keyCode, event);
    }

    return handled;
  }
}
