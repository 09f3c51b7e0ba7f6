/*
 * Lets the user build a space-separated text restrict by typing with per-word autocompletion,
 * tapping earlier restricts in a history list, or speaking. onCreate wires up the speech button,
 * the autocomplete field, the history list and the submit button. onStart then reads the intent
 * action to decide whether submitting runs a query or only returns the text. The history list
 * comes from a LastTextRestrictsProvider cursor, and addTextRestrictToSuggestions stores new
 * entries, lowercased and trimmed, through that same provider. Every submission path ends in
 * startNextActivity, which finishes this activity in both of its modes.
 */
package com.google.android.apps.unveil;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.MultiAutoCompleteTextView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.google.android.apps.unveil.env.LastTextRestrictsProvider;
import com.google.android.apps.unveil.env.UnveilLogger;
import com.google.android.apps.unveil.env.puggle.SpeechRecognizerHelper;
import com.google.android.apps.unveil.protocol.PuggleQueryBuilder;
import com.google.android.apps.unveil.protocol.QueryPipeline;
import com.google.goggles.NativeClientLoggingProtos;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.LinkedList;
import java.util.List;

/**
 * Activity to input the text restrict.
 */
public class TextRestrictActivity extends StateRestorationActivity {

  /**
   * Autocompletion tokenizer that completes space separated words and adds a
   * space at the end.
   */
  private final class SpaceTokenizer implements MultiAutoCompleteTextView.Tokenizer {
    /**
     * The single separator that all three tokenizer methods split on.
     */
    private static final char TOKEN = ' ';

    @Override
    public CharSequence terminateToken(CharSequence text) {
      // Logged on every call, and the view makes that call when it replaces the current word with
      // a chosen completion.
      application.getClickTracker()
          .logClick(
              NativeClientLoggingProtos.NativeClientClick.CLICK_TARGET.ADDED_PROMPTED_TEXT_RESTRICT_TYPE_AUTOCOMPLETED);
      // Walks back over trailing spaces. For "cat " i stops at 3, below the length of 4, so the
      // text is kept. For "cat" i stays at 3, equal to the length, so a space is added.
      int i = text.length();
      while (i > 0 && text.charAt(i - 1) == TOKEN) {
        i--;
      }
      // Text that already ends in a space is kept as it is.
      if (i < text.length()) {
        return text;
      } else {
        // The spans are copied over the original characters only, so a styled completion keeps its
        // styling and the added space carries none.
        if (text instanceof Spanned) {
          SpannableString sp = new SpannableString(text + " ");
          TextUtils.copySpansFrom(
              (Spanned) text,
              0,
              text.length(),
              Object.class,
              sp,
              0);
          return sp;
        } else {
          return text + " ";
        }
      }
    }

    @Override
    public int findTokenStart(CharSequence text, int cursor) {
      // Scans back to just after the previous space, or to 0. For "red  car" with the cursor at 8,
      // i steps back to 5 and stops because position 4 is a space, so the token starts at 5.
      int i = cursor;

      while (i > 0 && text.charAt(i - 1) != TOKEN) {
        i--;
      }
      while (i < cursor && text.charAt(i) == TOKEN) {
        i++;
      }

      return i;
    }

    @Override
    public int findTokenEnd(CharSequence text, int cursor) {
      // Returns the index of the first space at or after the cursor, or the length if there is
      // none. For "red car" with the cursor at 1 this gives 3.
      int i = cursor;
      int len = text.length();

      while (i < len) {
        if (text.charAt(i) == TOKEN) {
          return i;
        } else {
          i++;
        }
      }

      return len;
    }
  }

  /**
   * The {@link Intent} key for the recognized text.
   */
  static final String TEXT_RESTRICT_KEY = "text_restrict";

  private static final UnveilLogger logger = new UnveilLogger();

  /**
   * Utility to read {@link String}s to use for autocompletion of the text typed in the text
   * restrict.
   * @param res The application's {@link Resources}
   * @return A {@link String} array with all available autocompletions.
   */
  public static String[] readAutocompleteWordsFromFile(Resources res) {
    // Each line of the raw resource becomes one completion, and an empty resource gives an empty
    // array. On a read error the lines read so far are still returned, and the reader is closed in
    // every case.
    BufferedReader inRd = new BufferedReader(new InputStreamReader(
        res.openRawResource(R.raw.puggle_autocomplete_strings)));
    List<String> strings = new LinkedList<String>();
    try {
      for (String s = inRd.readLine(); s != null; s = inRd.readLine()) {
        strings.add(s);
      }
    } catch (IOException e) {
      logger.e("failed to read from puggle_autocomplete_strings");
    } finally {
      try {
        inRd.close();
      } catch (IOException e) {
        logger.e("failed to close puggle_autocomplete_strings");
      }
    }
    return strings.toArray(new String[strings.size()]);
  }

  /**
   * Assigned in onCreate before the setup calls, because setupTextRestrictListInput reads it.
   */
  private UnveilApplication application;

  private LastTextRestrictsProvider lastTextRestrictsProvider;

  private MultiAutoCompleteTextView puggleTextInput;

  /**
   * Recomputed on every onStart from the intent action and read by startNextActivity.
   */
  private boolean runQuery;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.text_restrict);
    application = (UnveilApplication) getApplication();

    // Order matters: puggleTextInput must be set here before onStart calls setText on it. The
    // speech callback needs lastTextRestrictsProvider, which only exists once
    // setupTextRestrictListInput has run.
    setupSpeechRecognizer();
    setupTextRestrictTypingInput();
    setupTextRestrictListInput();
    setupSubmitButton();
  }

  @Override
  protected void onStart() {
    super.onStart();
    Intent incomingIntent = getIntent();
    if ("com.google.android.apps.unveil.run_query".equals(incomingIntent.getAction())) {
      // User requested to run the query.
      runQuery = true;
    } else {
      // Only return the text restrict to the caller.
      runQuery = false;
    }

    // retrieve the restrict text from the intent, to let the user edit it; it is taken once, so a
    // later start keeps the user's edits
    if (incomingIntent.hasExtra(TEXT_RESTRICT_KEY + ";")) {
      puggleTextInput.setText(incomingIntent.getStringExtra(TEXT_RESTRICT_KEY + ";"));
      incomingIntent.removeExtra(TEXT_RESTRICT_KEY + ";");
    }
  }

  private void setupSpeechRecognizer() {
    SpeechRecognizerHelper.setup(this, (TextView) findViewById(R.id.speech_button),
        new SpeechRecognizerHelper.SpeechRecognizerListener() {

          @Override
          public void onRecognizedTextRestricts(List<String> textRestricts) {
            // Recognized alternatives go only into the history list; the user then picks one from
            // there to add it to the field.
            for (String s : textRestricts) {
              addTextRestrictToSuggestions(s);
            }
          }
        });
  }

  private void setupTextRestrictTypingInput() {
    puggleTextInput = (MultiAutoCompleteTextView) findViewById(R.id.text_restrict_type);
    // The adapter offers every line of the raw file, and SpaceTokenizer makes completion apply to
    // the current word rather than the whole field.
    puggleTextInput.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line,
        readAutocompleteWordsFromFile(getResources())));
    puggleTextInput.setTokenizer(new SpaceTokenizer());

    puggleTextInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public final boolean onEditorAction(final TextView v, final int actionId,
          final KeyEvent event) {
        // IME_NULL covers the hardware enter key as well as the soft keyboard's done action. The
        // enter key reports both its press and its release; only the press submits.
        if (((actionId == EditorInfo.IME_ACTION_DONE) || (actionId == EditorInfo.IME_NULL))
            && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
          // The keyboard is hidden before this activity hands off to the next one or finishes.
          InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
          imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
          String textRestrict = v.getText().toString();
          // Only this enter or done path records the typed text in the history; the submit button
          // does not.
          addTextRestrictToSuggestions(textRestrict);
          startNextActivity(textRestrict);
          application.getClickTracker().logClick(
              NativeClientLoggingProtos.NativeClientClick.CLICK_TARGET.ADDED_PROMPTED_TEXT_RESTRICT_TYPE);
          return true;
        }
        // Returning false leaves other actions, and the enter key's release, to the default
        // handling.
        return false;
      }
    });
  }

  private void setupTextRestrictListInput() {
    lastTextRestrictsProvider = new LastTextRestrictsProvider(
        application.getApplicationContext().getContentResolver(), this);
    // startManagingCursor ties the cursor's lifecycle to this activity, so it is not closed by
    // hand.
    Cursor cur = lastTextRestrictsProvider.getCursor();
    startManagingCursor(cur);

    // Now create a simple cursor adapter and set it to display
    ListAdapter adapter = new SimpleCursorAdapter(this, R.layout.suggestion_list_item, cur,
        new String[] {"text_restrict" }, new int[] {
            R.id.text_restrict_suggestion_text });

    ListView lv = (ListView) findViewById(R.id.suggestions);
    lv.setAdapter(adapter);
    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Casts the whole row view, so this only works if the root of suggestion_list_item is a
        // TextView.
        appendToTextRestrict(((TextView) view).getText().toString());
      }
    });
  }

  private void setupSubmitButton() {
    Button submitButton = (Button) findViewById(R.id.puggle_next_button);
    submitButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startNextActivity(puggleTextInput.getText().toString());
      }
    });
  }

  private void appendToTextRestrict(String text) {
    if (!TextUtils.isEmpty(text)) {
      // For a field holding "red  " and a tapped "Car ", the result is "red car ". On an empty
      // field it is " car ". The cursor is then moved to the end so typing continues after the new
      // word.
      puggleTextInput.setText(puggleTextInput.getText().toString().trim() + ' ' + text.toLowerCase().trim() + ' ');
      puggleTextInput.setSelection(puggleTextInput.getText().length());
    }
  }

  public void addTextRestrictToSuggestions(String text) {
    if (!TextUtils.isEmpty(text)) {
      String cleanedText = text.toLowerCase().trim();
      lastTextRestrictsProvider.putTextRestrict(cleanedText);
    }
  }

  private void startNextActivity(String textRestrict) {
    // Query mode needs a pending query; a NoPendingQueryException is rethrown unchecked.
    if (runQuery) {
      // Add the text restrict to the query pipeline and run the query.
      QueryPipeline queryPipeline = ((UnveilApplication) getApplication()).getQueryPipeline();
      try {
        PuggleQueryBuilder query = queryPipeline.getPendingQuery();
        // The text is added untrimmed here, while the return path trims it.
        query.addText(textRestrict);
      } catch (QueryPipeline.NoPendingQueryException e) {
        throw new RuntimeException(e);
      }
      startQueryActivity();
    } else {
      // Return the text restrict
      logger.i("Returning the text restrict to the caller");
      Intent resultIntent = new Intent();
      // Uses the same key that onStart reads, so a caller can send this result back in to be
      // edited.
      resultIntent.putExtra(TEXT_RESTRICT_KEY + ";", textRestrict.trim());
      setResult(RESULT_OK, resultIntent);
      finish();
    }
  }

  private void startQueryActivity() {
    Intent queryIntent = new Intent(this, RunQueryActivity.class);
    queryIntent.putExtra("recipe",
        RunQueryActivity.Recipe.RAW_IMAGE);
    startActivity(queryIntent);
    // Finishing removes this screen, so going back from the query screen skips it.
    finish();
  }
}
