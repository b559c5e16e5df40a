/*
 * Keeps the login token as one string in the private "token" preferences file. It can also copy
 * the token from the users table of the older pupupu.db database. The migration queries only when
 * no token is stored and saves only a non-empty value, so an existing token is never overwritten.
 */
package com.fentenor.pupu;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TokenStore {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("token", Context.MODE_PRIVATE);
    }

    @Nullable
    public static String getToken(Context ctx) {
        return prefs(ctx).getString("KEY_TOKEN", null);
    }

    public static boolean hasToken(Context context) {
        // A stored empty string counts as having no token.
        return !TextUtils.isEmpty(getToken(context));
    }

    public static void saveToken(Context ctx, @NonNull String token) {
        prefs(ctx).edit().putString("KEY_TOKEN", token).apply();
    }

    // copies the token from the old users database when none is stored yet
    public static void migrateLegacyToken(Context context) {
        String token = getToken(context);
        if (TextUtils.isEmpty(token)) {
            // openOrCreateDatabase creates the file when it is missing. The next statement then
            // adds an empty users table, so the query does not fail on a device without the old
            // data.
            SQLiteDatabase db = context.openOrCreateDatabase("pupupu.db", Context.MODE_PRIVATE, null);
            try (db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS users (authentication_token) ;");
                Cursor cursor = db.rawQuery(
                        "SELECT authentication_token " +
                                "FROM users where authentication_token NOT NULL", null);
                try (cursor) {
                    // Only the first row with a non-null token is used. Both try blocks close the
                    // cursor and the database even if reading throws.
                    if (cursor != null && cursor.moveToFirst()) {
                        token = cursor.getString(cursor.getColumnIndex("authentication_token"));
                        if (!TextUtils.isEmpty(token)) {
                            saveToken(context, token);
                        }
                    }
                }
            }
        }
    }

    public static void clearToken(Context ctx) {
        prefs(ctx).edit().remove("KEY_TOKEN").apply();
    }
}
