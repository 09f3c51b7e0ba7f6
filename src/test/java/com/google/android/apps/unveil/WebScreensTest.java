package com.google.android.apps.unveil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Contacts;
import android.provider.ContactsContract.Intents.Insert;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;

/**
 * The screens that show front-end pages: search history, the web commands of a results page, and
 * place results. The app points at the front end on this machine; WebViews load nothing here, so
 * what they are asked to load is checked.
 */
@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {
  /**
   * This matches the dev prefix "localhost" that setUp stores, from which the app builds its
   * front-end URL.
   */
  private static final String FRONT_END = "http://localhost/";

  private UnveilApplication application;
  private Account account = new Account("user@example.com", "com.google");
  private AccountManager accounts;

  @Before
  public void setUp() {
    application = (UnveilApplication) RuntimeEnvironment.getApplication();
    // The edit is committed before onCreate because onCreate reads the front-end URL from these
    // preferences.
    PreferenceManager.getDefaultSharedPreferences(application).edit()
        .putBoolean(application.getString(R.string.use_dev_front_end_key), true)
        .putString(application.getString(R.string.dev_front_end_prefix_key), "localhost")
        .commit();
    application.onCreate();
    // Marking the first run as seen keeps shouldShowFirstRunActivity false for every screen these
    // tests start.
    application.setShowFirstRunDialog(false);
    application.setUserWantsHistory(true);
    accounts = AccountManager.get(application);
    // The shadow account manager holds one account of this type, so its SID token "sid-1" is what
    // signing in yields.
    shadowOf(accounts).addAccount(account);
    shadowOf(accounts).addAuthenticator("com.google");
    accounts.setAuthToken(account, "SID", "sid-1");
  }

  @Test
  public void historyShownWhenWantedAndSignedIn() {
    // The capture screen signs in with the account's token.
    Robolectric.buildActivity(CaptureActivity.class).setup();
    // The token arrives through an account manager callback on the main looper, so the looper must
    // run before the token is checked.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("sid-1", application.getAuthState().getAuthToken());

    // History from the results menu: the front end's history page.
    Activity history = historyFromResultsMenu();
    assertEquals(FRONT_END + "history", shadowOf(webViewOf(history)).getLastLoadedUrl());

    // Disable history (Menu.FIRST + 1) turns it off and signs out.
    shadowOf(history).clickMenuItem(2);
    assertFalse(application.userWantsHistory());
    assertNull(application.getAuthState().getAuthToken());
    assertTrue(history.isFinishing());

    // Not wanted: a toast, and back to the capture screen.
    history = historyFromResultsMenu();
    assertEquals(application.getString(R.string.history_not_enabled),
        ShadowToast.getTextOfLatestToast());
    assertEquals(CaptureActivity.class.getName(),
        shadowOf(history).getNextStartedActivity().getComponent().getClassName());
    assertTrue(history.isFinishing());
  }

  @Test
  public void retryAuthWithHistoryTurnedOffClosesHistory() {
    application.getAuthState().setAuthToken("sid-1");
    Activity history = Robolectric.buildActivity(SearchHistoryActivity.class).setup().get();
    // History is turned off only after the screen is built, so the screen opens and retry_auth is
    // what finds history off.
    application.setUserWantsHistory(false);
    WebView webView = webViewOf(history);
    shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView,
        FRONT_END + "visualsearch_cmd_retry_auth");
    assertNull(application.getAuthState().getAuthToken());
    assertEquals(application.getString(R.string.history_not_enabled),
        ShadowToast.getTextOfLatestToast());
    assertTrue(history.isFinishing());
  }

  @Test
  public void historyAndPlaceScreensSaveTheirStateAfterStop() {
    application.getAuthState().setAuthToken("sid-1");
    Intent place = new Intent(application, PlaceResultActivity.class)
        .putExtra(PlaceResultActivity.EXTRA_RESULTS_HTML, "<p>Places</p>");
    // Home: at the manifest's target the platform saves the state after onStop.
    // The window's own state is saved too.
    Bundle history = new Bundle();
    // The activity is paused and stopped before its state is saved, in the order the comment above
    // describes.
    Robolectric.buildActivity(SearchHistoryActivity.class).setup().pause().stop()
        .saveInstanceState(history);
    assertTrue(history.containsKey("android:viewHierarchyState"));
    Bundle places = new Bundle();
    Robolectric.buildActivity(PlaceResultActivity.class, place).setup().pause().stop()
        .saveInstanceState(places);
    assertTrue(places.containsKey("android:viewHierarchyState"));
  }

  @Test
  public void webCommandsOfAResultsPage() {
    application.getAuthState().setAuthToken("sid-1");
    // This screen is restored from saved state, so its page comes from the bundle and not from a
    // new search.
    Activity results = restoredResults();
    ShadowActivity shadow = shadowOf(results);
    WebView webView = webViewOf(results);
    WebViewClient client = shadowOf(webView).getWebViewClient();

    // A true result means the client handled the URL itself. The first phone goes to PHONE and the
    // second to SECONDARY_PHONE, and %20 is decoded to a space.
    assertTrue(client.shouldOverrideUrlLoading(webView, FRONT_END
        + "visualsearch_cmd_add_contact?name=Ada%20Lovelace&phone=555-0100&phone=555-0101"
        + "&email=ada@example.com&mailing_address=12%20Main%20St"));
    Intent contact = shadow.getNextStartedActivity();
    assertEquals(Intent.ACTION_INSERT, contact.getAction());
    assertEquals(Contacts.People.CONTENT_URI, contact.getData());
    assertEquals("Ada Lovelace", contact.getStringExtra(Contacts.People.NAME));
    assertEquals("555-0100", contact.getStringExtra(Insert.PHONE));
    assertEquals("555-0101", contact.getStringExtra(Insert.SECONDARY_PHONE));
    assertEquals("ada@example.com", contact.getStringExtra(Insert.EMAIL));
    assertEquals("12 Main St", contact.getStringExtra(Insert.POSTAL));

    client.shouldOverrideUrlLoading(webView, FRONT_END + "visualsearch_cmd_new_search");
    assertStarted(CaptureActivity.class, shadow);
    client.shouldOverrideUrlLoading(webView, FRONT_END + "visualsearch_cmd_history");
    assertStarted(SearchHistoryActivity.class, shadow);

    // A page of the front end loads in place; an outside link opens the browser.
    client.shouldOverrideUrlLoading(webView, FRONT_END + "more");
    assertEquals(FRONT_END + "more", shadowOf(webView).getLastLoadedUrl());
    client.shouldOverrideUrlLoading(webView, "http://example.com/page");
    Intent browser = shadow.getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, browser.getAction());
    assertEquals("http://example.com/page", browser.getDataString());

    // retry_auth and a 400 for the page each drop the token and ask the account manager for a new
    // one, which here asks the user to sign in again; a 400 for a part of the page does not.
    client.shouldOverrideUrlLoading(webView, FRONT_END + "visualsearch_cmd_retry_auth");
    renewToken(shadow, "sid-2");
    WebResourceResponse badRequest =
        new WebResourceResponse("text/html", "UTF-8", 400, "Bad Request", null, null);
    // request(false) is a part of the page, so this 400 keeps the token "sid-2".
    client.onReceivedHttpError(webView, request(false), badRequest);
    assertEquals("sid-2", application.getAuthState().getAuthToken());
    // request(true) is the page itself, so this 400 drops the token and starts another sign-in.
    client.onReceivedHttpError(webView, request(true), badRequest);
    renewToken(shadow, "sid-3");

    application.setUserWantsHistory(false);
    // With history off, the history command opens the history settings instead of the history
    // page.
    client.shouldOverrideUrlLoading(webView, FRONT_END + "visualsearch_cmd_history");
    assertStarted(HistoryPreferenceActivity.class, shadow);
  }

  @Test
  public void placeResultsCarryTheTopResultOrFinish() {
    Intent intent = new Intent(application, PlaceResultActivity.class)
        .putExtra(PlaceResultActivity.EXTRA_RESULTS_HTML, "<p>Places</p>")
        .putExtra(PlaceResultActivity.EXTRA_RESULT_INDEX, 3);
    Activity places = Robolectric.buildActivity(PlaceResultActivity.class, intent).setup().get();
    // Index 3 becomes the top_result_id query on the front-end base URL, and the HTML is loaded as
    // data under that URL.
    assertEquals(FRONT_END + "?top_result_id=3",
        shadowOf(webViewOf(places)).getLastLoadDataWithBaseURL().baseUrl);
    assertEquals("<p>Places</p>",
        shadowOf(webViewOf(places)).getLastLoadDataWithBaseURL().data);

    intent.removeExtra(PlaceResultActivity.EXTRA_RESULTS_HTML);
    // Without the results HTML, the place screen finishes at once.
    assertTrue(Robolectric.buildActivity(PlaceResultActivity.class, intent).setup().get()
        .isFinishing());
  }

  /** A results screen brought back with its page, as after its process was killed. */
  private Activity restoredResults() {
    Bundle saved = new Bundle();
    saved.putString("results", "<p>Results</p>");
    // setup(saved) passes the bundle to onCreate as the saved state. Its "results" entry holds the
    // page.
    return Robolectric.buildActivity(ResultsActivity.class).setup(saved).get();
  }

  /** Opens history from the results menu (its history item is 3), as the app does. */
  private Activity historyFromResultsMenu() {
    Activity results = restoredResults();
    shadowOf(results).clickMenuItem(3);
    Intent intent = shadowOf(results).getNextStartedActivity();
    return Robolectric.buildActivity(SearchHistoryActivity.class, intent).setup().get();
  }

  private void renewToken(ShadowActivity shadow, String newToken) {
    assertNull(application.getAuthState().getAuthToken());
    assertNull(accounts.peekAuthToken(account, "SID"));
    // Running the main looper lets the account manager answer, and its answer here starts a
    // sign-in for result.
    shadowOf(Looper.getMainLooper()).idle();
    ShadowActivity.IntentForResult signIn = shadow.getNextStartedActivityForResult();
    assertEquals(AuthenticatedActivity.SIGNIN_REQUEST_CODE, signIn.requestCode);
    // The account manager and the returned result both carry the new token before the result is
    // delivered.
    accounts.setAuthToken(account, "SID", newToken);
    shadow.receiveResult(signIn.intent, Activity.RESULT_OK,
        new Intent().putExtra(AccountManager.KEY_AUTHTOKEN, newToken));
    assertEquals(newToken, application.getAuthState().getAuthToken());
  }

  /** A request of the page itself or of a part of it, as the WebView reports it. */
  private static WebResourceRequest request(boolean forMainFrame) {
    // Every method of this proxy returns forMainFrame, so only boolean methods such as
    // isForMainFrame may be called on it. Any other non-void return type fails with a
    // ClassCastException.
    return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
        new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> forMainFrame);
  }

  private static WebView webViewOf(Activity activity) {
    // The WebView is the first child of the content view.
    return (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
  }

  private static void assertStarted(Class<?> screen, ShadowActivity shadow) {
    assertEquals(screen.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
  }
}
