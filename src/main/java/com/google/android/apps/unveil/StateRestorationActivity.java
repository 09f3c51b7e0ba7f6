package com.google.android.apps.unveil;

import android.app.Activity;

/**
 * The base of the screens that are started for a step of a query (the text restrict and the
 * contact screens).
 */
public class StateRestorationActivity extends Activity {
}
