/*
 * Turns a scanned contact URI into an intent for ContactActivity, reading each field from URI
 * query parameters and storing it as an extra. build creates the intent and passes it through six
 * add methods, each handling one group of fields: name, phones, emails, websites, organization and
 * address. A type string is mapped to an index with the inherited getType, and that index picks a
 * ContactActivity constant from one of three six-entry arrays. Lists that come in pairs, such as
 * types with values or titles with organizations, are cut to the shorter length so the entries
 * stay aligned by position.
 */
package com.google.android.apps.unveil.env;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.apps.unveil.ContactActivity;

import java.util.List;

/**
 * Builds the intent for {@link ContactActivity} from a scanned contact URI.
 */
public class GogglesContactIntentBuilder extends ContactIntentBuilder {

  /**
   * Indexed by getType's result, 0 to 5. MAIN maps to the phone OTHER type, while MOBILE and FAX
   * keep their own types.
   */
  private static final int[] mapOfPhoneType = {
      ContactActivity.TYPE_PHONE_OTHER, ContactActivity.TYPE_PHONE_WORK,
      ContactActivity.TYPE_PHONE_HOME, ContactActivity.TYPE_PHONE_OTHER,
      ContactActivity.TYPE_PHONE_MOBILE, ContactActivity.TYPE_PHONE_FAX };

  /**
   * For emails only WORK and HOME are kept apart; every other type maps to OTHER.
   */
  private static final int[] mapOfEmailType = {
      ContactActivity.TYPE_EMAIL_OTHER, ContactActivity.TYPE_EMAIL_WORK,
      ContactActivity.TYPE_EMAIL_HOME, ContactActivity.TYPE_EMAIL_OTHER,
      ContactActivity.TYPE_EMAIL_OTHER, ContactActivity.TYPE_EMAIL_OTHER };

  private static final int[] mapOfAddressType = {
      ContactActivity.TYPE_ADDRESS_OTHER, ContactActivity.TYPE_ADDRESS_WORK,
      ContactActivity.TYPE_ADDRESS_HOME, ContactActivity.TYPE_ADDRESS_OTHER,
      ContactActivity.TYPE_ADDRESS_OTHER, ContactActivity.TYPE_ADDRESS_OTHER };

  void addNameExtras(Uri scannedUri, Intent contactIntent) {
    // name
    String name = scannedUri.getQueryParameter("name");
    // "nf" is preferred for the first name, and "name" is used only when it is empty. The last
    // name comes only from "nl".
    String firstName = scannedUri.getQueryParameter("nf");
    String lastName = scannedUri.getQueryParameter("nl");
    if (!TextUtils.isEmpty(firstName)) {
      contactIntent.putExtra(ContactActivity.EXTRA_FIRST_NAME, firstName);
    } else if (!TextUtils.isEmpty(name)) {
      contactIntent.putExtra(ContactActivity.EXTRA_FIRST_NAME, name);
    }
    if (!TextUtils.isEmpty(lastName)) {
      contactIntent.putExtra(ContactActivity.EXTRA_LAST_NAME, lastName);
    }
  }

  void addPhoneExtras(Uri scannedUri, Intent contactIntent) {
    // phones
    List<String> pt = scannedUri.getQueryParameters("pt");
    List<String> pn = scannedUri.getQueryParameters("pn");
    int ptSize = pt.size();
    int pnSize = pn.size();
    // Types and numbers are paired by position. With pt = [WORK, HOME, FAX] and pn = [555, 666],
    // minSize is 2, so FAX is dropped and the types become the work and home phone constants.
    int minSize = ptSize <= pnSize ? ptSize : pnSize;
    if (minSize > 0) {
      contactIntent.putExtra(ContactActivity.EXTRA_PHONES,
          pn.subList(0, minSize).toArray(new String[] {}));
      int[] types = new int[minSize];
      for (int i = 0; i < minSize; ++i) {
        // A missing or unknown type string gives index 0, which maps to the phone OTHER type.
        types[i] = mapOfPhoneType[getType(pt.get(i))];
      }
      contactIntent.putExtra(ContactActivity.EXTRA_PHONE_TYPES, types);
    }
  }

  void addEmailExtras(Uri scannedUri, Intent contactIntent) {
    // email
    List<String> et = scannedUri.getQueryParameters("et");
    List<String> em = scannedUri.getQueryParameters("em");
    int etSize = et.size();
    int emSize = em.size();
    // Cut the same way as phones. With two types and one address only the first pair is kept, and
    // no email extras are added when either list is empty.
    int minSize = (etSize <= emSize) ? etSize : emSize;
    if (minSize > 0) {
      contactIntent.putExtra(ContactActivity.EXTRA_EMAILS,
          em.subList(0, minSize).toArray(new String[] {}));
      int[] types = new int[minSize];
      for (int i = 0; i < minSize; ++i) {
        types[i] = mapOfEmailType[getType(et.get(i))];
      }
      contactIntent.putExtra(ContactActivity.EXTRA_EMAIL_TYPES, types);
    }
  }

  void addWebsiteExtras(Uri scannedUri, Intent contactIntent) {
    // website
    List<String> wb = scannedUri.getQueryParameters("wb");
    // Websites carry no type and are put on the intent unconditionally, without any pairing.
    contactIntent.putExtra(ContactActivity.EXTRA_WEBSITES, wb.toArray(new String[] {}));
  }

  void addOrganizationExtras(Uri scannedUri, Intent contactIntent) {
    // organization
    List<String> cj = scannedUri.getQueryParameters("cj");
    List<String> co = scannedUri.getQueryParameters("co");
    int cjSize = cj.size();
    int coSize = co.size();
    int minSize = cjSize <= coSize ? cjSize : coSize;
    // Titles and organizations are paired by position, the same way as phones, so both are cut
    // to minSize.
    if (minSize > 0) {
      contactIntent.putExtra(ContactActivity.EXTRA_TITLES,
          cj.subList(0, minSize).toArray(new String[] {}));
      // For example, two titles and one organization give one of each.
      contactIntent.putExtra(ContactActivity.EXTRA_ORGANIZATIONS,
          co.subList(0, minSize).toArray(new String[] {}));
    }
  }

  void addAddressExtras(Uri scannedUri, Intent contactIntent) {
    // address
    String mailingAddress = scannedUri.getQueryParameter("mailing_address");
    String type = scannedUri.getQueryParameter("at");
    String street = scannedUri.getQueryParameter("ar");
    String city = scannedUri.getQueryParameter("ac");
    String state = scannedUri.getQueryParameter("as");
    String zip = scannedUri.getQueryParameter("az");
    String country = scannedUri.getQueryParameter("ao");
    // Address extras are added only if at least one of the six address fields is nonempty. A type
    // from "at" on its own does not count.
    if (!(TextUtils.isEmpty(mailingAddress) && TextUtils.isEmpty(street) && TextUtils.isEmpty(city)
        && TextUtils.isEmpty(state) && TextUtils.isEmpty(zip) && TextUtils.isEmpty(country))) {
      // The type is set whenever an address is present, and falls back to OTHER when "at" is
      // missing.
      contactIntent.putExtra(ContactActivity.EXTRA_ADDRESS_TYPE, mapOfAddressType[getType(type)]);
      // A street from "ar" is preferred, and the mailing address fills the street slot only when
      // "ar" is empty.
      if (!TextUtils.isEmpty(street)) {
        contactIntent.putExtra(ContactActivity.EXTRA_STREET, street);
      } else if (!TextUtils.isEmpty(mailingAddress)) {
        contactIntent.putExtra(ContactActivity.EXTRA_STREET, mailingAddress);
      }
      if (!TextUtils.isEmpty(city)) {
        contactIntent.putExtra(ContactActivity.EXTRA_CITY, city);
      }
      if (!TextUtils.isEmpty(state)) {
        contactIntent.putExtra(ContactActivity.EXTRA_STATE, state);
      }
      if (!TextUtils.isEmpty(zip)) {
        contactIntent.putExtra(ContactActivity.EXTRA_ZIP, zip);
      }
      if (!TextUtils.isEmpty(country)) {
        contactIntent.putExtra(ContactActivity.EXTRA_COUNTRY, country);
      }
    }
  }

  @Override
  public Intent build(Context context, Uri scannedUri) {
    Intent contactIntent = new Intent(context, ContactActivity.class);

    // Each step writes only the extras for its own fields onto the same intent.
    addNameExtras(scannedUri, contactIntent);
    addPhoneExtras(scannedUri, contactIntent);
    addEmailExtras(scannedUri, contactIntent);
    addWebsiteExtras(scannedUri, contactIntent);
    addOrganizationExtras(scannedUri, contactIntent);
    addAddressExtras(scannedUri, contactIntent);

    return contactIntent;
  }
}
