package unnamed;

import android.app.Activity;
import android.os.Bundle;

/**
 * The base of the v3 screens: the application's component hands each what it needs.
 */
public abstract class BaseActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Injection runs only after super.onCreate returns, so injected fields are not yet set while
    // it runs.
    super.onCreate(savedInstanceState);
    ((BaseApplication) getApplication()).getComponent().inject(this);
  }
}
