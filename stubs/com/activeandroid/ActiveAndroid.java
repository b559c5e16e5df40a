// Stand-in for ActiveAndroid (com.activeandroid), which no registry serves here: opens the app's
// SQLite database (name and version from the manifest's AA_DB_NAME / AA_DB_VERSION meta-data) and
// runs the transactions the app asks for. Tables are made from the annotated models on first use.
package com.activeandroid;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public final class ActiveAndroid {
  static final String TAG = "ActiveAndroid";

  private static SQLiteOpenHelper sHelper;
  private static final Set<Class<?>> sCreatedTables = new HashSet<>();
  private static boolean sLoggingEnabled;

  private ActiveAndroid() {
  }

  public static synchronized void initialize(Context context) {
    Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    // Calling initialize again closes the open database and starts afresh, whereas ActiveAndroid
    // ignores every call after the first.
    if (sHelper != null) {
      sHelper.close();
    }
    sCreatedTables.clear();
    String name = "Application.db";
    int version = 1;
    try {
      ApplicationInfo info = app.getPackageManager()
          .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
      Bundle meta = info.metaData;
      if (meta != null) {
        name = meta.getString("AA_DB_NAME", name);
        version = meta.getInt("AA_DB_VERSION", version);
      }
    } catch (PackageManager.NameNotFoundException | RuntimeException e) {
      Log.w(TAG, "No ActiveAndroid meta-data, using defaults", e);
    }
    sHelper = new SQLiteOpenHelper(app, name, null, version) {
      @Override
      public void onConfigure(SQLiteDatabase db) {
        db.setForeignKeyConstraintsEnabled(true);
      }

      // Makes no tables here, whereas ActiveAndroid makes every model's table in onCreate; this
      // stub instead makes each table on first use in databaseFor.
      @Override
      public void onCreate(SQLiteDatabase db) {
      }

      // Does nothing here, whereas ActiveAndroid runs the migration scripts from its assets for
      // the versions above oldVersion.
      @Override
      public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      }
    };
  }

  public static void setLoggingEnabled(boolean enabled) {
    sLoggingEnabled = enabled;
  }

  public static SQLiteDatabase getDatabase() {
    SQLiteOpenHelper helper;
    synchronized (ActiveAndroid.class) {
      helper = sHelper;
    }
    if (helper == null) {
      throw new IllegalStateException("ActiveAndroid.initialize(context) was not called");
    }
    return helper.getWritableDatabase();
  }

  public static void beginTransaction() {
    getDatabase().beginTransaction();
  }

  public static void setTransactionSuccessful() {
    getDatabase().setTransactionSuccessful();
  }

  public static void endTransaction() {
    getDatabase().endTransaction();
  }

  /** Makes the table (and its index and referenced tables) of a model class once per database. */
  static SQLiteDatabase databaseFor(TableInfo info) {
    SQLiteDatabase db = getDatabase();
    synchronized (ActiveAndroid.class) {
      if (!sCreatedTables.contains(info.getType())) {
        sCreatedTables.add(info.getType());
        for (Class<? extends Model> ref : info.getReferencedTypes()) {
          databaseFor(TableInfo.of(ref));
        }
        for (String sql : info.createSql()) {
          log(sql);
          db.execSQL(sql);
        }
      }
    }
    return db;
  }

  static void log(String sql) {
    if (sLoggingEnabled) {
      Log.v(TAG, sql);
    }
  }
}
