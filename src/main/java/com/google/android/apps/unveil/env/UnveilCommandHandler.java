/*
 * Turns command URIs from the web view into app actions, choosing the action by the URI's last
 * path segment. An add-contact link goes either to the contact screen built by
 * GogglesContactIntentBuilder or to the system insert screen, with its query parameters copied
 * into the intent. The other commands open capture, open the history list or its preference
 * screen, or drop the auth token. A segment that matches no command does nothing. Every intent is
 * launched through the activity passed to the constructor.
 */
package com.google.android.apps.unveil.env;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Contacts;
import android.provider.ContactsContract;

import com.google.android.apps.unveil.AuthenticatedActivity;
import com.google.android.apps.unveil.CaptureActivity;
import com.google.android.apps.unveil.HistoryPreferenceActivity;
import com.google.android.apps.unveil.RestrictedWebViewClient;
import com.google.android.apps.unveil.SearchHistoryActivity;
import com.google.android.apps.unveil.UnveilApplication;

import java.util.List;

/**
 * Helper class for performing special Unveil related actions, like adding a
 * contact to the address book or opening the search history.
 */
public class UnveilCommandHandler implements RestrictedWebViewClient.UnveilCommandListener {
  /** The add-contact fields that only the contact screen reads; see GogglesContactIntentBuilder. */
  private static final String[] CONTACT_SCREEN_FIELDS = {
      "nf", "nl", "pn", "pt", "em", "et", "wb", "cj", "co", "at", "ar", "ac", "as", "az", "ao" };

  private final UnveilApplication application;
  private final Activity activity;

  public UnveilCommandHandler(Activity activity) {
    super();

    // The cast requires the activity to belong to an UnveilApplication; any other application
    // class makes construction throw ClassCastException.
    this.application = (UnveilApplication)activity.getApplication();
    this.activity = activity;
  }

  /** {@inheritDoc} */
  public void onUnveilCommand(String command) {
    Uri uri = Uri.parse(command);
    if (uri.getLastPathSegment().equals("visualsearch_cmd_add_contact")) {
      // A link with any of the contact screen's own fields opens that screen, which reads them
      // all; a link with only the fields below goes to the system contact editor.
      for (String field : CONTACT_SCREEN_FIELDS) {
        if (uri.getQueryParameter(field) != null) {
          activity.startActivity(new GogglesContactIntentBuilder().build(activity, uri));
          return;
        }
      }
      // Reached only when none of the contact screen's fields is present in the link; it builds an
      // insert intent on the People content URI.
      Intent intent = new Intent(Intent.ACTION_INSERT,
          Contacts.People.CONTENT_URI);

      // getQueryParameter returns only the first value, so if the name is repeated, only its first
      // value is kept.
      if (uri.getQueryParameter("name") != null) {
        intent.putExtra(Contacts.People.NAME, uri.getQueryParameter("name"));
      }

      // A repeated phone parameter fills up to three slots in order, all of work type. For
      // example, phone=1&phone=2&phone=3&phone=4 sets the primary, secondary and tertiary numbers
      // from the first three values, and the fourth is dropped.
      List<String> phone = uri.getQueryParameters("phone");
      if (phone.size() > 0) {
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, phone.get(0));
        intent.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE,
            ContactsContract.CommonDataKinds.Phone.TYPE_WORK);
      }
      if (phone.size() > 1) {
        intent.putExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE,
            phone.get(1));
        intent.putExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE_TYPE,
            ContactsContract.CommonDataKinds.Phone.TYPE_WORK);
      }
      if (phone.size() > 2) {
        intent.putExtra(ContactsContract.Intents.Insert.TERTIARY_PHONE,
            phone.get(2));
        intent.putExtra(ContactsContract.Intents.Insert.TERTIARY_PHONE_TYPE,
            ContactsContract.CommonDataKinds.Phone.TYPE_WORK);
      }

      // Email values follow the same three-slot rule as phones, each tagged as a work address.
      List<String> email = uri.getQueryParameters("email");
      if (email.size() > 0) {
        intent.putExtra(ContactsContract.Intents.Insert.EMAIL, email.get(0));
        intent.putExtra(ContactsContract.Intents.Insert.EMAIL_TYPE,
            ContactsContract.CommonDataKinds.Email.TYPE_WORK);
      }
      if (email.size() > 1) {
        intent.putExtra(ContactsContract.Intents.Insert.SECONDARY_EMAIL,
            email.get(1));
        intent.putExtra(ContactsContract.Intents.Insert.SECONDARY_EMAIL_TYPE,
            ContactsContract.CommonDataKinds.Email.TYPE_WORK);
      }
      if (email.size() > 2) {
        intent.putExtra(ContactsContract.Intents.Insert.TERTIARY_EMAIL,
            email.get(2));
        intent.putExtra(ContactsContract.Intents.Insert.TERTIARY_EMAIL_TYPE,
            ContactsContract.CommonDataKinds.Email.TYPE_WORK);
      }

      // A single mailing address is copied as one postal value of work type.
      if (uri.getQueryParameter("mailing_address") != null) {
        intent.putExtra(ContactsContract.Intents.Insert.POSTAL,
            uri.getQueryParameter("mailing_address"));
        intent.putExtra(ContactsContract.Intents.Insert.POSTAL_TYPE,
            ContactsContract.CommonDataKinds.StructuredPostal.TYPE_WORK);
      }

      activity.startActivity(intent);
    } else if (uri.getLastPathSegment().equals("visualsearch_cmd_new_search")) {
      Intent intent = new Intent(activity, CaptureActivity.class);
      activity.startActivity(intent);
    } else if (uri.getLastPathSegment().equals("visualsearch_cmd_history")) {
      // Opens the history list when the user wants history, and otherwise opens the history
      // preference screen.
      if (application.userWantsHistory()) {
        Intent intent = new Intent(activity, SearchHistoryActivity.class);
        activity.startActivity(intent);
      } else {
        Intent intent = new Intent(activity, HistoryPreferenceActivity.class);
        activity.startActivity(intent);
      }
    } else if (uri.getLastPathSegment().equals("visualsearch_cmd_retry_auth")) {
      // The token is invalidated only when the hosting activity is an AuthenticatedActivity; from
      // any other activity this command does nothing.
      if (activity instanceof AuthenticatedActivity) {
        ((AuthenticatedActivity)activity).invalidateAuthToken();
      }
    }
  }
}
