/*
 * Shows the signed-in user's search history by loading the front end's history page into a WebView
 * whose link handling goes through RestrictedWebViewClient. onStart either sends the user to
 * CaptureActivity and finishes, when history is off or sign-in is incomplete, or builds a fresh
 * WebView. onStop destroys that WebView, so it is rebuilt on every start. A progress dialog shown
 * when the load begins is then shown or hidden by chromeClient's progress callbacks, and the auth
 * callbacks reload the page or finish the activity.
 */
package com.google.android.apps.unveil;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.google.android.apps.unveil.env.UnveilCommandHandler;

import java.net.URL;

/**
 * Displays search history in a WebView to leverage UI already implemented in
 * the Unveil FE.
 * 
 */
public class SearchHistoryActivity extends AuthenticatedActivity {

  /**
   * Appended to the front-end URL string with no separator, so the history page resolves under the
   * same prefix the client keeps navigation within.
   */
  private static final String HISTORY_PATH = "history";
  private static final int MENU_ABOUT = Menu.FIRST;
  private static final int MENU_DISABLE_HISTORY = Menu.FIRST + 1;
  /**
   * The order values passed in onCreateOptionsMenu (1, 2, 3) put Disable History before New
   * Search, even though it is added last.
   */
  private static final int MENU_NEW_SEARCH = Menu.FIRST + 2;

  private UnveilApplication application;
  private WebView webView;
  private ProgressDialog progressSpinner;

  @Override
  protected void onCreate(Bundle icicle) {
    super.onCreate(icicle);
    application = (UnveilApplication) getApplication();
    progressSpinner = new ProgressDialog(this);
    progressSpinner.setIndeterminate(true);
    progressSpinner.setMessage(getString(R.string.loading));
  }

  @Override
  protected void onStart() {
    super.onStart();
    if (!application.userWantsHistory()) {
      // User has disabled search history.
      Toast.makeText(this, R.string.history_not_enabled, Toast.LENGTH_LONG)
          .show();
      startActivity(new Intent(this, CaptureActivity.class));
      finish();
    } else if (!application.getAuthState().isAuthenticated()) {
      // User has not yet completed authentication.
      Toast.makeText(this, R.string.signing_in, Toast.LENGTH_LONG).show();
      startActivity(new Intent(this, CaptureActivity.class));
      finish();
    } else {
      // A new WebView is needed on each start because onStop destroys and clears the previous one.
      webView = new WebView(this);
      WebSettings settings = webView.getSettings();
      settings.setJavaScriptEnabled(true);
      settings.setUserAgentString(settings.getUserAgentString() + " " + Constants.USER_AGENT_APP_ID);
      webView.setWebChromeClient(chromeClient);
      URL frontEndUrl = application.getFrontEndUrl();
      // With a null listener, auth errors and page-finished events are not reported here. Command
      // URLs go to UnveilCommandHandler with the prefix stripped, and links outside the prefix
      // open through an ACTION_VIEW intent.
      webView.setWebViewClient(new RestrictedWebViewClient(
          frontEndUrl.toString(), this, null,
          new UnveilCommandHandler(this)));
      // Shown before loading starts. chromeClient dismisses it once progress reaches the
      // threshold.
      progressSpinner.show();
      webView.loadUrl(frontEndUrl + HISTORY_PATH);
      setContentView(webView);
    }
  }

  @Override
  protected void onStop() {
    if (progressSpinner.isShowing()) {
      progressSpinner.dismiss();
    }
    if (webView != null) {
      webView.destroy();
      // Clearing the field lets onSaveInstanceState, onAuthSuccess and onStart tell that no view
      // is live.
      webView = null;
    }
    super.onStop();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // On the redirect paths webView is never assigned, and after onStop it is null.
    if (webView != null) {
      webView.saveState(outState);
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    super.onCreateOptionsMenu(menu);
    menu.add(0, MENU_ABOUT, 1, R.string.about_label).setIcon(
        R.drawable.menu_about);
    menu.add(0, MENU_NEW_SEARCH, 3, R.string.new_search_label).setIcon(
        R.drawable.menu_new_search);
    menu.add(0, MENU_DISABLE_HISTORY, 2, R.string.disable_history).setIcon(
        R.drawable.menu_disable_history);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean result = true;
    switch (item.getItemId()) {
      case MENU_ABOUT:
        startActivity(new Intent(this, AboutActivity.class));
        break;
      case MENU_DISABLE_HISTORY:
        // Stores the choice and leaves. A later onStart would redirect anyway, because
        // userWantsHistory now fails.
        application.setUserWantsHistory(false);
        finish();
        break;
      case MENU_NEW_SEARCH:
        startActivity(new Intent(this, CaptureActivity.class));
        break;
      default:
        result = super.onOptionsItemSelected(item);
    }
    return result;
  }

  @Override
  protected void onAuthSuccess() {
    // After a redirect or onStop there is no view, so a successful auth has nothing to reload.
    if (webView != null) {
      webView.reload();
    }
  }

  @Override
  protected void onAuthFailure() {
    finish();
  }

  @Override
  protected void onAuthTokenInvalidated() {
    Toast.makeText(this, R.string.history_not_enabled, Toast.LENGTH_LONG)
        .show();
    finish();
  }

  private final WebChromeClient chromeClient = new WebChromeClient() {
    @Override
    public void onProgressChanged(WebView view, int progress) {
      super.onProgressChanged(view, progress);
      // Progress runs from 0 to 100. At 15 the dialog is shown, and at 20 or more it is dismissed.
      // show is called again on every update below the threshold.
      if (progress < SPINNER_VISIBILITY_THRESHOLD) {
        progressSpinner.show();
      } else {
        progressSpinner.dismiss();
      }
    }

    private static final int SPINNER_VISIBILITY_THRESHOLD = 20;
  };

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    boolean result;
    // Back first steps through the WebView's page history. Only when there is no earlier page does
    // the activity's default key handling run.
    if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
      webView.goBack();
      result = true;
    } else {
      result = super.onKeyDown(keyCode, event);
    }
    return result;
  }
}
