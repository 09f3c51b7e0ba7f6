package com.google.android.apps.unveil.env.puggle;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.widget.TextView;

import java.util.List;

/**
 * Lets the user speak text restricts: a click on the speech button listens, and the recognized
 * strings go to the listener.
 */
public class SpeechRecognizerHelper {
  /**
   * Receives what the recognizer heard.
   */
  public interface SpeechRecognizerListener {
    /**
     * @param textRestricts The recognized strings, best first.
     */
    void onRecognizedTextRestricts(List<String> textRestricts);
  }

  /**
   * Where there is no recognizer, the button is hidden; otherwise its clicks start listening.
   * The recognizer is only named inside the listener classes, which older platforms never load.
   */
  public static void setup(final Activity activity, TextView speechButton,
      final SpeechRecognizerListener listener) {
    // SpeechRecognizer arrived in FROYO (API 8). Below that, the Eclair helper takes over the
    // button, and this method returns before any recognizer class is loaded.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
      new EclairSpeechRecognizerHelper(activity, speechButton);
      return;
    }
    speechButton.setOnClickListener(new View.OnClickListener() {
      // One recognizer per button: made on the first click and reused on later ones.
      private SpeechRecognizer recognizer;

      @Override
      public void onClick(View v) {
        if (recognizer == null) {
          recognizer = SpeechRecognizer.createSpeechRecognizer(activity);
          recognizer.setRecognitionListener(new RecognitionListener() {
            @Override
            public void onResults(Bundle results) {
              // The list is null when the results carry no recognition key.
              listener.onRecognizedTextRestricts(
                  results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION));
            }

            @Override
            public void onReadyForSpeech(Bundle params) {
            }

            @Override
            public void onBeginningOfSpeech() {
            }

            @Override
            public void onRmsChanged(float rmsdB) {
            }

            @Override
            public void onBufferReceived(byte[] buffer) {
            }

            @Override
            public void onEndOfSpeech() {
            }

            @Override
            public void onError(int error) {
            }

            @Override
            public void onPartialResults(Bundle partialResults) {
            }

            @Override
            public void onEvent(int eventType, Bundle params) {
            }
          });
        }
        // Each click starts a new listening session with the free-form language model.
        recognizer.startListening(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM));
      }
    });
  }

  /**
   * For the helpers of platforms without a recognizer.
   */
  protected SpeechRecognizerHelper() {
  }
}
