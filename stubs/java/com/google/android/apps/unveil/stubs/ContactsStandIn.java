/*
 * An in-memory imitation of the platform contacts provider that serves only four URI patterns,
 * builds its tables fresh in onCreate and keeps them until shutdown.
 */
package com.google.android.apps.unveil.stubs;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract;

/**
 * Stand-in for the device's contacts provider under Robolectric. It keeps raw contacts, their data
 * rows and groups in an in-memory SQLite database: an applyBatch inserts them (the platform's
 * applyBatch resolves the back-references), and queries of raw contacts, data (with the raw
 * contact's account columns, as the real data view has) and groups are answered from them. Register
 * it with {@code Robolectric.setupContentProvider(ContactsStandIn.class,
 * ContactsContract.AUTHORITY)}; {@link #shutdown()} closes it, after which every call fails.
 */
public class ContactsStandIn extends ContentProvider {
  private static final int RAW_CONTACTS = 1;
  private static final int RAW_CONTACT_DATA = 2;
  private static final int DATA = 3;
  private static final int GROUPS = 4;
  private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

  static {
    MATCHER.addURI(ContactsContract.AUTHORITY, "raw_contacts", RAW_CONTACTS);
    MATCHER.addURI(ContactsContract.AUTHORITY, "raw_contacts/#/data", RAW_CONTACT_DATA);
    MATCHER.addURI(ContactsContract.AUTHORITY, "data", DATA);
    MATCHER.addURI(ContactsContract.AUTHORITY, "groups", GROUPS);
  }

  private SQLiteDatabase db;

  @Override
  public boolean onCreate() {
    db = SQLiteDatabase.create(null);
    db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY, account_type TEXT,"
        + " account_name TEXT)");
    StringBuilder data = new StringBuilder("CREATE TABLE data (_id INTEGER PRIMARY KEY,"
        + " raw_contact_id INTEGER NOT NULL, mimetype TEXT NOT NULL, is_primary INTEGER,"
        + " is_super_primary INTEGER, group_sourceid TEXT");
    for (int i = 1; i <= 15; i++) {
      data.append(", data").append(i);
    }
    db.execSQL(data.append(')').toString());
    db.execSQL("CREATE VIEW data_view AS SELECT data.*, account_type, account_name FROM data"
        + " JOIN raw_contacts ON raw_contacts._id = raw_contact_id");
    db.execSQL("CREATE TABLE groups (_id INTEGER PRIMARY KEY, title TEXT, sourceid TEXT,"
        + " account_type TEXT, account_name TEXT)");
    return true;
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    switch (MATCHER.match(uri)) {
      case RAW_CONTACTS:
        return ContentUris.withAppendedId(uri, db.insertOrThrow("raw_contacts", null, values));
      case RAW_CONTACT_DATA:
        values = new ContentValues(values);
        values.put("raw_contact_id", Long.parseLong(uri.getPathSegments().get(1)));
        return ContentUris.withAppendedId(ContactsContract.Data.CONTENT_URI,
            db.insertOrThrow("data", null, values));
      case DATA:
        return ContentUris.withAppendedId(uri, db.insertOrThrow("data", null, values));
      case GROUPS:
        return ContentUris.withAppendedId(uri, db.insertOrThrow("groups", null, values));
      default:
        throw new IllegalArgumentException("Unknown URI " + uri);
    }
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
      String sortOrder) {
    switch (MATCHER.match(uri)) {
      case RAW_CONTACTS:
        return db.query("raw_contacts", projection, selection, selectionArgs, null, null,
            sortOrder);
      case RAW_CONTACT_DATA:
        String rawContact = "raw_contact_id = " + Long.parseLong(uri.getPathSegments().get(1));
        return db.query("data_view", projection,
            selection == null ? rawContact : rawContact + " AND (" + selection + ")",
            selectionArgs, null, null, sortOrder);
      case DATA:
        return db.query("data_view", projection, selection, selectionArgs, null, null, sortOrder);
      case GROUPS:
        return db.query("groups", projection, selection, selectionArgs, null, null, sortOrder);
      default:
        throw new IllegalArgumentException("Unknown URI " + uri);
    }
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    // The platform contacts provider does update raw contacts, data rows and groups, but this stub
    // throws on every update.
    throw new UnsupportedOperationException("The app never updates contacts");
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    // The platform contacts provider does delete raw contacts, data rows and groups, but this stub
    // throws on every delete.
    throw new UnsupportedOperationException("The app never deletes contacts");
  }

  @Override
  public String getType(Uri uri) {
    // The platform contacts provider reports a MIME type for each URI it serves, but this stub
    // returns null for every URI.
    return null;
  }

  @Override
  public void shutdown() {
    db.close();
  }
}
