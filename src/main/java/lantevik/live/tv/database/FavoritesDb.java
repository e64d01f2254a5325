/*
 * Opens favorites.db through SQLiteOpenHelper, which runs onCreate the first time the database is
 * opened and onUpgrade when DATABASE_VERSION is higher than the stored version.
 */
package lantevik.live.tv.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The favourite channels, one table.
 */
public class FavoritesDb extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "favorites.db";
    private static final int DATABASE_VERSION = 1;

    public FavoritesDb(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // One row per favourite: an autoincrement id plus the same four fields that Channel holds.
        db.execSQL("CREATE TABLE favorites (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, image TEXT, type TEXT, url TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version increase discards every stored favourite and leaves an empty table.
        db.execSQL("DROP TABLE IF EXISTS favorites");
        onCreate(db);
    }
}
