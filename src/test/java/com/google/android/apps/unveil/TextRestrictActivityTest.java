package com.google.android.apps.unveil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.MultiAutoCompleteTextView;
import android.widget.TextView;

import com.google.android.apps.unveil.stubs.FrontEndStandIn;
import com.google.android.apps.unveil.stubs.ShadowPictureCamera;
import com.google.mobile_visual_search.LatencyRecords;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class TextRestrictActivityTest {
  private static String row(ListView list, int position) {
    // Builds the row view from the adapter directly and assumes it is a TextView.
    return ((TextView) list.getAdapter().getView(position, null, list)).getText().toString();
  }

  private static void idleUntil(Callable<Boolean> done) throws Exception {
    // Up to 200 tries, 10 ms apart, draining the looper between checks. The final assert fails if
    // the condition never became true.
    for (int i = 0; i < 200 && !done.call(); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(done.call());
  }

  @Test
  public void typedTextIsReturnedKeptAndCompleted() throws Exception {
    TextRestrictActivity activity = Robolectric.buildActivity(TextRestrictActivity.class).setup().get();
    MultiAutoCompleteTextView input = activity.findViewById(R.id.text_restrict_type);
    // The trailing space is trimmed in the returned text: "Red Shoes " comes back as "Red Shoes".
    input.setText("Red Shoes ");
    input.onEditorAction(EditorInfo.IME_ACTION_DONE);
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    assertEquals("Red Shoes",
        shadowOf(activity).getResultIntent().getStringExtra("text_restrict;"));
    assertTrue(activity.isFinishing());

    activity = Robolectric.buildActivity(TextRestrictActivity.class).setup().get();
    input = activity.findViewById(R.id.text_restrict_type);
    ListView suggestions = activity.findViewById(R.id.suggestions);
    assertEquals(1, suggestions.getAdapter().getCount());
    // The entry submitted by the first instance is offered lowercased as the only suggestion.
    assertEquals("red shoes", row(suggestions, 0));
    input.setText("Big");
    suggestions.performItemClick(suggestions.getAdapter().getView(0, null, suggestions), 0, 0);
    // Picking a suggestion appends it and a space to the text already typed: "Big" plus " red
    // shoes " gives "Big red shoes ".
    assertEquals("Big red shoes ", input.getText().toString());

    // The word list offers the "sh" words for the last word typed; picking one completes it.
    final MultiAutoCompleteTextView typed = input;
    typed.setText("");
    typed.append("red sh");
    // The word list filters off the main thread, so the count is polled rather than checked at
    // once.
    idleUntil(() -> typed.getAdapter().getCount() == 2);
    assertEquals(Arrays.asList("shirt", "shoes"),
        Arrays.asList(typed.getAdapter().getItem(0), typed.getAdapter().getItem(1)));
    typed.showDropDown();
    typed.onCommitCompletion(new CompletionInfo(1, 1, "shoes"));
    // The completion replaces the partial word "sh" with "shoes" and adds a space, giving "red
    // shoes ".
    assertEquals("red shoes ", typed.getText().toString());
  }

  @Test
  @Config(shadows = ShadowPictureCamera.class)
  public void runQueryAddsTheTextToTheCapturedPicturesSearch() throws Exception {
    FrontEndStandIn frontEnd = new FrontEndStandIn(80, 0);
    frontEnd.start();
    try {
      UnveilApplication application = (UnveilApplication) RuntimeEnvironment.getApplication();
      PreferenceManager.getDefaultSharedPreferences(application).edit()
          .putBoolean("use_dev_front_end", true).putString("dev_front_end_prefix", "localhost")
          .putString("previous_version", "1").commit();
      application.onCreate();
      Bitmap picture = Bitmap.createBitmap(480, 360, Bitmap.Config.ARGB_8888);
      picture.eraseColor(0xffaa3322);
      File jpeg = File.createTempFile("picture", ".jpg");
      jpeg.deleteOnExit();
      try (FileOutputStream out = new FileOutputStream(jpeg)) {
        picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
      }
      // The shadow camera returns this 480x360 JPEG when the shutter fires. Its size appears later
      // in the results HTML.
      ShadowPictureCamera.setPicture(jpeg);
      CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class).setup().get();
      // The preview surface callback is called directly so the camera is running before the
      // shutter is pressed.
      capture.surfaceCreated(((SurfaceView) capture.findViewById(R.id.camera_preview)).getHolder());
      capture.findViewById(R.id.shutter_button).performClick();
      // Advancing the looper clock a full minute lets the capture finish and sets up the latency
      // check at the end of the test.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));

      Intent runQuery = new Intent("com.google.android.apps.unveil.run_query");
      // The manifest must route the run_query action to TextRestrictActivity.
      assertEquals(TextRestrictActivity.class.getName(), application.getPackageManager()
          .resolveActivity(runQuery, 0).activityInfo.name);
      TextRestrictActivity activity = Robolectric.buildActivity(TextRestrictActivity.class,
          runQuery.setClass(application, TextRestrictActivity.class)).setup().get();
      MultiAutoCompleteTextView input = activity.findViewById(R.id.text_restrict_type);
      input.setText("red shoes");
      input.onEditorAction(EditorInfo.IME_ACTION_DONE);
      // Submitting from a run_query launch adds the text to the pending query instead of only
      // returning it.
      assertEquals(Arrays.asList("red shoes"),
          application.getQueryPipeline().getPendingQuery().getTexts());
      RunQueryActivity run = Robolectric.buildActivity(RunQueryActivity.class,
          shadowOf(activity).getNextStartedActivity()).setup().get();
      // RunQueryActivity closes at once after starting the search, which carries the current image
      // id.
      assertTrue(run.isFinishing());
      Intent search = shadowOf(run).getNextStartedActivity();
      assertEquals(application.getImageId(), search.getLongExtra("image_id", -1));
      final ResultsActivity results =
          Robolectric.buildActivity(ResultsActivity.class, search).setup().get();
      idleUntil(() -> shadowOf(results).getContentView() instanceof WebView);
      String html = shadowOf((WebView) shadowOf(results).getContentView())
          .getLastLoadDataWithBaseURL().data;
      assertTrue(html, html.contains("<li>Image 0: 480x360")
          && html.contains("<li>Text: red shoes</li>"));
      // The page's latency log is timed from the text search, not from the shutter a minute ago.
      WebView page = (WebView) shadowOf(results).getContentView();
      shadowOf(page).getWebViewClient().onPageFinished(page, "http://localhost/");
      // The latency log is read by reflection from the private field lastLatencyLog, which is
      // filled once the page finishes loading.
      LatencyRecords.LatencyLog log = ReflectionHelpers.getField(results, "lastLatencyLog");
      assertTrue(log.hasCsiRequestLine());
      // The clock advanced 60 seconds after the shutter, so timing from the shutter would give at
      // least 60.
      assertTrue(String.valueOf(log.getEndToEndSecs()), log.getEndToEndSecs() < 60);
    } finally {
      frontEnd.stop();
    }
  }

  /** Edits outlast a restart of the screen, and the enter key's press and release submit once. */
  @Test
  public void editsKeptOverARestartAndEnterSubmitsOnce() throws Exception {
    UnveilApplication application = (UnveilApplication) RuntimeEnvironment.getApplication();
    ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
    Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)
        .compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
    // The pending query needs a current image before text is added to it.
    application.setImageData(7, jpeg.toByteArray(), 0, 90, null);
    Intent runQuery = new Intent("com.google.android.apps.unveil.run_query")
        .setClass(application, TextRestrictActivity.class).putExtra("text_restrict;", "red");
    ActivityController<TextRestrictActivity> controller =
        Robolectric.buildActivity(TextRestrictActivity.class, runQuery).setup();
    TextRestrictActivity activity = controller.get();
    MultiAutoCompleteTextView input = activity.findViewById(R.id.text_restrict_type);
    assertEquals("red", input.getText().toString());
    input.setText("red shoes");
    // A full pause, stop, restart and resume cycle must keep the edited text.
    controller.pause().stop().restart().resume();
    assertEquals("red shoes", input.getText().toString());

    input.onKeyDown(KeyEvent.KEYCODE_ENTER,
        new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    input.onKeyUp(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    assertEquals(Arrays.asList("red shoes"),
        application.getQueryPipeline().getPendingQuery().getTexts());
    assertEquals(RunQueryActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    // Key down and key up together start RunQueryActivity only once; no second start is queued.
    assertNull(shadowOf(activity).getNextStartedActivity());
  }

  @Test
  public void recognizedSpeechBecomesSuggestions() throws Exception {
    TextRestrictActivity activity = Robolectric.buildActivity(TextRestrictActivity.class).setup().get();
    activity.findViewById(R.id.speech_button).performClick();
    SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
    assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH,
        shadowOf(recognizer).getLastRecognizerIntent().getAction());
    Bundle results = new Bundle();
    results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION,
        new ArrayList<String>(Arrays.asList("Blue Jeans", "blue jean")));
    shadowOf(recognizer).triggerOnResults(results);
    shadowOf(Looper.getMainLooper()).idle();
    ListView suggestions = activity.findViewById(R.id.suggestions);
    assertEquals(2, suggestions.getAdapter().getCount());
    assertEquals("blue jean", row(suggestions, 0));
    // Both results come back lowercased, and "blue jean" is listed before "blue jeans", the
    // reverse of the recognizer's order.
    assertEquals("blue jeans", row(suggestions, 1));
  }
}
