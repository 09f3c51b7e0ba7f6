/*
 * Walks a first-time user through four introduction pages, shown one at a time. The Next and
 * Previous buttons move a page index, and two links open the terms of service and a video through
 * ACTION_VIEW. updatePage alone interprets that index. Stepping past the last page opens
 * HistoryPreferenceActivity and finishes; stepping before the first page just finishes. If the
 * system language is not English, a dialog offers to continue or close.
 */
package com.google.android.apps.unveil;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ViewFlipper;

import com.google.android.apps.unveil.env.UnveilLogger;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Explains what goggles is all about to first time users and includes a
 * link to the Goggles tutorial.
 *
 */
public class FirstRunActivity extends Activity {

  private final UnveilLogger logger = new UnveilLogger("FirstRunActivity");
  private UnveilApplication application;
  private ArrayList<View> pages;
  private int currentPage;
  private ViewFlipper animationFlipper;

  private Button nextButton;
  private Button previousButton;

  private static final int DIALOG_UNSUPPORTED_LANGUAGE = 1;

  /**
   * Opens the address from the tos_link string resource with whatever app handles ACTION_VIEW.
   */
  private View.OnClickListener tosClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.setData(Uri.parse(FirstRunActivity.this.getString(R.string.tos_link)));
      startActivity(intent);
    }
  };

  /**
   * Same as the terms link, but for the video_link resource.
   */
  private View.OnClickListener videoClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.setData(Uri.parse(FirstRunActivity.this.getString(R.string.video_link)));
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

    setContentView(R.layout.first_run);

    nextButton = (Button) findViewById(R.id.next_button);
    previousButton = (Button) findViewById(R.id.previous_button);
    animationFlipper = (ViewFlipper) findViewById(R.id.first_run_animation_flipper);

    findViewById(R.id.mobile_tos_link).setOnClickListener(tosClickListener);
    findViewById(R.id.video_preview).setOnClickListener(videoClickListener);

    nextButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        nextPage();
      }
    });

    previousButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        previousPage();
      }
    });

    // Check the current system locale to make sure that goggles can run there.
    Locale loc = getResources().getConfiguration().locale;
    logger.d("Current language is " + loc.getLanguage());
    // Only the language part is compared, so any English locale, such as en_GB, shows no dialog.
    if (!Locale.ENGLISH.getLanguage().equals(loc.getLanguage())) {
      // showDialog builds the dialog through onCreateDialog the first time this id is used.
      showDialog(DIALOG_UNSUPPORTED_LANGUAGE);
    }

    // Put the pages in an array list to make them easier to switch
    // between.
    pages = new ArrayList<View>();
    // List order defines page order, and updatePage takes its bounds from the list size.
    pages.add(findViewById(R.id.page_01));
    pages.add(findViewById(R.id.page_02));
    pages.add(findViewById(R.id.page_03));
    pages.add(findViewById(R.id.page_04));

    // Start at the first page.
    currentPage = 0;
    updatePage();
  }

  private void nextPage() {
    currentPage++;
    updatePage();
  }

  private void previousPage() {
    currentPage--;
    updatePage();
  }

  private void updatePage() {
    // With four pages, pressing Next on index 3 makes the index 4 and lands here.
    if (currentPage >= pages.size()) {
      // If there are no more pages, then it is time to show the Goggle
      // History preference activity.
      Intent intent = new Intent(this, HistoryPreferenceActivity.class);
      // Passes the application's current first-run flag, so the preference screen can tell whether
      // it is part of this flow.
      intent.putExtra(HistoryPreferenceActivity.EXTRA_FIRST_RUN_BOOLEAN,
          application.shouldShowFirstRunActivity());
      startActivity(intent);
      finish();
    } else if (currentPage < 0) {
      // Finish the activity.
      finish();
    } else {
      // On page 0 the buttons read accept and close, so Previous there takes the index to -1 and
      // finishes.
      if (currentPage == 0) {
        // For the first page, make sure the buttons have the right
        // options and start the flippers.
        nextButton.setText(R.string.accept_continue);
        previousButton.setText(R.string.close);
        // Flipping starts each time page 0 is shown, including on return from later pages, and is
        // not stopped when leaving page 0.
        animationFlipper.startFlipping();
      } else {
        nextButton.setText(R.string.next);
        previousButton.setText(R.string.previous);
      }
      // Exactly one page stays visible; GONE also removes the others from layout.
      for (int i = 0; i < pages.size(); i++) {
        if (i == currentPage) {
          pages.get(i).setVisibility(View.VISIBLE);
        } else {
          pages.get(i).setVisibility(View.GONE);
        }
      }
    }
  }

  /*
   * (non-Javadoc)
   * @see android.app.Activity#onCreateDialog(int)
   */
  @Override
  protected Dialog onCreateDialog(int id) {
    // An unknown id returns null.
    Dialog ret = null;
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    switch (id) {
      case DIALOG_UNSUPPORTED_LANGUAGE:
        builder.setTitle(R.string.unsupported_language_title);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setMessage(R.string.current_language_unsupported_message);
        builder.setPositiveButton(R.string.continue_label, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            dismissDialog(DIALOG_UNSUPPORTED_LANGUAGE);
          }
        });
        builder.setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            // Continue only dismisses the dialog; Close also finishes the activity, ending the
            // first-run flow.
            dismissDialog(DIALOG_UNSUPPORTED_LANGUAGE);
            finish();
          }
        });
        ret = builder.create();
        break;
    }
    return ret;
  }
}
