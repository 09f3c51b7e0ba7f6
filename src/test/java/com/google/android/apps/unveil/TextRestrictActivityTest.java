package com.google.android.apps.unveil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.MultiAutoCompleteTextView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TextRestrictActivityTest {
  private static String row(ListView list, int position) {
    return ((TextView) list.getAdapter().getView(position, null, list)).getText().toString();
  }

  private static void idleUntil(java.util.concurrent.Callable<Boolean> done) throws Exception {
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
    input.setText("Red Shoes ");
    input.onEditorAction(EditorInfo.IME_ACTION_DONE);
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    assertEquals("Red Shoes",
        shadowOf(activity).getResultIntent().getStringExtra("text_restrict;"));
    assertTrue(activity.isFinishing());

    activity = Robolectric.buildActivity(TextRestrictActivity.class).setup()
        .windowFocusChanged(true).get();
    input = activity.findViewById(R.id.text_restrict_type);
    ListView suggestions = activity.findViewById(R.id.suggestions);
    assertEquals(1, suggestions.getAdapter().getCount());
    assertEquals("red shoes", row(suggestions, 0));
    input.setText("Big");
    suggestions.performItemClick(suggestions.getAdapter().getView(0, null, suggestions), 0, 0);
    assertEquals("Big red shoes ", input.getText().toString());

    // The word list offers the "sh" words for the last word typed; picking one completes it.
    final MultiAutoCompleteTextView typed = input;
    typed.setText("");
    typed.append("red sh");
    idleUntil(() -> typed.getAdapter().getCount() == 2);
    assertEquals(Arrays.asList("shirt", "shoes"),
        Arrays.asList(typed.getAdapter().getItem(0), typed.getAdapter().getItem(1)));
    typed.showDropDown();
    typed.onCommitCompletion(new CompletionInfo(1, 1, "shoes"));
    assertEquals("red shoes ", typed.getText().toString());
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
    assertEquals("blue jeans", row(suggestions, 1));
  }
}
