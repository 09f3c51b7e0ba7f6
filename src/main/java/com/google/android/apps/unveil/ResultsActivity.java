/*
 * Builds a visual search request from the launching intent and the application's current image,
 * sends it to the server, and shows the returned HTML in a WebView. MakeRequestTask assembles the
 * request off the main thread, then starts the network send and a SaveQueryImageTask side by side.
 * The requestSent and imageSaved flags act as two gates, and whichever of the response or the save
 * finishes second calls showResults. After the page finishes loading, onPageFinished closes the
 * request's timing intervals and may send a latency report whose result the debug menu can
 * display. The last HTML is kept in the saved instance state so a recreated activity can show it
 * again without querying.
 */
package com.google.android.apps.unveil;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.google.android.apps.unveil.barcode.Barcode;
import com.google.android.apps.unveil.env.ImageSaver;
import com.google.android.apps.unveil.env.ImageUtils;
import com.google.android.apps.unveil.env.LastImageContentProvider;
import com.google.android.apps.unveil.env.LogManager;
import com.google.android.apps.unveil.env.RequestTracker;
import com.google.android.apps.unveil.env.Stopwatch;
import com.google.android.apps.unveil.env.UnveilCommandHandler;
import com.google.android.apps.unveil.env.UnveilLogger;
import com.google.android.apps.unveil.network.AsyncUnveilConnector;
import com.google.android.apps.unveil.network.UnveilResponse;
import com.google.android.apps.unveil.protocol.QueryPipeline;
import com.google.android.apps.unveil.sensors.CameraManager;
import com.google.android.apps.unveil.ui.ProgressView;
import com.google.mobile_visual_search.Common;
import com.google.mobile_visual_search.ImageAnnotations;
import com.google.mobile_visual_search.LatencyRecords;
import com.google.mobile_visual_search.LogLatency;
import com.google.mobile_visual_search.StatusCode;
import com.google.mobile_visual_search.VisualSearch;
import com.google.protobuf.ByteString;

import java.io.IOException;
import java.net.URL;

/**
 * The activity for the loading and display of search results. The primary
 * functionality is to select a query image and send it to the server. Before
 * results are received, a loading message is shown to the user. When results
 * are received, they are rendered in a WebView. We also integrate with the
 * WebView client to support communication from the WebView to this activity.
 */
public class ResultsActivity extends AuthenticatedActivity
    implements RestrictedWebViewClient.RestrictedWebViewClientListener  {
  /**
   * Item ids for the options menu; onOptionsItemSelected dispatches on them, and MENU_HISTORY is
   * also looked up to add or remove the history entry.
   */
  private static final int MENU_ABOUT = 1;
  private static final int MENU_SHARE = 2;
  private static final int MENU_HISTORY = 3;
  private static final int MENU_NEW_SEARCH = 4;
  private static final int MENU_LATENCY = 5;

  /**
   * Ids passed to showDialog and built by onCreateDialog; an id with no case there yields a null
   * dialog.
   */
  private static final int DIALOG_RETRY = 1;
  private static final int DIALOG_SAVING = 2;
  private static final int DIALOG_SAVE_FAIL = 3;
  private static final int DIALOG_CLIENT_TOO_OLD = 4;

  /**
   * Key under which lastHtmlResult is saved in onSaveInstanceState and read back in onCreate.
   */
  private static final String BUNDLE_HTML_RESULTS = "results";

  /** Not a valid image ID for being saved. */
  private static final long NO_IMAGE_ID = -1;

  private final UnveilLogger logger = new UnveilLogger("ResultsActivity");

  /**
   * Id of the image whose request this instance last started; onStart compares it with the
   * intent's id so the same image is not queried twice.
   */
  private long currentImageId = NO_IMAGE_ID;
  private WebView webView;

  /**
   * Set by showResults: true for fresh server results and false for redisplayed stored HTML, so
   * only a fresh load triggers a latency report in onPageFinished.
   */
  private boolean shouldSendLatencyReport;
  // Avoids retrying endless, retries queue up otherwise
  private int numberOfAuthRetries;
  /**
   * With a limit of 5, auth errors one to five each lead to an automatic retry in onAuthSuccess,
   * and the sixth shows the retry dialog instead.
   */
  private static final int MAX_AUTH_RETRIES = 5;

  private UnveilApplication application;
  /**
   * Kept so retries resend the same request without rebuilding it; stays null until the first
   * MakeRequestTask finishes, and a retry then only shows a toast.
   */
  private VisualSearch.VisualSearchRequest lastRequest;
  /**
   * HTML of the last successful response; survives activity recreation through the bundle and is
   * redisplayed by onStart when set.
   */
  private String lastHtmlResult;
  private URL frontendUrl;
  /**
   * Held so onStop can cancel the request build if the screen goes away.
   */
  private MakeRequestTask currentMakeRequestTask;
  /**
   * Null until onCreateOptionsMenu runs; updateHistoryOnOptionsMenu does nothing while it is null.
   */
  private Menu menu;
  /**
   * Shown while the request is built and sent; replaced by the WebView once results are shown.
   */
  private ProgressView progressView;

  @Override
  protected void onCreate(Bundle icicle) {
    logger.v("onCreate" + (icicle != null ? ", has bundle" : ""));
    super.onCreate(icicle);

    // Cache the application-wide objects.
    application = (UnveilApplication) getApplication();
    imageSaver = application.getImageSaver();
    logManager = application.getLogManager();
    requestTracker = application.getRequestTracker();
    frontendUrl = application.getFrontEndUrl();
    // One stopwatch serves every request: sendRequest resets and starts it, and a successful
    // response stops it.
    networkTimeInterval = new Stopwatch();

    // Create the progress view.
    progressView = new ProgressView(this);
    progressView.setCancelClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Cancel closes the screen; onStop then cancels any request build still pending.
        finish();
      }
    });

    // If we're restarting after our application process has been killed
    // then show the last results. Otherwise, onStart will start a new
    // request.
    if (icicle != null) {
      // With stored HTML restored here, onStart shows it instead of starting a new query.
      lastHtmlResult = icicle.getString(BUNDLE_HTML_RESULTS);
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // May store null when no results have arrived yet; a restore then leaves lastHtmlResult null
    // and onStart takes the new-query path.
    outState.putString(BUNDLE_HTML_RESULTS, lastHtmlResult);
  }

  @Override
  protected void onStart() {
    logger.v("onStart");
    super.onStart();

    // End the start-up interval and begin timing the rendering of results.
    requestTracker.endInterval(
        requestTracker.getCurrentSingleShotRequestNum(), RequestTracker.START_WEB);
    requestTracker.beginInterval(
        requestTracker.getCurrentSingleShotRequestNum(), RequestTracker.WEBVIEW_TO_RENDER);

    // Initialize the WebView.
    webView = new WebView(this);
    // A new WebView is made on each start because onStop destroys the previous one; this activity
    // is passed as the listener whose onPageFinished and onAuthError are implemented below.
    webView.setWebViewClient(new RestrictedWebViewClient(
        frontendUrl.toString(), this, this, new UnveilCommandHandler(this)));
    webView.setLayoutParams(new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.FILL_PARENT,
        ViewGroup.LayoutParams.FILL_PARENT));

    WebSettings settings = webView.getSettings();
    settings.setJavaScriptEnabled(true);
    // Appends the app id to the WebView's default user agent, separated by a space.
    settings.setUserAgentString(settings.getUserAgentString()
        + " " + Constants.USER_AGENT_APP_ID);

    // If we're not coming back from being killed, then check the intent for
    // a new query, otherwise, show the last HTML result.
    if (lastHtmlResult != null) {
      // False so a redisplay of stored HTML does not send another latency report.
      showResults(lastHtmlResult, false);
    } else {
      // Found a new query, make a server request.
      Intent intent = getIntent();
      if (Constants.ACTION_NEW_QUERY.equals(intent.getAction())) {
        // A missing extra gives NO_IMAGE_ID, which fails the check below unless the application's
        // id is also -1.
        long imageId = intent.getLongExtra(Constants.EXTRA_IMAGE_ID, NO_IMAGE_ID);
        // Only start a request for the application's current image, and only
        // if it is not already being shown.
        if (application.getImageId() == imageId && currentImageId != imageId) {
          currentMakeRequestTask = new MakeRequestTask(intent, imageId);
          currentMakeRequestTask.execute();
        } else {
          logger.d("started, but already showing image.");
        }
      }
    }

    // Runs on every start so the history item follows the current preference even when the menu
    // already exists.
    updateHistoryOnOptionsMenu();
  }

  @Override
  protected void onStop() {
    super.onStop();

    // A cancelled MakeRequestTask skips onPostExecute, so no request is sent for a screen that has
    // stopped.
    cancelCurrentRequest();

    webView.destroy();
    // Nulled so showResults can tell the view is gone and skip loading into it.
    webView = null;
  }

  @Override
  protected void onAuthSuccess() {
    // On success, retry
    if (numberOfAuthRetries <= MAX_AUTH_RETRIES) {
      retryLastRequest();
    } else {
      showDialog(DIALOG_RETRY);
    }
  }

  @Override
  protected void onAuthFailure() {
    // A failed authentication ends the screen, as no request can be made without it.
    finish();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    super.onCreateOptionsMenu(menu);
    this.menu = menu;
    MenuItem mi;
    // The third argument orders the items, so the menu reads About (1), Share (2), History (3),
    // New Search (4), Latency (5), whatever the order of the add calls.
    mi = menu.add(0, MENU_ABOUT, 1, R.string.about_label);
    mi.setIcon(R.drawable.menu_about);
    mi = menu.add(0, MENU_NEW_SEARCH, 4, R.string.new_search_label);
    mi.setIcon(R.drawable.menu_new_search);
    mi = menu.add(0, MENU_SHARE, 2, R.string.share_label);
    mi.setIcon(R.drawable.menu_share);
    // The latency entry exists only when the application enables its debug view.
    if (application.enableDebugView()) {
      menu.add(0, MENU_LATENCY, 5, R.string.latency_label);
    }
    // Adds the history item here as well, because onStart may have run before the menu existed.
    updateHistoryOnOptionsMenu();
    return true;
  }

  /** Creates the error dialogs. */
  @Override
  protected Dialog onCreateDialog(int id) {
    ProgressDialog progressDialog;
    AlertDialog.Builder builder;
    AlertDialog alert;
    switch (id) {

      case DIALOG_RETRY:
        builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.connection_problem);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setPositiveButton(R.string.try_again,
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                // A retry chosen by the user starts with a fresh budget of automatic auth retries.
                numberOfAuthRetries = 0;
                retryLastRequest();
              }
            });
        builder.setNegativeButton(R.string.cancel,
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                dismissDialog(DIALOG_RETRY);
                finish();
              }
            });
        alert = builder.create();
        break;

      case DIALOG_SAVING:
        progressDialog = new ProgressDialog(this);
        // Not cancelable, so only SaveAndShareTask.onPostExecute dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.saving));
        alert = progressDialog;
        break;

      case DIALOG_SAVE_FAIL:
        builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.save_problem);
        builder.setMessage(R.string.save_problem_message);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setPositiveButton(R.string.ok,
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                dismissDialog(DIALOG_SAVE_FAIL);
              }
          });
        alert = builder.create();
        break;

      case DIALOG_CLIENT_TOO_OLD:
        builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.client_too_old);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        // The user must pick a button, and both buttons close the screen.
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.go_to_market,
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int id) {
                Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                // Opens the store link held in the string resources, then closes this screen.
                marketIntent.setData(Uri.parse(getString(R.string.market_link)));
                startActivity(marketIntent);
                finish();
              }
        });
        builder.setNegativeButton(R.string.cancel,
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int id) {
                finish();
              }
        });

        alert = builder.create();
        break;

      default:
        // Unknown ids produce no dialog.
        alert = null;
    }
    return alert;
  }

  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {
    switch (item.getItemId()) {
      case MENU_ABOUT:
        startActivity(new Intent(this, AboutActivity.class));
        return true;
      case MENU_NEW_SEARCH:
        startActivity(new Intent(this, CaptureActivity.class));
        return true;
      case MENU_HISTORY:
        startActivity(new Intent(this, SearchHistoryActivity.class));
        return true;
      case MENU_SHARE:
        SaveAndShareTask task = new SaveAndShareTask();
        // The image data may be null; SaveAndShareTask then reads the image back from
        // LAST_IMAGE_URI.
        task.execute(application.getImageData());
        return true;
      case MENU_LATENCY:
        showLatencyReport();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  private void showLatencyReport() {
    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
    dialogBuilder.setTitle(R.string.latency_message);
    dialogBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
      }
    });
    // lastLatencyLog is set only by sendLogLatency, so before any report has been sent this shows
    // a toast and no dialog.
    if (lastLatencyLog == null) {
      Toast.makeText(this, "No latency log to display", Toast.LENGTH_LONG).show();
      return;
    }
    VisualSearch.UserLocation loc = lastRequest.getUserLocation();
    LatencyRecords.MobileNetwork network = lastLatencyLog.getMobileNetwork();
    // The image size and quality lines come from the static CameraManager.normalQuality settings,
    // not from the image actually sent.
    dialogBuilder.setMessage(String.format("App start time: %f\n" +
                                           "Network time: %f\n" +
                                           "End to end time: %f\n" +
                                           "Image size: %dx%d\n" +
                                           "Image quality: %d\n" +
                                           "Bytes up: %d\n" +
                                           "Bytes down (after inflate): %d\n" +
                                           "Network type: %s\n" +
                                           "Signal strength: %d\n" +
                                           "LatLng accuracy: %f\n" +
                                           "Lat:Long: %f:%f\n" +
                                           "Server time: %f",
        lastLatencyLog.getAppStartupTimeSecs(),
        lastLatencyLog.getNetworkSecs(),
        lastLatencyLog.getEndToEndSecs(),
        CameraManager.normalQuality.desiredMajorAxisLength,
        CameraManager.normalQuality.desiredMinorAxisLength,
        CameraManager.normalQuality.recompressJpegQuality,
        lastLatencyLog.getRequestBytes(),
        lastLatencyLog.getResponseBytes(),
        (network == null || network.getNetworkType() == null ? "" : network.getNetworkType().name()),
        network != null ? network.getSignalStrength() : "none",
        loc != null ? loc.getLatLngAccuracyMeters() : "none",
        loc != null ? loc.getLatDegrees() : "none",
        loc != null ? loc.getLngDegrees() : "none",
        lastServerTime));
    AlertDialog alert = dialogBuilder.create();
    alert.show();
  }

  private void retryLastRequest() {
    // Retrying needs a built request; a request that was never built cannot be rebuilt here.
    if (lastRequest == null) {
      Toast.makeText(this, R.string.no_retry, Toast.LENGTH_LONG).show();
    } else {
      sendRequest(lastRequest);
      // Restarts the animation, which onHeavyProcessing may have stopped during the previous
      // attempt.
      progressView.startAnimation();
    }
  }

  /**
   * Cancel any pending requests.
   */
  private void cancelCurrentRequest() {
    if (currentMakeRequestTask != null) {
      // With false, a running doInBackground is not interrupted; the task then calls onCancelled
      // in place of onPostExecute.
      currentMakeRequestTask.cancel(false);
    }
  }

  private void showResults(String htmlText, boolean sendLatencyReport) {
    // Null after onStop, so a response arriving later is not rendered now, but lastHtmlResult
    // still holds it for the next onStart.
    if (webView != null) {
      shouldSendLatencyReport = sendLatencyReport;
      // The frontend URL as base lets onPageFinished recognise this load by comparing the finished
      // URL with it.
      webView.loadDataWithBaseURL(frontendUrl.toString(), htmlText,
          "text/html", "UTF-8", "about:blank");
      // Replaces the progress view with the results.
      setContentView(webView);
    }
  }

  /**
   * Construct a VisualSearchRequest from data in the intent and the image that
   * was captured.
   *
   * @param intent with information about the query image
   * @param imageData the bytes of the query image written as a JPEG
   * @return request proto buffer to send to the server
   */
  private VisualSearch.VisualSearchRequest getRequest(Intent intent, byte[] imageData) {
    Bundle extras = intent.getExtras();

    // Location, orientation and barcode data.
    Location location = (Location) extras.get(Constants.EXTRA_LOCATION);
    float[] orientation = (float[]) extras.get(Constants.EXTRA_ORIENTATION);
    // getInt returns 0 when the extra is absent, which maps to ZERO_DEGREES below.
    int coarseOrientation
        = extras.getInt(Constants.EXTRA_COARSE_ORIENTATION);

    // Create the request.
    VisualSearch.VisualSearchRequest.Builder requestBuilder =
        VisualSearch.VisualSearchRequest.newBuilder();

    // Set up images.
    VisualSearch.ImageSet.Builder imageSet = VisualSearch.ImageSet.newBuilder();
    VisualSearch.CameraStats.Builder cameraStatsBuilder = VisualSearch.CameraStats.newBuilder();

    VisualSearch.CameraStats.CoarseOrientation newOrientation =
        VisualSearch.CameraStats.CoarseOrientation.ZERO_DEGREES;
    // Only exact multiples 0, 90, 180 and 270 are mapped; any other value, such as 45, keeps the
    // ZERO_DEGREES default.
    switch (coarseOrientation) {
      case 0:
        newOrientation = VisualSearch.CameraStats.CoarseOrientation.ZERO_DEGREES;
        break;
      case 90:
        newOrientation = VisualSearch.CameraStats.CoarseOrientation.NINETY_DEGREES;
        break;
      case 180:
        newOrientation = VisualSearch.CameraStats.CoarseOrientation.ONE_EIGHTY_DEGREES;
        break;
      case 270:
        newOrientation = VisualSearch.CameraStats.CoarseOrientation.TWO_SEVENTY_DEGREES;
        break;
    }
    cameraStatsBuilder.setCoarseOrientation(newOrientation);

    // ByteString.copyFrom copies the bytes, so later changes to imageData do not alter the
    // request.
    imageSet.addImages(ByteString.copyFrom(imageData));
    imageSet.setCameraMode(VisualSearch.ImageSet.CameraMode.STILL);
    imageSet.addCameraStats(cameraStatsBuilder.build());

    // attach CropStats protobuff message to store crop info data.
    Rect cropRect = (Rect) extras.get(Constants.EXTRA_CROP_RECT);
    VisualSearch.CropStats.Builder cropStatsBuilder = VisualSearch.CropStats.newBuilder();

    // A rect of left 10, top 20, right 110, bottom 220 gives x 10, y 20, width 100, height 200.
    if (cropRect != null) {
      ImageAnnotations.BoundingBox.Builder box =
          ImageAnnotations.BoundingBox.newBuilder();
      box.setX(cropRect.left);
      box.setY(cropRect.top);
      box.setWidth(cropRect.width());
      box.setHeight(cropRect.height());

      logger.e("box x: " + box.getX());
      logger.e("box y: " + box.getY());
      logger.e("box w: " + box.getWidth());
      logger.e("box h: " + box.getHeight());

      cropStatsBuilder.setCropRoiBox(box.build());

    }

    // Absent size extras give 0 for each dimension.
    cropStatsBuilder.setAcquiredImageWidth(extras.getInt(Constants.EXTRA_PICTURE_WIDTH));
    cropStatsBuilder.setAcquiredImageHeight(extras.getInt(Constants.EXTRA_PICTURE_HEIGHT));

    logger.e("width: " + cropStatsBuilder.getAcquiredImageWidth());
    logger.e("height: " + cropStatsBuilder.getAcquiredImageHeight());

    cropStatsBuilder.setPreviewWidth(extras.getInt(Constants.EXTRA_PREVIEW_WIDTH));
    cropStatsBuilder.setPreviewHeight(extras.getInt(Constants.EXTRA_PREVIEW_HEIGHT));

    logger.e("preview width: " + extras.getInt(Constants.EXTRA_PREVIEW_WIDTH));
    logger.e("preview height: " + extras.getInt(Constants.EXTRA_PREVIEW_HEIGHT));

    imageSet.addCropStats(cropStatsBuilder.build());

    requestBuilder.setImageSet(imageSet.build());
    // Set up local uri.
    requestBuilder.setLocalQueryImageUri(
        LastImageContentProvider.LAST_IMAGE_URI.toString());

    // The internal-only field is set only when true and is otherwise left unset.
    if (application.isInternalOnly()) {
      requestBuilder.setInternalOnlyPublic(true);
    }

    requestBuilder.setClient(application.getInfoProvider().getClientInfo());
    requestBuilder.setDevice(application.getInfoProvider().getDeviceInfo());
    // The tracker supplies the request state, which ties the request to the tracker's current
    // request.
    requestBuilder.setRequestState(requestTracker.createRequestState());

    // Check if the barcode intent has barcode data.
    Barcode barcode = extras.getParcelable(Constants.EXTRA_BARCODE);
    // A barcode passed by the capture screen is sent as a client annotation along with the image.
    if (barcode != null) {
      requestBuilder.addClientAnnotations(barcode.toImageAnnotation());
    }

    // Text restricts that the user added to the query of this picture.
    try {
      for (String text : application.getQueryPipeline().getPendingQuery().getTexts()) {
        requestBuilder.addClientAnnotations(ImageAnnotations.ImageAnnotation.newBuilder()
            .setType(ImageAnnotations.ImageAnnotationType.ANNOT_TEXT)
            .setExtension(ImageAnnotations.TextAnnotation.textAnnotation,
                ImageAnnotations.TextAnnotation.newBuilder().setText(text).build())
            .build());
      }
    } catch (QueryPipeline.NoPendingQueryException e) {
      // No picture, so nothing was added to its query.
    }

    // Check if we have location data from the intent, if not,
    // no location will be added to the request.
    if (location != null) {
      VisualSearch.UserLocation userLocation =
          application.getSensorProvider().getUserLocation(location,
              orientation);
      ByteString encryptedLocation =
          application.getLocationEncrypter().encryptLocation(userLocation);
      // Storage permission is marked whenever a location was supplied, even when encryption fails
      // and no location is attached.
      requestBuilder.setLocationStoragePermitted(true);
      // If encrypting failed, and returned a null string we should not attach
      // it to the request.
      if (encryptedLocation != null) {
        requestBuilder.setEncryptedUserLocation(encryptedLocation);
      }
    }

    return requestBuilder.build();
  }

  private void updateHistoryOnOptionsMenu() {
    // Adds the item only when absent and removes it only when present, so repeated calls never
    // duplicate it.
    if (menu != null) {
      if (application.userWantsHistory()) {
        if (menu.findItem(MENU_HISTORY) == null) {
          MenuItem item = menu.add(0, MENU_HISTORY, 3, R.string.history_label);
          item.setIcon(R.drawable.menu_history);
        }
      } else {
        if (menu.findItem(MENU_HISTORY) != null) {
          menu.removeItem(MENU_HISTORY);
        }
      }
    }
  }

  /**
   * The menu is not shown while the progress view is visible.
   */
  @Override
  public boolean onMenuOpened(int featureId, Menu menu) {
    // Returning false suppresses the menu while the progress view is visible.
    return progressView.getVisibility() != View.VISIBLE;
  }

  /**
   * Sends the request to the server asynchronously and shows the results
   * once they arrive and the query image has been saved.
   *
   * @param request the populated VisualSearchRequest
   */
  void sendRequest(VisualSearch.VisualSearchRequest request) {
    // Let's start timing.
    networkTimeInterval.reset();
    networkTimeInterval.start();

    // Captured once so every callback below works on the request number current at send time.
    final int reqNum = requestTracker.getCurrentSingleShotRequestNum();
    requestTracker.beginInterval(reqNum, RequestTracker.REQUEST_TO_RESPONSE);

    application.getAsyncConnector().sendQueryRequest(request,
        new AsyncUnveilConnector.ResponseHandler<VisualSearch.VisualSearchResponse>() {
      @Override
      public void onResponse(
          UnveilResponse<VisualSearch.VisualSearchResponse> response) {
        // A response came back, so reset the number of retries.
        numberOfAuthRetries = 0;

        // A missing response or protocol buffer leaves the stopwatch running and offers a retry.
        if (response == null || response.getProtocolBuffer() == null) {
          showDialog(DIALOG_RETRY);
        } else {
          networkTimeInterval.stop();
          logManager.setLastResponseSize(response.getResponseSize());
          logManager.setNetworkTimeMillis(networkTimeInterval.getElapsedMilliseconds());
          final VisualSearch.VisualSearchResponse searchResponse = response.getProtocolBuffer();
          requestTracker.endInterval(reqNum, RequestTracker.REQUEST_TO_RESPONSE);
          requestTracker.handleVisualSearchResponse(reqNum, searchResponse);
          if (searchResponse.hasVisualSearchId()) {
            logManager.setLastReceivedSearchId(searchResponse.getVisualSearchId());
          }
          // A response without a status field is treated as a success and its results are shown.
          if (searchResponse.hasStatus()) {
            final StatusCode.FrontendStatusCode code = searchResponse.getStatus();
            logManager.setLastReceivedStatus(code);
            // An unsupported client version cannot be fixed by retrying, so the user is offered
            // the store instead.
            if (code == StatusCode.FrontendStatusCode.FE_CLIENT_API_VERSION_UNSUPPORTED) {
              showDialog(DIALOG_CLIENT_TOO_OLD);
              return;
            } else if (code != StatusCode.FrontendStatusCode.FE_SUCCESS) {
              logger.e("Network request ok, but fe had bad status code:"
                       + code);
              showDialog(DIALOG_RETRY);
              return;
            }
          }

          // Kept for the latency report dialog.
          lastServerTime = searchResponse.getServerTimeSecs();
          lastHtmlResult = searchResponse.getHtmlSearchResults();
          logger.d("Results loaded with length " + response.getResponseSize());
          logger.d("Network time (seconds) "
                   + networkTimeInterval.getElapsedMilliseconds()
                   * 0.001F);
          // Gate example: if the image save already finished, imageSaved is true and results show
          // here; otherwise SaveQueryImageTask.onPostExecute shows them when the save ends.
          requestSent = true;
          if (imageSaved) {
            showResults(lastHtmlResult, true);
          }
        }
      }

      @Override
      public void onNetworkError() {
        // Network failures always offer a retry, without touching the auth retry count.
        showDialog(DIALOG_RETRY);
      }

      @Override
      public void onAuthenticationError() {
        // The count is raised before the token is invalidated, so onAuthSuccess sees this attempt
        // when it decides whether to retry.
        ++numberOfAuthRetries;
        invalidateAuthToken();
      }

      @Override
      public void onHeavyProcessing() {
        // The animation stops, but the progress view stays visible until results are shown.
        progressView.stopAnimation();
      }
    }, requestTracker.getTracingCookieForRequest(reqNum));
  }

  /**
   * Two gates reset by MakeRequestTask.onPreExecute: requestSent is set by a successful response
   * and imageSaved by the end of the image save.
   */
  private boolean requestSent;
  private boolean imageSaved;
  /**
   * First latency log from the last report sent; read by showLatencyReport.
   */
  private LatencyRecords.LatencyLog lastLatencyLog;
  private ImageSaver imageSaver;
  private SaveQueryImageTask currentSaveQueryImageTask;
  private LogManager logManager;
  private RequestTracker requestTracker;
  private Stopwatch networkTimeInterval;
  /**
   * Server-side time from the last successful response, shown in the latency dialog.
   */
  private float lastServerTime;

  /**
   * Saves the query image in the background while the request is in flight and opens the second
   * results gate.
   */
  private class SaveQueryImageTask extends AsyncTask<byte[], Void, Uri> {
    @Override
    protected Uri doInBackground(byte[]... params) {
      // The returned Uri is passed on, but onPostExecute does not use it.
      return imageSaver.saveQueryImage(params[0]);
    }

    @Override
    protected void onPostExecute(Uri savedQueryImagePath) {
      // The gate opens whatever Uri the save returned.
      imageSaved = true;
      if (requestSent) {
        showResults(lastHtmlResult, true);
      }
    }
  }

  private void sendLogLatency() {
    // The log manager's orientation, location and overlay times are reset before the report is
    // built.
    logManager.resetCoarseOrientationTimes();
    logManager.resetLocationAccuracyTimes();
    logManager.resetOverlayShownSecs();
    LogLatency.LogLatencyRequest.Builder builder =
        LogLatency.LogLatencyRequest.newBuilder();
    builder.setClient(application.getInfoProvider().getClientInfo());
    LatencyRecords.LatencyLog.Builder latencyLog = logManager.getLatencyLogs();
    Common.RequestState requestState = requestTracker.createLogLatencyRequestStateNonContinuous(latencyLog);
    // The first log of the built request state is kept for the debug dialog.
    lastLatencyLog = requestState.getLatencyLogs(0);
    builder.setRequestState(requestState);
    application.getAsyncConnector().sendLatencyReport(builder.build(),

        new AsyncUnveilConnector.ResponseHandler<LogLatency.LogLatencyResponse>() {

          @Override
          public void onResponse(UnveilResponse<LogLatency.LogLatencyResponse> response) {
            // A response without a protocol buffer carries no response state to take.
            if (response != null && response.getProtocolBuffer() != null) {
              requestTracker.handleResponseState(response.getProtocolBuffer().getResponseState());
            }

          }

          @Override
          public void onNetworkError() {
            // Latency report failures are only logged, with no retry and no dialog.
            logger.e("LogLatencyReport failed.");
          }

          @Override
          public void onAuthenticationError() {
            logger.e("LogLatencyReport failed due to invalid auth token.");
          }

        });
  }

  @Override
  public void onPageFinished(String url) {
    // Closes the render intervals and ends the request in the tracker each time a page finishes
    // loading.
    final int reqNum = requestTracker.getCurrentSingleShotRequestNum();
    requestTracker.endInterval(reqNum, RequestTracker.WEBVIEW_TO_RENDER);
    requestTracker.endInterval(reqNum, RequestTracker.RELEASE_TO_RENDERED);
    requestTracker.endRequest(reqNum);
    webView.requestFocus();
    // Elapsed milliseconds times 0.001 gives seconds: a capture started 3500 ms earlier records
    // 3.5.
    logManager.setEndToEndSecs((SystemClock.uptimeMillis() -
                                logManager.getCaptureStartMillis()) *
                                0.001F);
    // Only the first load of fresh results at the frontend URL sends a report, and later
    // navigations in the WebView do not.
    if (shouldSendLatencyReport && frontendUrl.toString().equals(url)) {
      logger.d("Sending Log Report");
      logger.d("End to end time:~" + logManager.getEndToEndSecs());

      sendLogLatency();
    }
  }

  @Override
  public void onAuthError() {
   // Web view auth errors only invalidate the token; they do not count against the auth retry
   // limit.
   invalidateAuthToken();
  }

  /**
   * Builds the request from the intent and the application's image data off the main thread, then
   * starts the send and the image save.
   */
  private class MakeRequestTask extends AsyncTask<Void, Void, Void> {
    private VisualSearch.VisualSearchRequest request;
    private final Intent intent;
    private byte[] imageData;
    private final long imageId;

    public MakeRequestTask(Intent intent, long imageId) {
      this.intent = intent;
      this.imageId = imageId;
    }

    @Override
    protected void onPreExecute() {
      super.onPreExecute();
      // Recorded before the background work begins, so an onStart during the build sees this image
      // as already handled.
      currentImageId = imageId;
      // Both gates start false for each new request, so it waits for its own response and image
      // save before showing results; a restart of the screen keeps them.
      requestSent = false;
      imageSaved = false;
      // The progress view is shown with its message area until showResults replaces it.
      progressView.showMessageArea(true);
      setContentView(progressView);
    }

    @Override
    protected void onCancelled() {
      logger.d("Make request cancelled");
      // There's only one decision NOT to send the request -- if we have
      // cleaned up because of Activity shutdown. In this case, we terminate
      // the procedure.
      imageData = null;
    }

    @Override
    protected Void doInBackground(Void... params) {
      // Reading the image data and building the proto happen on the background thread.
      imageData = application.getImageData();
      request = getRequest(intent, imageData);
      return null;
    }

    @Override
    protected void onPostExecute(Void result) {
      super.onPostExecute(result);
      // Also guards the case where cancel came after doInBackground finished, so a stopped screen
      // sends nothing.
      if (!isCancelled()) {
        lastRequest = request;
        // Created before the send and executed only after it, so the network request starts first.
        currentSaveQueryImageTask = new SaveQueryImageTask();
        ResultsActivity.this.sendRequest(lastRequest);
        try {
          Thread.sleep(100);
        } catch (InterruptedException e) {
          // Ignore
        }
        // The save runs while the request is in flight, and the progress view shows the same
        // image.
        currentSaveQueryImageTask.execute(imageData);
        progressView.setImage(imageData);
        imageData = null; // onto the next stage.
        // The serialized size is recorded for the latency logs.
        logManager.setLastRequestSize(lastRequest.getSerializedSize());
        logger.d("Last request size: " + lastRequest.getSerializedSize());
      }
    }
  }

  /**
   * Saves the query image, then invokes an intent to allow the user to share
   * the picture with others.
   */
  private class SaveAndShareTask extends AsyncTask<byte[], Void, Uri> {
    @Override
    protected void onPreExecute() {
      // The non-cancelable saving dialog stays up until onPostExecute.
      showDialog(DIALOG_SAVING);
    }

    @Override
    protected Uri doInBackground(byte[]... params) {
      byte[] imageData;
      // A null argument means the application holds no image bytes, so the last image is read from
      // its content provider.
      if (params[0] != null) {
        imageData = params[0];
      } else {
        try {
          imageData = ImageUtils.readFromStream(
              getContentResolver().openInputStream(
                  LastImageContentProvider.LAST_IMAGE_URI));
        } catch (IOException e) {
          logger.e("Couldn't read last file for sharing", e);
          // A null result makes onPostExecute show the save-failure dialog.
          return null;
        }
      }
      return imageSaver.saveImageToMediaStore(imageData);
    }

    @Override
    protected void onPostExecute(Uri savedImageUri) {
      dismissDialog(DIALOG_SAVING);
      // A null Uri from reading or saving leads to the failure dialog and no share.
      if (savedImageUri == null) {
        showDialog(DIALOG_SAVE_FAIL);
      } else {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        // The saved media URI is shared as a JPEG stream through the system chooser.
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_STREAM, savedImageUri);
        startActivity(Intent.createChooser(intent,
            getString(R.string.share_label)));
      }
    }
  }
}
