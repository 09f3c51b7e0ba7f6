/*
 * Manages a Google auth token for the activities that extend this class. At creation it picks an
 * authenticator: one based on AccountManager on ECLAIR and newer, or one based on
 * GoogleLoginServiceHelper otherwise. fetchAuthToken and invalidateAuthToken delegate to that
 * authenticator. Both authenticators report through onActivityResult with the same request codes;
 * the AccountManager one calls it directly. onActivityResult stores a new token in the
 * application's AuthState and then calls onAuthSuccess, onAuthFailure or onAuthTokenInvalidated,
 * which subclasses override. onCreate must run before either public method, because it sets up the
 * authenticator and the AuthState.
 */
package com.google.android.apps.unveil;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import com.google.android.apps.unveil.env.AuthState;
import com.google.android.apps.unveil.env.UnveilLogger;
import com.google.android.googlelogindist.GoogleLoginServiceHelper;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * An activity that requires authentication with Google's authTokens.
 */
public abstract class AuthenticatedActivity extends Activity {

  /**
   * Both authenticators use these request codes, so their results land in the same branches of
   * onActivityResult.
   */
  public static final int SIGNIN_REQUEST_CODE = 1;
  public static final int AUTHTOKEN_INVALIDATED_CODE = 2;
  /**
   * Service name passed with every token request on both paths.
   */
  public static final String MOBILE_SERVICE = "SID";

  private UnveilApplication application;
  private final UnveilLogger logger = new UnveilLogger("AuthenticatedActivity");
  private AuthState authState;
  private Authenticator authenticator;

  /**
   * Hooks for subclasses; by default each does nothing.
   */
  protected void onAuthSuccess() {
  }

  protected void onAuthFailure() {
  }

  protected void onAuthTokenInvalidated() {
  }

  /*
   * (non-Javadoc)
   * @see android.app.Activity#onCreate(android.os.Bundle)
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    application = (UnveilApplication) getApplication();

    authenticator = getAuthenticator();
    // The token is kept in the AuthState held by the application object, not in this activity.
    authState = application.getAuthState();
  }

  @Override
  protected void onActivityResult(
      int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // On RESULT_OK the token comes from KEY_AUTHTOKEN. On RESULT_CANCELED an error code extra
    // selects the error toast over the history message. The AccountManager path puts code 1 for
    // authenticator errors and code 2 for I/O errors.
    if (requestCode == SIGNIN_REQUEST_CODE) {
      switch (resultCode) {
        case RESULT_OK:
          String authToken = data.getStringExtra(
              AccountManager.KEY_AUTHTOKEN);
          authState.setAuthToken(authToken);
          onAuthSuccess();
          break;
        case RESULT_CANCELED:
          if (data != null && data.hasExtra(AccountManager.KEY_ERROR_CODE)) {
            Toast.makeText(this, getText(R.string.gls_error), Toast.LENGTH_SHORT)
                .show();
          } else {
            Toast.makeText(this, getText(R.string.disabling_history),
                Toast.LENGTH_SHORT).show();
          }
          onAuthFailure();
          break;
        // Any other result code is only logged, and no hook is called.
        default:
          logger.e("GLS returned unknown error on sign-in.");
          break;
      }
    } else if (requestCode == AUTHTOKEN_INVALIDATED_CODE) {
      // After invalidation a new token is fetched only while the user keeps history enabled;
      // otherwise the subclass is told the token is gone.
      if (application.userWantsHistory()) {
        fetchAuthToken();
      } else {
        logger.e("Tried to get auth token, but user doesn't want history");
        onAuthTokenInvalidated();
      }
    }
  }

  public void fetchAuthToken() {
    authenticator.getCredentials();
  }

  public void invalidateAuthToken() {
    // The old token is read before clearing, because the authenticator needs that value to
    // invalidate it.
    String authToken = authState.getAuthToken();
    authState.clearAuthToken();
    authenticator.invalidateAuthToken(authToken);
  }

  private Authenticator getAuthenticator() {
    Authenticator auth = null;
    int sdkVersion = Build.VERSION.SDK_INT;
    // The class is loaded by name, so it is only resolved on ECLAIR or newer. An inner class
    // constructor takes the enclosing instance as its only parameter. Any reflective failure is
    // logged and leaves auth null.
    if (sdkVersion >= Build.VERSION_CODES.ECLAIR) {
      try {
        Constructor<? extends Authenticator> constr =
            Class.forName(AuthenticatedActivity.class.getName()
                + "$AndroidSdk5Authenticator")
                    .asSubclass(Authenticator.class)
                    .getConstructor(AuthenticatedActivity.class);
        auth = constr.newInstance(AuthenticatedActivity.this);
      } catch (ClassNotFoundException e) {
        logger.e("Error creating authenticator: " + e);
      } catch (IllegalArgumentException e) {
        logger.e("Error creating authenticator: " + e);
      } catch (SecurityException e) {
        logger.e("Error creating authenticator: " + e);
      } catch (InstantiationException e) {
        logger.e("Error creating authenticator: " + e);
      } catch (IllegalAccessException e) {
        logger.e("Error creating authenticator: " + e);
      } catch (InvocationTargetException e) {
        logger.e("Error creating authenticator: " + e);
      } catch (NoSuchMethodException e) {
        logger.e("Error creating authenticator: " + e);
      }
    }
    // Any failure above, or an older platform, falls back to the helper-based authenticator.
    if (auth == null) {
      auth = new AndroidSdk4Authenticator();
    }
    return auth;
  }

  private interface Authenticator {
    void getCredentials();
    void invalidateAuthToken(String authToken);
  }

  @SuppressWarnings("unused")
  private class AndroidSdk5Authenticator
      implements Authenticator, AccountManagerCallback<Bundle> {

    private static final String GOOGLE_ACCOUNT = "com.google";
    private Account account;
    private final AccountManager accountManager = AccountManager.get(
        AuthenticatedActivity.this);

    /**
     * Uses the first Google account on the device. With none, account stays null and
     * getCredentials asks the platform to add one.
     */
    public AndroidSdk5Authenticator() {
      Account[] accounts = accountManager.getAccountsByType(GOOGLE_ACCOUNT);
      if (accounts.length > 0) {
        account = accounts[0];
      }
    }

    @Override
    public void invalidateAuthToken(String authToken) {
      accountManager.invalidateAuthToken(GOOGLE_ACCOUNT, authToken);
      // Reports completion with a null data intent, as the helper path would, so onActivityResult
      // takes its AUTHTOKEN_INVALIDATED_CODE branch.
      onActivityResult(AUTHTOKEN_INVALIDATED_CODE, RESULT_OK, null);
    }

    @Override
    public void getCredentials() {
      if (account == null) {
        accountManager.addAccount(GOOGLE_ACCOUNT, MOBILE_SERVICE, null, null,
            AuthenticatedActivity.this, this, null);
      } else {
        // Passing true means a needed user prompt may come back in the callback as a KEY_INTENT
        // instead of a token.
        accountManager.getAuthToken(account, MOBILE_SERVICE,
            true, this, null);
      }
    }

    /**
     * Callback for both addAccount and getAuthToken. It turns the bundle or the exception into one
     * onActivityResult call with SIGNIN_REQUEST_CODE.
     */
    @Override
    public void run(AccountManagerFuture<Bundle> future) {
      int resultCode;
      Intent data = new Intent();
      try {
        Bundle result = future.getResult();
        String accountName = result.getString(AccountManager.KEY_ACCOUNT_NAME);
        String authToken = result.getString(AccountManager.KEY_AUTHTOKEN);
        Intent intent = result.getParcelable(
            AccountManager.KEY_INTENT);

        if (accountName != null && authToken != null) {
          if (account == null) { // no account known yet, look it up by name.
            for (Account acct :
                accountManager.getAccounts()) {
              if (acct.name.equals(accountName)) {
                account = acct;
                break;
              }
            }
          }
          data.putExtra(AccountManager.KEY_AUTHTOKEN, authToken);
          resultCode = RESULT_OK;
        } else {
          // The platform needs user input. Its intent is started with FLAG_ACTIVITY_NEW_TASK
          // cleared so that the result returns to this activity under SIGNIN_REQUEST_CODE.
          // Returning skips the synthetic result below.
          if (intent != null) {
            intent.setFlags(
                intent.getFlags() & ~Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivityForResult(intent, SIGNIN_REQUEST_CODE);
            return;
          } else {
            resultCode = RESULT_CANCELED;
            logger.e("No credentials and no intent supplied by system to "
                + "request credentials!");
          }
        }
      } catch (OperationCanceledException e) {
        resultCode = RESULT_CANCELED;
      } catch (AuthenticatorException e) {
        resultCode = RESULT_CANCELED;
        data.putExtra(AccountManager.KEY_ERROR_CODE, 1);
        logger.e("Authenticator error while fetching auth token.", e);
      } catch (IOException e) {
        resultCode = RESULT_CANCELED;
        data.putExtra(AccountManager.KEY_ERROR_CODE, 2);
        logger.e("Error fetching auth token.", e);
      }
      onActivityResult(SIGNIN_REQUEST_CODE, resultCode, data);
    }
  }

  /**
   * Fallback that hands the deprecated login helper this activity and the matching request code
   * for each operation.
   */
  @SuppressWarnings("deprecation")
  private class AndroidSdk4Authenticator implements Authenticator  {
    @Override
    public void getCredentials() {
      GoogleLoginServiceHelper.getCredentials(AuthenticatedActivity.this,
          SIGNIN_REQUEST_CODE, null, false, MOBILE_SERVICE, true);
    }

    @Override
    public void invalidateAuthToken(String authToken) {
      GoogleLoginServiceHelper.invalidateAuthToken(AuthenticatedActivity.this,
          AUTHTOKEN_INVALIDATED_CODE, authToken);
    }
  }
}
