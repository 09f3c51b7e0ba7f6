package com.google.android.apps.unveil;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

/**
 * An activity that allows the user to choose if they want their search
 * history saved or not.
 *
 */
public class HistoryPreferenceActivity extends Activity {

  public static final String EXTRA_FIRST_RUN_BOOLEAN = "extra_first_run";

  private UnveilApplication application;
  private boolean firstRun;
  private RadioGroup historyOptions;
  private Button nextButton;
  private Button previousButton;

  private final View.OnClickListener learnMoreClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.setData(Uri.parse(HistoryPreferenceActivity.this.getString(R.string.learn_more_link)));
      startActivity(intent);
    }
  };

  /*
   * (non-Javadoc)
   * @see android.app.Activity#onCreate(android.os.Bundle)
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    application = (UnveilApplication) getApplication();

    setContentView(R.layout.history_pref);

    nextButton = (Button) findViewById(R.id.enable_history_continue_button);
    previousButton = (Button) findViewById(R.id.enable_history_back_button);
    historyOptions = (RadioGroup) findViewById(R.id.history_options);

    TextView learnMoreLink = (TextView) findViewById(R.id.learn_more_link);
    learnMoreLink.setOnClickListener(learnMoreClickListener);
  }

  @Override
  protected void onStart() {
    super.onStart();

    Intent intent = getIntent();
    firstRun = intent.getBooleanExtra(EXTRA_FIRST_RUN_BOOLEAN, false);

    if (!firstRun) {
      // If it isn't the first run, then make sure the radio button
      // reflects the current setting in the application.
      if (application.userWantsHistory()) {
        ((RadioButton) findViewById(R.id.enable_history_radio)).setChecked(true);
      } else {
        ((RadioButton) findViewById(R.id.disable_history_radio)).setChecked(true);
      }
      // Hide the next button as the user can just use the back button
      // that the OS provides.
      nextButton.setVisibility(View.GONE);
    } else {
      // On first run nothing is preselected, and Next stays disabled until the user actively picks
      // an option.
      historyOptions.clearCheck();
      nextButton.setEnabled(false);
    }

    historyOptions.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any checked id other than enable, including -1 from clearCheck, is stored as "no
        // history".
        switch (checkedId) {
          case R.id.enable_history_radio:
            application.setUserWantsHistory(true);
            break;
          case R.id.disable_history_radio:
            application.setUserWantsHistory(false);
            break;
          default:
            application.setUserWantsHistory(false);
            break;
        }
        if (firstRun) {
          nextButton.setEnabled(true);
        } else {
          previousButton.setText(R.string.ok);
        }
      }
    });

    nextButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // If we are done setting up, and the user clicks the next
        // button, go to the capture activity and close this one.
        Intent intent = new Intent(HistoryPreferenceActivity.this, CaptureActivity.class);
        // The first-run flag is cleared only when the user finishes through this screen, so
        // backing out repeats the tour next launch.
        if (firstRun) {
          application.setShowFirstRunDialog(false);
        }
        startActivity(intent);
        finish();
      }
    });

    previousButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (firstRun) {
          // Go back to the first run activity.
          Intent intent = new Intent(HistoryPreferenceActivity.this, FirstRunActivity.class);
          startActivity(intent);
        }
        finish();
      }
    });

    // This runs after the listener is attached and sets the label back to "previous" on every
    // onStart, even after an earlier change set it to OK.
    previousButton.setText(R.string.previous);
  }
}
