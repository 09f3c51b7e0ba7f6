package com.google.android.apps.unveil;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ViewFlipper;

import com.google.android.apps.unveil.env.RequestTracker;
import com.google.android.apps.unveil.stubs.FrontEndStandIn;
import com.google.android.apps.unveil.stubs.ShadowPictureCamera;
import com.google.android.apps.unveil.ui.ProgressView;
import com.google.mobile_visual_search.VisualSearch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Capture and search: the first-run tour and history choice, a shutter press searching and showing
 * the results, the error paths, and sharing and the latency report from the results menu, through
 * the screens as the app joins them, with the front-end stand-in on port 80 and the camera
 * stand-in taking pictures made here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPictureCamera.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CaptureSearchTest {
  private UnveilApplication application;
  private SharedPreferences preferences;
  private FrontEndStandIn frontEnd;
  /** The results screen that the last shutter press opened. */
  private ActivityController<ResultsActivity> resultsScreen;

  @Before
  public void setUp() {
    application = (UnveilApplication) RuntimeEnvironment.getApplication();
    preferences = PreferenceManager.getDefaultSharedPreferences(application);
  }

  @After
  public void tearDown() {
    if (frontEnd != null) {
      frontEnd.stop();
    }
  }

  @Test
  public void firstStartTourAndHistoryChoice() {
    // No setShowFirstRunDialog(false) here, so create() alone makes capture finish and start the
    // tour, whose intent builds the FirstRunActivity.
    CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class).create().get();
    assertTrue(capture.isFinishing());
    FirstRunActivity tour = Robolectric.buildActivity(FirstRunActivity.class,
        shadowOf(capture).getNextStartedActivity()).setup().get();
    // Page 1's animation flips a frame every 3 s.
    ViewFlipper frames = tour.findViewById(R.id.first_run_animation_flipper);
    assertEquals(3, frames.getChildCount());
    // Seven seconds at one flip per 3 s gives two flips, from frame 0 to frame 2.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
    assertEquals(2, frames.getDisplayedChild());
    Button next = tour.findViewById(R.id.next_button);
    Button previous = tour.findViewById(R.id.previous_button);
    // On page 2 the previous button reads Previous; back on page 1 it reads Close, and pressing it
    // there finishes the tour without starting anything.
    next.performClick();
    assertEquals(View.VISIBLE, tour.findViewById(R.id.page_02).getVisibility());
    assertEquals(View.GONE, tour.findViewById(R.id.page_01).getVisibility());
    assertEquals(application.getString(R.string.previous), previous.getText().toString());
    previous.performClick();
    assertEquals(View.VISIBLE, tour.findViewById(R.id.page_01).getVisibility());
    assertEquals(application.getString(R.string.close), previous.getText().toString());
    previous.performClick();
    assertTrue(tour.isFinishing());
    assertNull(shadowOf(tour).getNextStartedActivity());

    // Closed early, the tour comes again at the next start; this time through to its end.
    capture = Robolectric.buildActivity(CaptureActivity.class).create().get();
    tour = Robolectric.buildActivity(FirstRunActivity.class,
        shadowOf(capture).getNextStartedActivity()).setup().get();
    // Four Next presses bring the tour to its end, where it starts the history choice screen.
    for (int page = 0; page < 4; page++) {
      tour.findViewById(R.id.next_button).performClick();
    }
    HistoryPreferenceActivity choice = Robolectric.buildActivity(HistoryPreferenceActivity.class,
        shadowOf(tour).getNextStartedActivity()).setup().get();
    Button done = choice.findViewById(R.id.enable_history_continue_button);
    // Continue stays disabled until a radio choice is made.
    assertFalse(done.isEnabled());
    choice.findViewById(R.id.enable_history_radio).performClick();
    done.performClick();
    assertTrue(application.userWantsHistory());
    assertFalse(application.shouldShowFirstRunActivity());
    // The choice screen's next intent leads back to capture, which now stays open with its shutter
    // because the first run is recorded as done.
    capture = Robolectric.buildActivity(CaptureActivity.class,
        shadowOf(choice).getNextStartedActivity()).setup().get();
    assertFalse(capture.isFinishing());
    assertNotNull(capture.findViewById(R.id.shutter_button));
  }

  @Test
  public void shutterSearchesAndShowsResults() throws Exception {
    // The mock location preferences give a fixed position, which the results page echoes with an
    // accuracy of 1.0 m.
    preferences.edit().putBoolean(application.getString(R.string.enable_mock_location_key), true)
        .putString(application.getString(R.string.mock_latitude_key), "47.5")
        .putString(application.getString(R.string.mock_longitude_key), "-122.25").commit();
    SensorManager sensors = (SensorManager) application.getSystemService(Activity.SENSOR_SERVICE);
    // An accelerometer is added so that the capture screen can read the device tilt from sensor
    // events.
    Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    shadowOf(sensors).addSensor(accelerometer);
    startFrontEnd(0);
    CaptureActivity capture = capture();
    // Held on its side: gravity along the screen's width, so the picture is turned upright.
    shadowOf(sensors).sendSensorEventToListeners(
        SensorEventBuilder.newBuilder(accelerometer, new float[] {9.8f, 0, 0}).build());

    ShadowWebView.LoadDataWithBaseURL page = waitForPage(shoot(capture));
    assertEquals("http://localhost/", page.baseUrl);
    assertTrue(page.data, page.data.contains("Image 0: 240x320"));
    assertTrue(page.data, page.data.contains("Orientation: TWO_SEVENTY_DEGREES"));
    assertTrue(page.data, page.data.contains("Location: 47.5, -122.25 (accuracy 1.0 m)"));
  }

  @Test
  public void errorPaths() throws Exception {
    // A user who keeps history: the capture screen takes the account's token.
    preferences.edit().putBoolean(application.getString(R.string.user_wants_history_key), true)
        .commit();
    // A shadow account holds an SID token of old, which the capture screen takes into the
    // application's auth state when history is on.
    AccountManager accounts = AccountManager.get(application);
    Account account = new Account("user@example.com", "com.google");
    shadowOf(accounts).addAccount(account);
    shadowOf(accounts).addAuthenticator("com.google");
    accounts.setAuthToken(account, "SID", "old");
    startFrontEnd(2);
    CaptureActivity capture = capture();
    assertEquals("old", application.getAuthState().getAuthToken());

    // The front end serves version 2 and later: the market dialog.
    ResultsActivity results = shoot(capture);
    AlertDialog dialog = waitForDialog();
    assertEquals(application.getString(R.string.client_too_old),
        shadowOf(dialog).getMessage().toString());
    // The positive button opens the market link and finishes the results screen.
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    Intent market = shadowOf(results).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, market.getAction());
    assertEquals(application.getString(R.string.market_link), market.getDataString());
    assertTrue(results.isFinishing());

    // The front end down: the retry dialog.
    frontEnd.stop();
    // With nothing listening, the request cannot connect and the results screen offers a retry
    // under the connection problem title.
    ResultsActivity retried = shoot(capture);
    dialog = waitForDialog();
    assertEquals(application.getString(R.string.connection_problem),
        shadowOf(dialog).getTitle().toString());

    // Up again, a request it refuses (no picture): the retry dialog again.
    dialog.dismiss();
    startFrontEnd(0);
    retried.sendRequest(VisualSearch.VisualSearchRequest.newBuilder().build());
    waitForDialog();

    // Try again, and the front end rejects the token: invalidated, signed in anew, sent again.
    frontEnd.rejectSid("old");
    // getNextStartedActivityForResult removes each entry as it returns it, so the loop ends once
    // the queue is empty.
    while (shadowOf(retried).getNextStartedActivityForResult() != null) {
      // Forgets the screens started so far, so that the next is the sign-in.
    }
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    waitFor(() -> shadowOf(retried).peekNextStartedActivityForResult() != null);
    // After invalidation, no cached SID token is left for the account.
    assertNull(accounts.peekAuthToken(account, "SID"));
    // The full-screen sign-in stops the results screen, which starts again under its answer.
    resultsScreen.pause().stop().restart();
    // The sign-in answer carries the token new under KEY_AUTHTOKEN; resume then lets the screen
    // send its request again.
    shadowOf(retried).receiveResult(shadowOf(retried).getNextStartedActivityForResult().intent,
        Activity.RESULT_OK, new Intent().putExtra(AccountManager.KEY_AUTHTOKEN, "new"));
    resultsScreen.resume();
    // The resent request succeeds, with the picture unrotated at 320x240 because no sensor event
    // was sent in this test, and the new token is now the application's.
    assertTrue(waitForPage(retried).data.contains("Image 0: 320x240"));
    assertEquals("new", application.getAuthState().getAuthToken());
  }

  @Test
  public void shareAndLatencyReportFromResultsMenu() throws Exception {
    startFrontEnd(0);
    CaptureActivity capture = capture();
    // The debug view, turned on in the capture screen's settings, gives the Latency item.
    Menu settingsMenu = shadowOf(capture).getOptionsMenu();
    // Opens settings through capture's settings menu item; performIdentifierAction returns true
    // only when the item was handled.
    assertTrue(settingsMenu.performIdentifierAction(item(settingsMenu, R.string.settings_label), 0));
    PreferenceActivity settings = Robolectric.buildActivity(PreferenceActivity.class,
        shadowOf(capture).getNextStartedActivity()).setup().get();
    // The preference's order is used as its row position, and clicking that row turns the debug
    // view on.
    settings.getListView().performItemClick(null, settings.findPreference(
        application.getString(R.string.enable_debug_view_key)).getOrder(), 0);
    assertTrue(application.enableDebugView());
    // Shooting only after the toggle means the results screen is built with the debug view, which
    // gives the Latency item.
    ResultsActivity results = shoot(capture);
    waitForPage(results);
    Menu menu = shadowOf(results).getOptionsMenu();

    ShadowContentResolver resolver = shadowOf(application.getContentResolver());
    // Robolectric's resolver numbers the rows it inserts from 1.
    Uri saved = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1);
    // Sharing writes the picture into the media store; the stream registered for row 1 catches
    // those bytes so they can be compared with the application's image data.
    ByteArrayOutputStream gallery = new ByteArrayOutputStream();
    resolver.registerOutputStream(saved, gallery);
    assertTrue(menu.performIdentifierAction(item(menu, R.string.share_label), 0));
    // The chooser is started asynchronously, hence the wait.
    waitFor(() -> shadowOf(results).peekNextStartedActivity() != null);
    Intent chooser = shadowOf(results).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    assertEquals("image/jpeg", send.getType());
    // The shared stream is the media store row just written, and its bytes equal the query
    // picture.
    assertEquals(saved, send.getParcelableExtra(Intent.EXTRA_STREAM));
    assertArrayEquals(application.getImageData(), gallery.toByteArray());

    // The page finishing sends the latency report; its answer brings new tracing cookies.
    RequestTracker tracker = application.getRequestTracker();
    // Three cookies are already in the jar after the search; taking them all means the next count
    // sees only what the report's answer brings.
    assertEquals(3, takeCookies(tracker));
    WebView page = (WebView) content(results);
    shadowOf(page).getWebViewClient().onPageFinished(page, "http://localhost/");
    // A one-element array lets the lambda add up cookies across polls, since a local captured by a
    // lambda must be effectively final.
    int[] cookies = {0};
    // Polls until any cookies arrive, summing each batch; the report's answer brings three.
    waitFor(() -> (cookies[0] += takeCookies(tracker)) > 0);
    assertEquals(3, cookies[0]);
    assertTrue(menu.performIdentifierAction(item(menu, R.string.latency_label), 0));
    // The Latency item shows a dialog whose message lists the upload figures.
    AlertDialog report = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals(application.getString(R.string.latency_message),
        shadowOf(report).getTitle().toString());
    String figures = shadowOf(report).getMessage().toString();
    // (?s) lets .* span lines, and [1-9][0-9]* requires a positive byte count with no leading
    // zero; 512x384 is the query size.
    assertTrue(figures, figures.matches(
        "(?s).*\nImage size: 512x384\nImage quality: 75\nBytes up: [1-9][0-9]*\n.*"));
  }

  /**
   * Request numbers keep counting across takeCookies calls, so no number is reused within a test.
   */
  private int requestNum = 1000;

  /** Takes the tracing cookies in the jar, one a request, as new requests do. */
  private int takeCookies(RequestTracker tracker) {
    // Each begun request takes one cookie if any is left, and the first request that gets none
    // ends the loop without being counted: with 3 in the jar, requests 1001 to 1003 get cookies,
    // 1004 gets null, and 3 is returned.
    for (int taken = 0; ; taken++) {
      tracker.beginRequest(++requestNum);
      if (tracker.getTracingCookieForRequest(requestNum) == null) {
        return taken;
      }
    }
  }

  /** The id of the menu item with this title. */
  private int item(Menu menu, int title) {
    // Matches by visible title rather than by id; a title that is not found fails the test.
    for (int i = 0; i < menu.size(); i++) {
      if (menu.getItem(i).getTitle().toString().equals(application.getString(title))) {
        return menu.getItem(i).getItemId();
      }
    }
    throw new AssertionError("No menu item " + application.getString(title));
  }

  /**
   * Restarts the application on the stand-in, past the first run, and opens the camera on a
   * 320x240 picture.
   */
  private CaptureActivity capture() throws Exception {
    preferences.edit().putBoolean(application.getString(R.string.use_dev_front_end_key), true)
        .putString(application.getString(R.string.dev_front_end_prefix_key), "localhost").commit();
    // onCreate is called again by hand so that the application rebuilds its state from the
    // preferences just written.
    application.onCreate();
    application.setShowFirstRunDialog(false);
    Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(Color.BLUE);
    Paint paint = new Paint();
    paint.setColor(Color.YELLOW);
    new Canvas(bitmap).drawCircle(160, 120, 60, paint);
    File jpeg = File.createTempFile("picture", ".jpg");
    jpeg.deleteOnExit();
    try (FileOutputStream out = new FileOutputStream(jpeg)) {
      assertTrue(bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out));
    }
    ShadowPictureCamera.setPicture(jpeg);
    CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class).setup().get();
    SurfaceView preview = capture.findViewById(R.id.camera_preview);
    // As in the companions test, the preview surface callbacks are fired by hand to open the
    // camera.
    for (SurfaceHolder.Callback callback
        : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
      callback.surfaceCreated(preview.getHolder());
    }
    return capture;
  }

  /**
   * Presses the shutter and opens the results screen the capture screen asks for, which shows
   * the progress view once started.
   */
  private ResultsActivity shoot(CaptureActivity capture) {
    capture.findViewById(R.id.shutter_button).performClick();
    // The click starts the results screen by intent; it is built from that intent, checked for the
    // progress view after start, then taken through the rest of its lifecycle.
    resultsScreen = Robolectric.buildActivity(ResultsActivity.class,
        shadowOf(capture).getNextStartedActivity()).create().start();
    assertTrue(content(resultsScreen.get()) instanceof ProgressView);
    return resultsScreen.postCreate(null).resume().visible().get();
  }

  private void startFrontEnd(int minimumVersionCode) throws Exception {
    frontEnd = new FrontEndStandIn(80, minimumVersionCode);
    frontEnd.start();
  }

  private static View content(Activity activity) {
    ViewGroup root = activity.findViewById(android.R.id.content);
    // Returns null while the screen has set no content, so polling callers see no view rather than
    // an exception.
    return root.getChildCount() == 0 ? null : root.getChildAt(0);
  }

  private static ShadowWebView.LoadDataWithBaseURL waitForPage(Activity results)
      throws InterruptedException {
    // Waits until the content has switched from the progress view to a WebView and that view has
    // been given page data.
    waitFor(() -> content(results) instanceof WebView
        && shadowOf((WebView) content(results)).getLastLoadDataWithBaseURL() != null);
    return shadowOf((WebView) content(results)).getLastLoadDataWithBaseURL();
  }

  private static AlertDialog waitForDialog() throws InterruptedException {
    // Waits for the newest dialog to be showing, so an earlier dismissed dialog is not taken.
    waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
        && ShadowAlertDialog.getLatestAlertDialog().isShowing());
    return ShadowAlertDialog.getLatestAlertDialog();
  }

  /** Runs the main looper until the condition holds, for at most ten seconds. */
  private static void waitFor(BooleanSupplier condition) throws InterruptedException {
    // 200 rounds of idle plus a 50 ms sleep make the ten seconds; idle delivers what was posted,
    // and the sleep gives work off the main looper time to finish.
    for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
    // The final assertion fails the test if the condition never held.
    assertTrue(condition.getAsBoolean());
  }
}
