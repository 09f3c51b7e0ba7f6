package com.google.android.apps.unveil.env;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * Keeps the text restricts the user entered in the app's database, newest first.
 */
public class LastTextRestrictsProvider {
  private static final String DATABASE_NAME = "text_restricts.db";
  private static final int DATABASE_VERSION = 1;
  private static final String TABLE = "text_restricts";
  private static final String TEXT_RESTRICT = "text_restrict";

  /**
   * Cursors from {@link #getCursor()} are told of changes through this URI, so a list showing one
   * follows the texts put.
   */
  private static final Uri CHANGES_URI =
      Uri.parse("content://com.google.android.apps.unveil.textrestricts");

  /**
   * Creates the table; its _id grows with each text put, which orders them.
   */
  private static class DatabaseHelper extends SQLiteOpenHelper {
    DatabaseHelper(Context context) {
      super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
      // AUTOINCREMENT never reuses ids, so a replacing row's id is above every earlier one. UNIQUE
      // is what makes INSERT OR REPLACE drop the older row.
      db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
          + TEXT_RESTRICT + " TEXT UNIQUE)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
  }

  private final ContentResolver resolver;
  private final DatabaseHelper helper;

  /**
   * @param resolver The application's content resolver.
   * @param context The context whose database holds the text restricts.
   */
  public LastTextRestrictsProvider(ContentResolver resolver, Context context) {
    this.resolver = resolver;
    helper = new DatabaseHelper(context);
  }

  /**
   * @return The text restricts, newest first, with the columns _id and text_restrict.
   */
  public Cursor getCursor() {
    // May create the database on first use, on the calling thread.
    Cursor cursor = helper.getReadableDatabase().query(TABLE,
        new String[] { "_id", TEXT_RESTRICT }, null, null, null, null, "_id DESC");
    // The URI is only a key matched against notifyChange; no provider needs to serve it.
    cursor.setNotificationUri(resolver, CHANGES_URI);
    return cursor;
  }

  /**
   * Adds the text as the newest; a text already kept moves to the top.
   */
  public void putTextRestrict(String text) {
    // The text is unique: a text already kept is replaced by a new row, with the newest _id.
    helper.getWritableDatabase().execSQL(
        "INSERT OR REPLACE INTO " + TABLE + " (" + TEXT_RESTRICT + ") VALUES (?)",
        new Object[] { text });
    // Notified after the write, so observing cursors requery and see the new row.
    resolver.notifyChange(CHANGES_URI, null);
  }
}
