package com.google.android.apps.unveil.env.puggle;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * Speech recognizer helper for Eclair; it hides the speech button.
 */
public class EclairSpeechRecognizerHelper extends SpeechRecognizerHelper {
  /**
   * Hides the button as soon as it is built, so users of this helper never see a speech control;
   * the context is not used here.
   */
  public EclairSpeechRecognizerHelper(Context context, TextView speechButton) {
    speechButton.setVisibility(View.GONE);
  }
}
