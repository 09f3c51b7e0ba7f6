/*
 * Shows an editable contact form prefilled from Intent extras and saves it to the Android contacts
 * provider under a chosen account. onCreate builds the type-choice adapters, registers for account
 * updates and fills the name, phone, email, website, organization and address widgets. Each typed
 * entry keeps its ContactsContract type as an Integer in its type button's tag. onAccountsUpdated
 * rebuilds the account list with the local device entry first and Google or Exchange accounts
 * after it, and the header shows the selected account. On save, createContact reads the widgets
 * back into one batch whose first operation inserts the raw contact and whose data rows all refer
 * back to it, then tries to attach the query picture as the contact photo; a failed batch leads to
 * an error dialog that can retry.
 */
package com.google.android.apps.unveil;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AuthenticatorDescription;
import android.accounts.OnAccountsUpdateListener;
import android.app.AlertDialog;
import android.content.ContentProviderOperation;
import android.content.ContentProviderOperation.Builder;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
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
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.apps.unveil.env.Picture;
import com.google.android.apps.unveil.env.UnveilLogger;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * Activity for creating a contact from a recognized query
 */
public final class ContactActivity extends StateRestorationActivity implements OnAccountsUpdateListener {
  /*
   * Intent extras for contact fields. Must be used when Intent is used to launch the activity.
   */
  /** Type: String */
  public static final String EXTRA_FIRST_NAME = "first-name";

  /** Type: String */
  public static final String EXTRA_LAST_NAME = "last-name";

  /** Type: String[] */
  public static final String EXTRA_PHONES = "phones";

  /** Type: int[] */
  public static final String EXTRA_PHONE_TYPES = "phone-types";

  /** Type: String[] */
  public static final String EXTRA_EMAILS = "emails";

  /** Type: int[] */
  public static final String EXTRA_EMAIL_TYPES = "email-types";

  /** Type: String */
  public static final String EXTRA_STREET = "street";

  /** Type: String */
  public static final String EXTRA_CITY = "city";

  /** Type: String */
  public static final String EXTRA_STATE = "state";

  /** Type: String */
  public static final String EXTRA_ZIP = "zip";

  /** Type: String */
  public static final String EXTRA_COUNTRY = "country";

  /** Type: int */
  public static final String EXTRA_ADDRESS_TYPE = "address-types";

  /** Type: String[] */
  public static final String EXTRA_ORGANIZATIONS = "organizations";

  /** Type: String[] */
  public static final String EXTRA_TITLES = "titles";

  /** Type: String[] */
  public static final String EXTRA_WEBSITES = "websites";

  // Positions in the phone type choice list
  public static final int TYPE_PHONE_HOME = 0;
  /**
   * Positions follow the array order in populatePhoneTypeList, where index 2 is mobile and index 3
   * is work fax, which is why FAX is 3 and MOBILE is 2. Callers put these positions in
   * EXTRA_PHONE_TYPES, not ContactsContract type values.
   */
  public static final int TYPE_PHONE_WORK = 1;
  public static final int TYPE_PHONE_FAX = 3;
  public static final int TYPE_PHONE_MOBILE = 2;
  public static final int TYPE_PHONE_OTHER = 4;

  // Positions in the email type choice list
  public static final int TYPE_EMAIL_HOME = 0;
  /**
   * Each value indexes emailAdapter, so position 2 maps to Email.TYPE_MOBILE. EXTRA_EMAIL_TYPES
   * must hold these positions.
   */
  public static final int TYPE_EMAIL_WORK = 1;
  public static final int TYPE_EMAIL_MOBILE = 2;
  public static final int TYPE_EMAIL_OTHER = 3;

  // Positions in the address type choice list
  public static final int TYPE_ADDRESS_HOME = 0;
  /**
   * EXTRA_ADDRESS_TYPE holds one of these positions; when the extra is absent, initAddressWidgets
   * uses TYPE_ADDRESS_HOME.
   */
  public static final int TYPE_ADDRESS_WORK = 1;
  public static final int TYPE_ADDRESS_OTHER = 2;

  // Positions in the organization type choice list
  public static final int TYPE_ORGANIZATION_WORK = 0;
  /**
   * Prefilled organizations always start at TYPE_ORGANIZATION_WORK; position 1 is reached only
   * through the type dialog.
   */
  public static final int TYPE_ORGANIZATION_OTHER = 1;

  /**
   * Compared with Account.type and RawContacts.ACCOUNT_TYPE. Besides the local device entry, only
   * accounts of these two types are offered, and the photo assertion checks for these same two
   * types.
   */
  private static final String GOOGLE_ACCOUNT = "com.google";
  /**
   * Matched against Groups.TITLE in createContact to find the source id of the group that new
   * Google contacts join.
   */
  private static final String GOOGLE_MY_CONTACTS_GROUP = "System Group: My Contacts";
  private static final String EXCHANGE_ACCOUNT = "com.android.exchange";
  private static final UnveilLogger logger = new UnveilLogger();

  /**
   * Supplies the query pipeline, whose picture fills the thumbnail and later becomes the contact
   * photo.
   */
  UnveilApplication application;

  /**
   * Receives the adapter position the user tapped in a doSingleChoice dialog.
   */
  private interface OnSelectedListener {
    void onSelected(int which);
  }

  /**
   * Set in onCreate; used for the group lookup and for both applyBatch calls.
   */
  ContentResolver resolver;

  /**
   * Entry for a contact saved with no account. createContact recognizes it by reference identity,
   * and onAccountsUpdated always puts it at index 0 of accounts.
   */
  private AccountData localDeviceAccountData;
  /**
   * Each of the four adapters lists type labels whose first character carries the matching
   * ContactsContract type as an Integer span. They must be built before any entry widget reads
   * them.
   */
  private ArrayAdapter<SpannableString> phoneAdapter;
  private ArrayAdapter<SpannableString> emailAdapter;
  private ArrayAdapter<SpannableString> addressAdapter;
  private ArrayAdapter<SpannableString> organizationAdapter;
  private EditText firstNameEditText;
  private EditText lastNameEditText;
  private LinearLayout phoneList;
  private LinearLayout emailList;
  private LinearLayout websiteList;
  private LinearLayout organizationList;
  private EditText streetEditText;
  private EditText cityEditText;
  private EditText stateEditText;
  private EditText zipEditText;
  private EditText countryEditText;
  private Button saveButton;
  private Button cancelButton;
  /**
   * Same list instance that backs accountAdapter, so onAccountsUpdated edits it in place and then
   * notifies the adapter instead of creating a new one.
   */
  private ArrayList<AccountData> accounts;
  private AccountAdapter accountAdapter;
  /**
   * Null until the first onAccountsUpdated call; the header and createContact read it.
   */
  private AccountData selectedAccount;

  /**
   * Data type for Account choice dialog contents
   */
  private class AccountData {
    /**
     * Only name is final. The other fields stay null when the entry is built from a null
     * description.
     */
    private final String name;
    private String type;
    private CharSequence typeLabel;
    private Drawable icon;

    /**
     * Used for the local device entry, which passes a null type.
     */
    public AccountData(String name, String type, CharSequence typeLabel, Drawable icon) {
      this.name = name;
      this.type = type;
      this.typeLabel = typeLabel;
      this.icon = icon;
    }

    /**
     * Builds an entry for a system account from its authenticator. With a null description, type,
     * label and icon stay null. A nonzero labelId or iconId that the authenticator package cannot
     * resolve throws IllegalArgumentException. A zero id falls back to an empty label or the
     * platform's default app icon.
     */
    public AccountData(String name, AuthenticatorDescription description) {
      this.name = name;
      if (description != null) {
        this.type = description.type;
        // The type label and icon are resources of the authenticator's package.
        String packageName = description.packageName;
        PackageManager pm = getPackageManager();

        if (description.labelId != 0) {
          typeLabel = pm.getText(packageName, description.labelId, null);
          if (typeLabel == null) {
            throw new IllegalArgumentException("LabelID provided, but label not found");
          }
        } else {
          typeLabel = "";
        }

        if (description.iconId != 0) {
          icon = pm.getDrawable(packageName, description.iconId, null);
          if (icon == null) {
            throw new IllegalArgumentException("IconID provided, but drawable not found");
          }
        } else {
          icon = getResources().getDrawable(android.R.drawable.sym_def_app_icon);
        }
      }
    }

    /**
     * Returns the name of the account
     */
    public String getName() {
      return name;
    }

    /**
     * Returns the type of the account
     */
    public String getType() {
      return type;
    }

    /**
     * Returns the label to display for the type
     */
    public CharSequence getTypeLabel() {
      return typeLabel;
    }

    /**
     * Returns the icon associated with the type
     */
    public Drawable getIcon() {
      return icon;
    }

    @Override
    public String toString() {
      return name;
    }
  }

  /**
   * Adapter for Account list with icon, acct. name, account type
   */
  private class AccountAdapter extends ArrayAdapter<AccountData> {
    /**
     * The layout passed here matters only to ArrayAdapter's own view code, which getView below
     * replaces.
     */
    public AccountAdapter(Context context, ArrayList<AccountData> accountData) {
      super(context, R.layout.account_entry, accountData);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      // Reuses a recycled row when the list offers one and inflates a new one otherwise. Both
      // paths then overwrite all three fields, so no text or icon from a previous account stays on
      // a reused row.
      if (convertView == null) {
        LayoutInflater layoutInflater = getLayoutInflater();
        convertView = layoutInflater.inflate(R.layout.account_entry, parent, false);
      }
      TextView firstAccountLine = (TextView) convertView.findViewById(R.id.firstAccountLine);
      TextView secondAccountLine = (TextView) convertView.findViewById(R.id.secondAccountLine);
      ImageView accountIcon = (ImageView) convertView.findViewById(R.id.accountIcon);

      AccountData data = getItem(position);

      firstAccountLine.setText(data.getName());
      secondAccountLine.setText(data.getTypeLabel());

      // In case the drawable is null, set a default image
      Drawable icon = data.getIcon();
      if (icon == null) {
        icon = getResources().getDrawable(android.R.drawable.ic_menu_search);
      }

      accountIcon.setImageDrawable(icon);
      return convertView;
    }
  }

  /**
   * Order matters. The type adapters are built before the init*Widgets calls read them. accounts,
   * accountAdapter and localDeviceAccountData exist before the listener is registered, because
   * registering with updateImmediately true calls onAccountsUpdated right away.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.contact);

    application = (UnveilApplication) getApplication();

    OnClickListener selectAccountListener = new OnClickListener() {
      @Override
      public void onClick(View v) {
        selectAccount();
      }
    };
    findViewById(R.id.expand_icon).setOnClickListener(selectAccountListener);
    findViewById(R.id.header).setOnClickListener(selectAccountListener);
    // Runs before any account is known, so the header shows the local contact icon and label and
    // hides the expand icon.
    updateAccountHeaderWidgets();

    // Populate photo thumbnail
    Picture picture = application.getQueryPipeline().getPicture();
    // The thumbnail is optional; with no picture, the ImageView keeps whatever the layout gives
    // it.
    if (picture != null) {
      ImageView photo = (ImageView) findViewById(R.id.photo);
      picture.populateWithBitmap(photo);
    }

    firstNameEditText = (EditText) findViewById(R.id.first_name);
    lastNameEditText = (EditText) findViewById(R.id.last_name);

    phoneList = (LinearLayout) findViewById(R.id.phones);
    emailList = (LinearLayout) findViewById(R.id.emails);
    websiteList = (LinearLayout) findViewById(R.id.websites);
    organizationList = (LinearLayout) findViewById(R.id.organizations);

    streetEditText = (EditText) findViewById(R.id.street);
    cityEditText = (EditText) findViewById(R.id.city);
    stateEditText = (EditText) findViewById(R.id.state);
    zipEditText = (EditText) findViewById(R.id.zip);
    countryEditText = (EditText) findViewById(R.id.country);

    saveButton = (Button) findViewById(R.id.save);
    cancelButton = (Button) findViewById(R.id.cancel);

    resolver = getContentResolver();

    // Type stays null, the label describes saving to the device, and the account-type string
    // serves as the name shown in the account list.
    localDeviceAccountData = new AccountData(getResources().getString(R.string.contact_account_type), null, getResources()
        .getString(R.string.save_to_local_description), getResources().getDrawable(R.drawable.ic_contact));

    populatePhoneTypeList();
    populateEmailTypeList();
    populateAddressTypeList();
    populateOrganizationTypeList();

    accounts = new ArrayList<AccountData>();
    accountAdapter = new AccountAdapter(this, accounts);
    // With updateImmediately true, the listener fires at once with the current accounts, filling
    // the list and choosing the default account. A null handler delivers callbacks on the main
    // thread.
    AccountManager.get(this).addOnAccountsUpdatedListener(this, null /* handler */, true);

    saveButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        doSave();
      }
    });
    cancelButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });

    ImageButton addPhone = (ImageButton) findViewById(R.id.add_phone);
    addPhone.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // New rows start as the home type with empty text. addPhones saves every row left in the
        // list, empty ones included.
        addOnePhoneWidget(TYPE_PHONE_HOME, "");
      }
    });
    ImageButton addEmail = (ImageButton) findViewById(R.id.add_email);
    addEmail.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        addOneEmailWidget(TYPE_EMAIL_HOME, "");
      }
    });
    ImageButton addWebsite = (ImageButton) findViewById(R.id.add_website);
    addWebsite.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        addOneWebsiteWidget("");
      }
    });
    ImageButton addOrganization = (ImageButton) findViewById(R.id.add_organization);
    addOrganization.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        addOneOrganizationWidget(TYPE_ORGANIZATION_WORK, "", "");
      }
    });

    initNameWidgets();
    initPhoneWidgets();
    initEmailWidgets();
    initWebsiteWidgets();
    initOrganizationWidgets();
    initAddressWidgets();
  }

  /**
   * Each call builds and applies a fresh batch from the current widget contents. The Try again
   * button calls doSave again, which can show this dialog again if the batch fails once more.
   */
  private void doSave() {
    if (createContact()) {
      Toast.makeText(ContactActivity.this, getString(R.string.contact_created), Toast.LENGTH_SHORT).show();
      finish();
    } else {
      // Reached only when the batch insert threw; a failure while attaching the photo never gets
      // here.
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setTitle(R.string.dialog_error);
      builder.setIcon(android.R.drawable.ic_dialog_alert);
      builder.setPositiveButton(R.string.try_again, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          dialog.dismiss();
          doSave();
        }
      });
      builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          dialog.dismiss();
        }
      });
      builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
          dialog.dismiss();
        }
      });
      builder.create().show();
    }
  }

  // Each entry carries its ContactsContract type as an Integer span.
  private void populatePhoneTypeList() {
    // The array order defines the TYPE_PHONE_* positions: home, work, mobile, work fax, other.
    // setSpan attaches the Phone type constant to the first character, so each label needs at
    // least one character or setSpan throws.
    SpannableString[] types = new SpannableString[5];
    Resources res = getResources();
    types[0] = new SpannableString(Phone.getTypeLabel(res, Phone.TYPE_HOME, getString(R.string.undefined_type_label)).toString());
    types[0].setSpan(Phone.TYPE_HOME, 0, 1, 0);
    types[1] = new SpannableString(Phone.getTypeLabel(res, Phone.TYPE_WORK, getString(R.string.undefined_type_label)).toString());
    types[1].setSpan(Phone.TYPE_WORK, 0, 1, 0);
    types[2] = new SpannableString(Phone.getTypeLabel(res, Phone.TYPE_MOBILE, getString(R.string.undefined_type_label)).toString());
    types[2].setSpan(Phone.TYPE_MOBILE, 0, 1, 0);
    types[3] = new SpannableString(Phone.getTypeLabel(res, Phone.TYPE_FAX_WORK, getString(R.string.undefined_type_label)).toString());
    types[3].setSpan(Phone.TYPE_FAX_WORK, 0, 1, 0);
    types[4] = new SpannableString(Phone.getTypeLabel(res, Phone.TYPE_OTHER, getString(R.string.undefined_type_label)).toString());
    types[4].setSpan(Phone.TYPE_OTHER, 0, 1, 0);
    phoneAdapter = new ArrayAdapter<SpannableString>(this, android.R.layout.select_dialog_singlechoice, types);
  }

  private void populateEmailTypeList() {
    // Positions 0 to 3 here are the TYPE_EMAIL_* constants, each carrying its Email type as the
    // span.
    SpannableString[] types = new SpannableString[4];
    Resources res = getResources();
    types[0] = new SpannableString(Email.getTypeLabel(res, Email.TYPE_HOME, getString(R.string.undefined_type_label)).toString());
    types[0].setSpan(Email.TYPE_HOME, 0, 1, 0);
    types[1] = new SpannableString(Email.getTypeLabel(res, Email.TYPE_WORK, getString(R.string.undefined_type_label)).toString());
    types[1].setSpan(Email.TYPE_WORK, 0, 1, 0);
    types[2] = new SpannableString(Email.getTypeLabel(res, Email.TYPE_MOBILE, getString(R.string.undefined_type_label)).toString());
    types[2].setSpan(Email.TYPE_MOBILE, 0, 1, 0);
    types[3] = new SpannableString(Email.getTypeLabel(res, Email.TYPE_OTHER, getString(R.string.undefined_type_label)).toString());
    types[3].setSpan(Email.TYPE_OTHER, 0, 1, 0);

    emailAdapter = new ArrayAdapter<SpannableString>(this, android.R.layout.select_dialog_singlechoice, types);
  }

  private void populateAddressTypeList() {
    // Positions 0 to 2 here are the TYPE_ADDRESS_* constants, each carrying its StructuredPostal
    // type as the span.
    SpannableString[] types = new SpannableString[3];
    Resources res = getResources();
    types[0] = new SpannableString(StructuredPostal.getTypeLabel(res, StructuredPostal.TYPE_HOME, getString(R.string.undefined_type_label))
        .toString());
    types[0].setSpan(StructuredPostal.TYPE_HOME, 0, 1, 0);
    types[1] = new SpannableString(StructuredPostal.getTypeLabel(res, StructuredPostal.TYPE_WORK, getString(R.string.undefined_type_label))
        .toString());
    types[1].setSpan(StructuredPostal.TYPE_WORK, 0, 1, 0);
    types[2] = new SpannableString(StructuredPostal.getTypeLabel(res, StructuredPostal.TYPE_OTHER, getString(R.string.undefined_type_label))
        .toString());
    types[2].setSpan(StructuredPostal.TYPE_OTHER, 0, 1, 0);

    addressAdapter = new ArrayAdapter<SpannableString>(this, android.R.layout.select_dialog_singlechoice, types);
  }

  private void populateOrganizationTypeList() {
    // Positions 0 and 1 here are TYPE_ORGANIZATION_WORK and TYPE_ORGANIZATION_OTHER.
    SpannableString[] types = new SpannableString[2];
    Resources res = getResources();
    types[0] = new SpannableString(Organization.getTypeLabel(res, Organization.TYPE_WORK, getString(R.string.undefined_type_label))
        .toString());
    types[0].setSpan(Organization.TYPE_WORK, 0, 1, 0);
    types[1] = new SpannableString(Organization.getTypeLabel(res, Organization.TYPE_OTHER, getString(R.string.undefined_type_label))
        .toString());
    types[1].setSpan(Organization.TYPE_OTHER, 0, 1, 0);

    organizationAdapter = new ArrayAdapter<SpannableString>(this, android.R.layout.select_dialog_singlechoice, types);
  }

  private void initNameWidgets() {
    Intent intent = getIntent();
    // A missing extra gives null, which setText shows as an empty field.
    String firstName = intent.getStringExtra(EXTRA_FIRST_NAME);
    String lastName = intent.getStringExtra(EXTRA_LAST_NAME);

    firstNameEditText.setText(firstName);
    lastNameEditText.setText(lastName);
  }

  /**
   * typePosition is a list position, for example TYPE_PHONE_FAX. It becomes the button text and the
   * tag that holds the ContactsContract type.
   */
  private void addOnePhoneWidget(final int typePosition, String text) {
    // Inflated without a parent; phoneList.addView at the end attaches it. The row's position in
    // phoneList is the order in which addPhones saves it.
    final View entry = getLayoutInflater().inflate(R.layout.contact_entry, null);
    final Button type = (Button) entry.findViewById(R.id.type);

    // typePosition must lie between 0 and 4, or getItem throws.
    type.setText(phoneAdapter.getItem(typePosition));

    // Example: typePosition 3 puts the work fax label on the button and Phone.TYPE_FAX_WORK in its
    // tag, which addPhones later reads back with an Integer cast.
    type.setTag(phoneAdapter.getItem(typePosition).getSpans(0, 1, Integer.class)[0]);
    EditText value = (EditText) entry.findViewById(R.id.value);
    value.setText(text);

    type.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // The dialog always highlights the entry's initial typePosition, even after the user has
        // picked another type.
        doSingleChoice(R.string.dialog_phone_type, phoneAdapter, typePosition, new OnSelectedListener() {
          @Override
          public void onSelected(int which) {
            // The chosen position replaces both the label and the tag. Cancelling the dialog
            // leaves both unchanged.
            type.setText(phoneAdapter.getItem(which));
            type.setTag(phoneAdapter.getItem(which).getSpans(0, 1, Integer.class)[0]);
          }
        });
      }
    });

    // Removing the view is enough to drop the number, because addPhones reads only the rows still
    // in phoneList.
    ImageButton del = (ImageButton) entry.findViewById(R.id.delete);
    del.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        phoneList.removeView(entry);
      }
    });
    phoneList.addView(entry);
  }

  /**
   * Follows the same pattern as addOnePhoneWidget over emailAdapter; typePosition must be one of
   * the TYPE_EMAIL_* positions.
   */
  private void addOneEmailWidget(final int typePosition, String text) {
    final View entry = getLayoutInflater().inflate(R.layout.contact_entry, null);
    final Button type = (Button) entry.findViewById(R.id.type);
    type.setText(emailAdapter.getItem(typePosition));
    type.setTag(emailAdapter.getItem(typePosition).getSpans(0, 1, Integer.class)[0]);
    EditText value = (EditText) entry.findViewById(R.id.value);
    value.setText(text);

    type.setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View v) {
        // As with phones, the highlighted row is the captured initial typePosition, not the type
        // currently on the button.
        doSingleChoice(R.string.dialog_email_type, emailAdapter, typePosition, new OnSelectedListener() {

          @Override
          public void onSelected(int which) {
            type.setText(emailAdapter.getItem(which));
            type.setTag(emailAdapter.getItem(which).getSpans(0, 1, Integer.class)[0]);
          }
        });

      }
    });
    ImageButton del = (ImageButton) entry.findViewById(R.id.delete);
    del.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        emailList.removeView(entry);
      }
    });
    emailList.addView(entry);
  }

  /**
   * Websites have no type, so the type button is hidden and gets no tag; addWebsites reads only
   * the value field.
   */
  private void addOneWebsiteWidget(String text) {
    final View entry = getLayoutInflater().inflate(R.layout.contact_entry, null);
    final Button type = (Button) entry.findViewById(R.id.type);
    type.setVisibility(View.GONE);
    EditText value = (EditText) entry.findViewById(R.id.value);
    value.setText(text);
    ImageButton del = (ImageButton) entry.findViewById(R.id.delete);
    del.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        websiteList.removeView(entry);
      }
    });
    websiteList.addView(entry);
  }

  /**
   * typePosition is a position in organizationAdapter. The two strings prefill the company and
   * title fields.
   */
  private void addOneOrganizationWidget(final int typePosition, String organization, String title) {
    // Uses a separate layout with company and title fields. The type is kept in the button tag, as
    // with phones.
    final View entry = getLayoutInflater().inflate(R.layout.contact_organization_entry, null);
    final Button type = (Button) entry.findViewById(R.id.type);
    type.setText(organizationAdapter.getItem(typePosition));
    type.setTag(organizationAdapter.getItem(typePosition).getSpans(0, 1, Integer.class)[0]);
    EditText organizationText = (EditText) entry.findViewById(R.id.organization);
    organizationText.setText(organization);
    EditText titleText = (EditText) entry.findViewById(R.id.title);
    titleText.setText(title);

    type.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        doSingleChoice(R.string.dialog_organization_type, organizationAdapter, typePosition, new OnSelectedListener() {
          @Override
          public void onSelected(int which) {
            type.setText(organizationAdapter.getItem(which));
            type.setTag(organizationAdapter.getItem(which).getSpans(0, 1, Integer.class)[0]);
          }
        });
      }
    });
    ImageButton del = (ImageButton) entry.findViewById(R.id.delete);
    del.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        organizationList.removeView(entry);
      }
    });
    organizationList.addView(entry);
  }

  /**
   * EXTRA_PHONE_TYPES must be present and at least as long as EXTRA_PHONES, and each value must be
   * a TYPE_PHONE_* position. Without EXTRA_PHONES, no rows are added and the list starts empty.
   */
  private void initPhoneWidgets() {
    Intent intent = getIntent();
    String[] phones = intent.getStringArrayExtra(EXTRA_PHONES);
    int[] phoneTypes = intent.getIntArrayExtra(EXTRA_PHONE_TYPES);

    if (phones != null) {
      for (int i = 0; i < phones.length; i++) {
        // Example: phones {"a"} with types {TYPE_PHONE_MOBILE} adds one row labelled mobile and
        // tagged Phone.TYPE_MOBILE.
        addOnePhoneWidget(phoneTypes[i], phones[i]);
      }
    }
  }

  private void initEmailWidgets() {
    Intent intent = getIntent();
    String[] emails = intent.getStringArrayExtra(EXTRA_EMAILS);
    int[] emailTypes = intent.getIntArrayExtra(EXTRA_EMAIL_TYPES);

    if (emails != null) {
      // EXTRA_EMAIL_TYPES needs an entry for each email, holding a TYPE_EMAIL_* position.
      for (int i = 0; i < emails.length; i++) {
        addOneEmailWidget(emailTypes[i], emails[i]);
      }
    }
  }

  private void initWebsiteWidgets() {
    Intent intent = getIntent();
    String[] websites = intent.getStringArrayExtra(EXTRA_WEBSITES);

    if (websites != null) {
      for (int i = 0; i < websites.length; i++) {
        addOneWebsiteWidget(websites[i]);
      }
    }
  }

  private void initOrganizationWidgets() {
    Intent intent = getIntent();
    String[] organizations = intent.getStringArrayExtra(EXTRA_ORGANIZATIONS);
    String[] titles = intent.getStringArrayExtra(EXTRA_TITLES);

    // EXTRA_TITLES must have an entry for each organization. Every prefilled organization starts
    // as the work type, whatever the caller intended.
    if (organizations != null) {
      for (int i = 0; i < organizations.length; i++) {
        addOneOrganizationWidget(TYPE_ORGANIZATION_WORK, organizations[i], titles[i]);
      }
    }
  }

  private void initAddressWidgets() {
    Intent intent = getIntent();
    String street = intent.getStringExtra(EXTRA_STREET);
    String city = intent.getStringExtra(EXTRA_CITY);
    String state = intent.getStringExtra(EXTRA_STATE);
    String zip = intent.getStringExtra(EXTRA_ZIP);
    String country = intent.getStringExtra(EXTRA_COUNTRY);
    // The value is a position in addressAdapter, from 0 to 2; when the extra is absent, it is
    // home.
    final int addressType = intent.getIntExtra(EXTRA_ADDRESS_TYPE, TYPE_ADDRESS_HOME);

    // The address is one fixed block in the layout rather than a list, so exactly one address row
    // is ever saved.
    View address = findViewById(R.id.address);
    final Button type = (Button) address.findViewById(R.id.type);
    type.setText(addressAdapter.getItem(addressType));
    type.setTag(addressAdapter.getItem(addressType).getSpans(0, 1, Integer.class)[0]);
    type.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // addressType is captured, so the dialog highlights the prefilled position, not a later
        // choice.
        doSingleChoice(R.string.dialog_address_type, addressAdapter, addressType, new OnSelectedListener() {
          @Override
          public void onSelected(int which) {
            type.setText(addressAdapter.getItem(which));
            type.setTag(addressAdapter.getItem(which).getSpans(0, 1, Integer.class)[0]);
          }
        });
      }
    });

    streetEditText.setText(street);
    cityEditText.setText(city);
    stateEditText.setText(state);
    zipEditText.setText(zip);
    countryEditText.setText(country);
  }

  /**
   * Back-reference index 0 takes the id produced by the batch's first operation, the raw contact
   * insert, so this row must be appended after it.
   */
  private void addNames(ArrayList<ContentProviderOperation> ops) {
    String firstName = firstNameEditText.getText().toString();
    String lastName = lastNameEditText.getText().toString();

    ops.add(ContentProviderOperation.newInsert(Data.CONTENT_URI).withValueBackReference(Data.RAW_CONTACT_ID, 0 /*
                                                                                                                * offset
                                                                                                                */)
        .withValue(Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE).withValue(StructuredName.GIVEN_NAME, firstName)
        .withValue(StructuredName.FAMILY_NAME, lastName).build());
  }

  /**
   * Adds one Phone row for each entry still in the list, in display order, including entries with
   * empty text. The tag cast relies on every child having been built by addOnePhoneWidget.
   */
  private void addPhones(ArrayList<ContentProviderOperation> ops) {
    LinearLayout phoneList = (LinearLayout) findViewById(R.id.phones);
    int n = phoneList.getChildCount();
    for (int i = 0; i < n; i++) {
      View child = phoneList.getChildAt(i);
      final Button type = (Button) child.findViewById(R.id.type);
      EditText value = (EditText) child.findViewById(R.id.value);
      int phoneType = (Integer) type.getTag();
      ops.add(ContentProviderOperation.newInsert(Data.CONTENT_URI).withValueBackReference(Data.RAW_CONTACT_ID, 0 /*
                                                                                                                  * offset
                                                                                                                  */)
          .withValue(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE).withValue(Phone.NUMBER, value.getText().toString())
          .withValue(Phone.TYPE, phoneType).build());
    }
  }

  /**
   * Stores the address in Email.DATA, with the type taken from the button tag as for phones.
   */
  private void addEmails(ArrayList<ContentProviderOperation> ops) {
    LinearLayout emailList = (LinearLayout) findViewById(R.id.emails);
    int n = emailList.getChildCount();
    for (int i = 0; i < n; i++) {
      View child = emailList.getChildAt(i);
      final Button type = (Button) child.findViewById(R.id.type);
      EditText value = (EditText) child.findViewById(R.id.value);
      int emailType = (Integer) type.getTag();
      ops.add(ContentProviderOperation.newInsert(Data.CONTENT_URI).withValueBackReference(Data.RAW_CONTACT_ID, 0 /*
                                                                                                                  * offset
                                                                                                                  */)
          .withValue(Data.MIMETYPE, Email.CONTENT_ITEM_TYPE).withValue(Email.DATA, value.getText().toString())
          .withValue(Email.TYPE, emailType).build());
    }
  }

  /**
   * Website rows carry only the URL text; no type column is written.
   */
  private void addWebsites(ArrayList<ContentProviderOperation> ops) {
    LinearLayout websiteList = (LinearLayout) findViewById(R.id.websites);
    int n = websiteList.getChildCount();
    for (int i = 0; i < n; i++) {
      View child = websiteList.getChildAt(i);
      EditText value = (EditText) child.findViewById(R.id.value);
      ops.add(ContentProviderOperation.newInsert(Data.CONTENT_URI).withValueBackReference(Data.RAW_CONTACT_ID, 0 /*
                                                                                                                  * offset
                                                                                                                  */)
          .withValue(Data.MIMETYPE, Website.CONTENT_ITEM_TYPE).withValue(Website.URL, value.getText().toString()).build());
    }
  }

  /**
   * Company, title and type come from one entry, so each organization yields a single row.
   */
  private void addOrganizations(ArrayList<ContentProviderOperation> ops) {
    LinearLayout organizationList = (LinearLayout) findViewById(R.id.organizations);
    int n = organizationList.getChildCount();
    for (int i = 0; i < n; i++) {
      View child = organizationList.getChildAt(i);
      final Button type = (Button) child.findViewById(R.id.type);
      EditText organization = (EditText) child.findViewById(R.id.organization);
      EditText title = (EditText) child.findViewById(R.id.title);
      int organizationType = (Integer) type.getTag();
      ops.add(ContentProviderOperation.newInsert(Data.CONTENT_URI).withValueBackReference(Data.RAW_CONTACT_ID, 0 /*
                                                                                                                  * offset
                                                                                                                  */)
          .withValue(Data.MIMETYPE, Organization.CONTENT_ITEM_TYPE).withValue(Organization.COMPANY, organization.getText().toString())
          .withValue(Organization.TITLE, title.getText().toString()).withValue(Organization.TYPE, organizationType).build());
    }
  }

  /**
   * A StructuredPostal row is always added, even when every address field is empty. The state text
   * goes into the REGION column.
   */
  private void addAddress(ArrayList<ContentProviderOperation> ops) {
    String street = streetEditText.getText().toString();
    String city = cityEditText.getText().toString();
    String state = stateEditText.getText().toString();
    String zip = zipEditText.getText().toString();
    String country = countryEditText.getText().toString();

    View address = findViewById(R.id.address);
    final Button type = (Button) address.findViewById(R.id.type);
    int postalType = (Integer) type.getTag();
    ops.add(ContentProviderOperation.newInsert(Data.CONTENT_URI).withValueBackReference(Data.RAW_CONTACT_ID, 0 /*
                                                                                                                * offset
                                                                                                                */)
        .withValue(Data.MIMETYPE, StructuredPostal.CONTENT_ITEM_TYPE).withValue(StructuredPostal.STREET, street)
        .withValue(StructuredPostal.CITY, city).withValue(StructuredPostal.REGION, state)
        .withValue(StructuredPostal.POSTCODE, zip).withValue(StructuredPostal.COUNTRY, country)
        .withValue(StructuredPostal.TYPE, postalType).build());
  }

  /**
   * Returns false only when the main batch throws. The photo is attached afterwards in a separate
   * batch, and its failure is only logged. Expects onAccountsUpdated to have set selectedAccount.
   */
  protected boolean createContact() {

    ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();

    String groupSourceId = null;

    // Reference comparison: only the localDeviceAccountData instance counts as local, so any
    // system account takes this branch.
    if (selectedAccount != localDeviceAccountData) {
      String type = selectedAccount.getType();
      Builder builder = ContentProviderOperation.newInsert(RawContacts.CONTENT_URI).withValue(RawContacts.ACCOUNT_TYPE, type)
          .withValue(RawContacts.ACCOUNT_NAME, selectedAccount.getName());
      // Only Google accounts look up the My Contacts group. If no row matches, groupSourceId stays
      // null and no membership is added.
      if (GOOGLE_ACCOUNT.equals(type)) {
        // The query filters only on the title, so when several groups share it, the first row
        // returned gives the source id.
        Cursor cursor = resolver.query(Groups.CONTENT_URI, new String[] { Groups.SOURCE_ID }, Groups.TITLE + "=?",
            new String[] { GOOGLE_MY_CONTACTS_GROUP }, null);
        try {
          if (cursor != null && cursor.moveToFirst()) {
            groupSourceId = cursor.getString(0);
          }
        } finally {
          if (cursor != null) {
            cursor.close();
          }
        }
      }
      // The raw contact insert must be operation 0, because every data row below refers back to
      // index 0.
      ops.add(builder.build());
    } else {
      // Local device contact: no account type or name.
      ops.add(ContentProviderOperation.newInsert(RawContacts.CONTENT_URI).withValue(RawContacts.ACCOUNT_TYPE, null)
          .withValue(RawContacts.ACCOUNT_NAME, null).build());
    }

    // The order of these data rows does not matter to the provider, since each refers only to
    // operation 0; it does set the order of the result array.
    addNames(ops);
    addPhones(ops);
    addEmails(ops);
    addWebsites(ops);
    addOrganizations(ops);
    addAddress(ops);

    // Joins the new contact to the group by source id; this happens only for Google accounts where
    // the lookup found a row.
    if (groupSourceId != null) {
      ops.add(ContentProviderOperation.newInsert(Data.CONTENT_URI).withValueBackReference(Data.RAW_CONTACT_ID, 0 /*
                                                                                                                  * offset
                                                                                                                  */)
          .withValue(Data.MIMETYPE, GroupMembership.CONTENT_ITEM_TYPE).withValue(GroupMembership.GROUP_SOURCE_ID, groupSourceId)
          .build());
    }

    Uri rawContactUri;

    try {
      // Result 0 belongs to the raw contact insert, so its uri identifies the new raw contact and
      // carries the id used for the photo.
      rawContactUri = resolver.applyBatch(ContactsContract.AUTHORITY, ops)[0].uri;
    } catch (Exception e) {
      logger.e(e, "Exception encoutered while inserting contact: ");
      return false;
    }
    try {
      // Runs only after the contact exists. Any exception here, including the
      // IllegalStateException from mayInsertPhoto, is logged and the save still reports success.
      attachQueryImage(rawContactUri);
    } catch (Exception e) {
      logger.e(e, "Failed to attach query image as contact photo: ");
    }
    return true;
  }

  /**
   * Unregisters the listener added in onCreate, so AccountManager stops calling back into a
   * destroyed activity.
   */
  @Override
  public void onDestroy() {
    AccountManager.get(this).removeOnAccountsUpdatedListener(this);
    super.onDestroy();
  }

  /**
   * Rebuilds accounts from scratch on each call: local device first, then each Google or Exchange
   * account in system order, with other types left out. Example: system accounts exchange a,
   * google b and google c give [local, a, b, c] and googleAccountIndex 2, so b is selected. Any
   * earlier manual choice is replaced.
   */
  @Override
  public void onAccountsUpdated(Account[] systemAccounts) {
    logger.d("Account list update detected");
    accounts.clear();
    accounts.add(localDeviceAccountData);
    // Get all available account types from Account Manager, and use those to
    // generate
    // a list of valid account types the device supports. E.g. 'google',
    // 'exchange'.
    AuthenticatorDescription[] accountTypes = AccountManager.get(this).getAuthenticatorTypes();

    int googleAccountIndex = -1;
    for (int i = 0; i < systemAccounts.length; i++) {
      boolean isGoogleAcct = GOOGLE_ACCOUNT.equals(systemAccounts[i].type);
      if (isGoogleAcct || EXCHANGE_ACCOUNT.equals(systemAccounts[i].type)) {
        String systemAccountType = systemAccounts[i].type;
        // Throws RuntimeException when no authenticator matches the account type, which ends this
        // update before the adapter is notified.
        AuthenticatorDescription ad = getAuthenticatorDescription(systemAccountType, accountTypes);
        AccountData data = new AccountData(systemAccounts[i].name, ad);
        accounts.add(data);

        if (googleAccountIndex == -1 && isGoogleAcct) {
          // This is an index into accounts, not systemAccounts, because the local entry and
          // skipped account types shift the positions.
          googleAccountIndex = accounts.size() - 1;
        }
      }
    }
    accountAdapter.notifyDataSetChanged();

    // Default to the first Google account, else the local device account.
    selectedAccount = accounts.get(((googleAccountIndex == -1) ? 0 : googleAccountIndex));
    updateAccountHeaderWidgets();
  }

  /**
   * Linear search by type. It returns the first match and never returns null.
   */
  private static AuthenticatorDescription getAuthenticatorDescription(String type, AuthenticatorDescription[] dictionary) {
    for (int i = 0; i < dictionary.length; i++) {
      if (dictionary[i].type.equals(type)) {
        return dictionary[i];
      }
    }
    // No match found
    throw new RuntimeException("Unable to find matching authenticator");
  }

  private void attachQueryImage(Uri rawContactUri) {
    // parseId reads the trailing numeric segment of the raw contact uri returned by the batch.
    long rawId = ContentUris.parseId(rawContactUri);

    Bitmap photo = application.getQueryPipeline().getPicture().peekBitmap();
    // When the picture has no bitmap, nothing is written and the contact keeps no photo.
    if (photo != null) {
      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      // Encodes at quality 75 into memory; the resulting byte array becomes the Photo.PHOTO blob.
      photo.compress(Bitmap.CompressFormat.JPEG, 75, stream);

      ContentValues imageValues = new ContentValues();
      imageValues.put(Photo.PHOTO, stream.toByteArray());
      // IS_SUPER_PRIMARY 1 marks this photo as the default across the aggregated contact.
      imageValues.put(Photo.IS_SUPER_PRIMARY, 1);

      // Builds the raw_contacts/<id>/data directory of this raw contact, which is used for both
      // the assertion and the insert.
      Uri rawContactDataUri = Uri.withAppendedPath(
          ContentUris.withAppendedId(RawContacts.CONTENT_URI, rawId), RawContacts.Data.CONTENT_DIRECTORY);
      mayInsertPhoto(imageValues, rawContactDataUri);
    }
  }

  /**
   * The assertion runs before the insert in the same batch. A nonzero count of matching photo rows
   * makes applyBatch throw before the insert runs. Adds a MIMETYPE entry to the caller's values.
   */
  private void mayInsertPhoto(final ContentValues values, Uri rawContactDataUri) {
    final ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();

    operations.add(ContentProviderOperation.newAssertQuery(rawContactDataUri).withSelection(
        Data.MIMETYPE + "=? AND " + RawContacts.ACCOUNT_TYPE + " IN (?,?)",
        new String[] { Photo.CONTENT_ITEM_TYPE, GOOGLE_ACCOUNT, EXCHANGE_ACCOUNT }).withExpectedCount(0).build());

    // Without the Photo mimetype, the provider would not store the row as a photo.
    values.put(Data.MIMETYPE, Photo.CONTENT_ITEM_TYPE);
    operations.add(ContentProviderOperation.newInsert(rawContactDataUri).withValues(values).build());

    try {
      resolver.applyBatch(ContactsContract.AUTHORITY, operations);
    } catch (RemoteException e) {
      // Rethrown as an unchecked exception so that createContact's catch logs it and the save
      // still succeeds.
      throw new IllegalStateException("Problem querying raw_contacts/data", e);
    } catch (OperationApplicationException e) {
      // The assertion failed: a photo already exists, so none is inserted.
    }
  }

  /**
   * With selectedAccount null, the header falls back to the local contact icon and label and an
   * empty name.
   */
  private void updateAccountHeaderWidgets() {

    View header = findViewById(R.id.header);
    header.setVisibility(View.VISIBLE);

    ImageView typeIcon = (ImageView) findViewById(R.id.header_icon);
    if (selectedAccount == null) {
      typeIcon.setImageResource(R.drawable.ic_contact);
    } else {
      typeIcon.setImageDrawable(selectedAccount.getIcon());
    }

    TextView typeText = (TextView) findViewById(R.id.header_account_type);
    if (selectedAccount == null) {
      typeText.setText(R.string.contact_account_type);
    } else {
      typeText.setText(selectedAccount.getTypeLabel());
    }

    TextView nameText = (TextView) findViewById(R.id.header_account_name);
    if (selectedAccount != null) {
      nameText.setText(selectedAccount.getName());
    } else {
      nameText.setText(null);
    }

    // The null check comes first, so the call from onCreate, made before accounts exists, never
    // reads the list. INVISIBLE keeps the icon's space in the layout.
    if (selectedAccount != null && accounts.size() != 1 /* more than the local account to choose from */) {
      findViewById(R.id.expand_icon).setVisibility(View.VISIBLE);
    } else {
      findViewById(R.id.expand_icon).setVisibility(View.INVISIBLE);
    }

  }

  /**
   * selected is the position highlighted when the dialog opens. Tapping an item dismisses the
   * dialog before passing the position on. Back or an outside touch only dismisses it, and the
   * listener is not called.
   */
  private void doSingleChoice(int titleRes, ListAdapter adapter, int selected, final OnSelectedListener listener) {
    DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        listener.onSelected(which);
      }
    };
    DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
      @Override
      public void onCancel(DialogInterface dialog) {
        dialog.dismiss();
      }
    };
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle(titleRes);
    builder.setSingleChoiceItems(adapter, selected, clickListener);
    builder.setOnCancelListener(cancelListener);
    builder.create().show();
  }

  public void selectAccount() {
    // Position 0 is always the local device entry, so it is highlighted regardless of the current
    // selection.
    doSingleChoice(R.string.dialog_new_contact_account, accountAdapter, 0, new OnSelectedListener() {
      @Override
      public void onSelected(int chosen) {

        // Account choice took place!
        selectedAccount = accountAdapter.getItem(chosen);
        // Only the header needs refreshing, because createContact reads selectedAccount at save
        // time.
        updateAccountHeaderWidgets();
      }
    });
  }
}
