package com.google.android.apps.unveil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.GroupMembership;
import android.provider.ContactsContract.CommonDataKinds.Organization;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.provider.ContactsContract.CommonDataKinds.Website;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.Groups;
import android.provider.ContactsContract.RawContacts;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.android.apps.unveil.stubs.ContactsStandIn;
import com.google.android.apps.unveil.stubs.FrontEndStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAccountManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ContactActivityTest {
  /**
   * Prefix of the link that the results page hands to the contact screen; each test appends its
   * own query parameters.
   */
  private static final String ADD_CONTACT = "visualsearch_cmd_add_contact?";
  private static final String SCANNED = ADD_CONTACT + "nf=Ada&nl=Lovelace"
      + "&pt=WORK&pn=555-0100&pt=MOBILE&pn=555-0101&et=HOME&em=ada%40example.com"
      + "&wb=http%3A%2F%2Fexample.com&cj=Engineer&co=Engines%20Ltd"
      + "&at=WORK&ar=1%20Main%20St&ac=Springfield&as=IL&az=62701&ao=USA";

  private final UnveilApplication application =
      (UnveilApplication) RuntimeEnvironment.getApplication();
  private final ContentResolver resolver = application.getContentResolver();
  private ContactsStandIn contacts;

  @Before
  public void setUp() {
    // The provider is kept in a field so that accountListAndFailingSave can shut it down to force
    // a failed save.
    contacts = Robolectric.setupContentProvider(ContactsStandIn.class, ContactsContract.AUTHORITY);
  }

  private void addAccount(String name, String type) {
    // The authenticator for the type is registered before the account itself is added.
    ShadowAccountManager accounts = shadowOf(AccountManager.get(application));
    accounts.addAuthenticator(type);
    accounts.addAccount(new Account(name, type));
  }

  private ContactActivity open(Intent intent) {
    ContactActivity activity = Robolectric.buildActivity(ContactActivity.class, intent).setup().get();
    // Draining the looper runs work posted during create, start and resume, so assertions see the
    // finished form.
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  /** Hands the results page's WebView client the link, and opens the contact screen it starts. */
  private ContactActivity follow(ResultsActivity results, String link) {
    // The results screen's content view must already be a WebView; otherwise this cast fails.
    WebView page = (WebView) shadowOf(results).getContentView();
    shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
        application.getFrontEndUrl() + link);
    // The link must start exactly one activity, and it must be ContactActivity, before that screen
    // is opened.
    Intent started = shadowOf(results).getNextStartedActivity();
    assertEquals(new ComponentName(application, ContactActivity.class), started.getComponent());
    return open(started);
  }

  private static String text(ViewGroup view, int id) {
    return ((TextView) view.findViewById(id)).getText().toString();
  }

  /** Each saved data row as its mimetype and the values named, in the order saved. */
  private List<String> rows(String... columns) {
    List<String> rows = new ArrayList<String>();
    // Ordering by Data._ID gives the rows in insert order, which is the order the expected lists
    // use.
    Cursor cursor = resolver.query(Data.CONTENT_URI, null, null, null, Data._ID);
    while (cursor.moveToNext()) {
      // Dropping the shared mimetype prefix leaves short names such as "phone_v2" or "name".
      StringBuilder row = new StringBuilder(cursor.getString(cursor.getColumnIndex(Data.MIMETYPE))
          .replace("vnd.android.cursor.item/", ""));
      for (String column : columns) {
        int index = cursor.getColumnIndex(column);
        // Null and blob columns are skipped, so one column list serves every mimetype. For
        // example, the postal row has a null DATA1 and gives only "postal-address_v2 2 1 Main St
        // …".
        if (cursor.getType(index) == Cursor.FIELD_TYPE_STRING
            || cursor.getType(index) == Cursor.FIELD_TYPE_INTEGER) {
          row.append(' ').append(cursor.getString(index));
        }
      }
      rows.add(row.toString());
    }
    cursor.close();
    return rows;
  }

  @Test
  public void scannedContactIsSavedInOneBatchWithItsPhoto() throws Exception {
    addAccount("ada@example.com", "com.google");
    // The saved contact is expected to carry this group's source id "6" in its group_membership
    // row.
    ContentValues group = new ContentValues();
    group.put(Groups.TITLE, "System Group: My Contacts");
    group.put(Groups.SOURCE_ID, "6");
    resolver.insert(Groups.CONTENT_URI, group);
    Bitmap picture = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
    picture.eraseColor(0xff336699);
    ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
    picture.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
    // Stored as image 1, this JPEG is the picture the saved contact's photo row must hold.
    application.setImageData(1, jpeg.toByteArray(), 0, 75, null);
    FrontEndStandIn frontEnd = new FrontEndStandIn(80, 0);
    frontEnd.start();
    ContactActivity activity;
    try {
      PreferenceManager.getDefaultSharedPreferences(application).edit()
          .putBoolean(application.getString(R.string.use_dev_front_end_key), true)
          .putString(application.getString(R.string.dev_front_end_prefix_key), "localhost").commit();
      // Runs the application's onCreate again so it picks up the development front-end settings
      // just committed.
      application.onCreate();
      ResultsActivity results = Robolectric.buildActivity(ResultsActivity.class,
          CaptureActivity.newQueryIntent(application, 1)).setup().get();
      // Polls up to 200 times, 50 ms apart (about ten seconds), draining the looper until the
      // results page shows its WebView.
      for (int i = 0; i < 200 && !(shadowOf(results).getContentView() instanceof WebView); i++) {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
      }
      activity = follow(results, SCANNED);
    } finally {
      frontEnd.stop();
    }
    ViewGroup form = activity.findViewById(android.R.id.content);
    assertEquals("ada@example.com", text(form, R.id.header_account_name));
    assertEquals("Ada", text(form, R.id.first_name));
    ViewGroup phones = activity.findViewById(R.id.phones);
    // Both scanned phones appear, and the second one is the MOBILE number 555-0101.
    assertEquals(2, phones.getChildCount());
    assertEquals("555-0101", text((ViewGroup) phones.getChildAt(1), R.id.value));
    assertEquals("Engineer",
        text((ViewGroup) ((ViewGroup) activity.findViewById(R.id.organizations)).getChildAt(0),
            R.id.title));
    assertEquals("62701", text(form, R.id.zip));

    activity.findViewById(R.id.save).performClick();
    assertEquals("Contact saved", ShadowToast.getTextOfLatestToast());
    // A successful save shows a toast and closes the screen.
    assertTrue(activity.isFinishing());
    Cursor raw = resolver.query(RawContacts.CONTENT_URI, null, null, null, null);
    assertTrue(raw.moveToFirst());
    // Exactly one raw contact is written, under the account type of the account shown in the
    // header.
    assertEquals(1, raw.getCount());
    assertEquals("com.google", raw.getString(raw.getColumnIndex(RawContacts.ACCOUNT_TYPE)));
    // Expected rows in insert order. The organization row reads company (DATA1), type (DATA2,
    // TYPE_WORK) and title (DATA4); DATA3 is null and skipped. The trailing "photo 1" is
    // IS_SUPER_PRIMARY.
    assertEquals(Arrays.asList(
        "name Ada Lovelace", "phone_v2 555-0100 " + Phone.TYPE_WORK,
        "phone_v2 555-0101 " + Phone.TYPE_MOBILE, "email_v2 ada@example.com " + Email.TYPE_HOME,
        "website http://example.com", "organization Engines Ltd " + Organization.TYPE_WORK
            + " Engineer",
        "postal-address_v2 " + StructuredPostal.TYPE_WORK + " 1 Main St Springfield IL 62701 USA",
        "group_membership 6", "photo 1"),
        rows(Data.DATA1, Data.DATA2, Data.DATA3, Data.DATA4, Data.DATA7, Data.DATA8, Data.DATA9,
            Data.DATA10, GroupMembership.GROUP_SOURCE_ID, Photo.IS_SUPER_PRIMARY));
    Cursor photo = resolver.query(Data.CONTENT_URI, new String[] { Photo.PHOTO },
        Data.MIMETYPE + "=?", new String[] { Photo.CONTENT_ITEM_TYPE }, null);
    assertTrue(photo.moveToFirst());
    byte[] bytes = photo.getBlob(0);
    // The stored blob must decode as a bitmap, not merely be present.
    assertNotNull(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
  }

  @Test
  public void linkWithTheScreensOwnFieldsOpensItWithTitlesAndOrganizationsPaired() {
    Bundle saved = new Bundle();
    saved.putString("results", "<p>Results</p>");
    // Passing the bundle as saved state gives the results page its HTML without any query to a
    // front end.
    ResultsActivity results = Robolectric.buildActivity(ResultsActivity.class).setup(saved).get();
    // The link uses the screen's own field name "name". It has two co values but one cj, so only
    // one organization entry is built, from the first company.
    ContactActivity activity = follow(results, ADD_CONTACT + "name=Ada&co=Alpha&co=Beta&cj=CEO");
    assertEquals("Ada", text(activity.findViewById(android.R.id.content), R.id.first_name));
    ViewGroup organizations = activity.findViewById(R.id.organizations);
    assertEquals(1, organizations.getChildCount());
    assertEquals("Alpha", text((ViewGroup) organizations.getChildAt(0), R.id.organization));
  }

  @Test
  public void localContactWithEditedEntriesAndTypes() {
    ContactActivity activity = open(new Intent(application, ContactActivity.class)
        .putExtra(ContactActivity.EXTRA_FIRST_NAME, "Grace"));
    // With no accounts added, the header names the on-phone store and its expand icon is hidden.
    assertEquals("Phone contact", text(activity.findViewById(R.id.header), R.id.header_account_name));
    assertEquals(View.INVISIBLE, activity.findViewById(R.id.expand_icon).getVisibility());
    activity.findViewById(R.id.add_phone).performClick();
    activity.findViewById(R.id.add_email).performClick();
    ViewGroup phone = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.phones)).getChildAt(0);
    ((EditText) phone.findViewById(R.id.value)).setText("555-0199");
    phone.findViewById(R.id.type).performClick();
    // The dialog position ContactActivity.TYPE_PHONE_FAX is saved below as Phone.TYPE_FAX_WORK, so
    // positions map to provider types.
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(ContactActivity.TYPE_PHONE_FAX);
    activity.findViewById(R.id.address).findViewById(R.id.type).performClick();
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(ContactActivity.TYPE_ADDRESS_OTHER);
    ViewGroup emails = activity.findViewById(R.id.emails);
    // Deleting the only email row removes it from the form, so no email row is saved.
    emails.getChildAt(0).findViewById(R.id.delete).performClick();
    assertEquals(0, emails.getChildCount());

    activity.findViewById(R.id.save).performClick();
    Cursor raw = resolver.query(RawContacts.CONTENT_URI, null, null, null, null);
    assertTrue(raw.moveToFirst());
    // A phone contact is saved with a null account type.
    assertTrue(raw.isNull(raw.getColumnIndex(RawContacts.ACCOUNT_TYPE)));
    // The address row holds only its chosen type, because its text columns are empty.
    assertEquals(Arrays.asList("name Grace", "phone_v2 555-0199 " + Phone.TYPE_FAX_WORK,
        "postal-address_v2 " + StructuredPostal.TYPE_OTHER), rows(Data.DATA1, Data.DATA2));
  }

  @Test
  public void accountListAndFailingSave() {
    addAccount("ada@example.com", "com.google");
    addAccount("ada@work.example.com", "com.android.exchange");
    addAccount("ada", "com.example.other");
    ContactActivity activity = open(new Intent(application, ContactActivity.class));
    activity.findViewById(R.id.header).performClick();
    AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
    ListAdapter offered = choice.getListView().getAdapter();
    // Three entries: the on-phone store plus the com.google and exchange accounts. The
    // com.example.other account is not offered.
    assertEquals(3, offered.getCount());
    assertEquals(Arrays.asList("Phone contact", "ada@example.com", "ada@work.example.com"),
        Arrays.asList(offered.getItem(0).toString(), offered.getItem(1).toString(),
            offered.getItem(2).toString()));
    shadowOf(choice).clickOnItem(2);
    assertEquals("ada@work.example.com",
        text(activity.findViewById(R.id.header), R.id.header_account_name));

    // Shuts the provider down so that the save which follows fails.
    contacts.shutdown();
    activity.findViewById(R.id.save).performClick();
    assertEquals("Unable to save the contact",
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    // A failed save shows an error dialog and leaves the screen open.
    assertFalse(activity.isFinishing());
  }
}
