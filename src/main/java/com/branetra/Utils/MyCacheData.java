/*
 * Wraps a local SQLite cache with two tables: ClipsList, whose rows are filtered by category and
 * sub-category, and CateList, for categories. Every column is text except the autoincrement _id.
 * Callers construct the object and call open() before any other method, because db is null until
 * then; they call close() when done. Add methods insert a new row on every call without
 * deduplication. Clearing and deleting methods report whether any row went away. Get methods
 * return Cursors that the caller iterates and closes. Raising DATABASE_VERSION makes onUpgrade
 * drop and rebuild both tables, discarding all cached rows.
 */
package com.branetra.Utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MyCacheData {

    /**
     * Named _id because Android's CursorAdapter needs a column with that name; both get methods
     * include it first.
     */
    public static final String KEY_ID = "_id";

    // Clips table
    public static final String COL_CLIP_ID = "clip_id";
    /**
     * Both tables have a column called "name", so each constant only has meaning with its own
     * table.
     */
    public static final String COL_CLIP_NAME = "name";
    public static final String COL_CLIP_SAPO = "sapo";
    public static final String COL_CLIP_LINK = "link";
    public static final String COL_CLIP_THUMB_LINK = "thumb_link";
    public static final String COL_CLIP_CATEGORY = "category";
    public static final String COL_CLIP_SUB_CATE = "sub_cate";
    public static final String COL_CLIP_VIEW_COUNT = "view_count";
    public static final String COL_CLIP_DURATION = "duration";

    // Categories table
    public static final String COL_CAT_ID = "id";
    public static final String COL_CAT_NAME = "name";
    public static final String COL_CAT_ICON = "icon";
    public static final String COL_CAT_THUMB = "thumb";
    public static final String COL_TOTAL_CLIP = "total_clip";

    private static final String DATABASE_NAME = "DataCache";
    private static final String DATABASE_TABLE_CLIP_LIST = "ClipsList";
    private static final String DATABASE_TABLE_CATE_LIST = "CateList";

    /**
     * When the database on disk has a lower version, opening it calls onUpgrade, which wipes both
     * tables.
     */
    private static final int DATABASE_VERSION = 4;

    /**
     * This builds "create table CateList(_id integer primary key autoincrement, id text,name
     * text,icon text,total_clip text,thumb text)". The column order puts total_clip before thumb,
     * unlike the order of the constants above.
     */
    private static final String DATABASE_CREATE_CAT_LIST = "create table " + DATABASE_TABLE_CATE_LIST
            + "(" + KEY_ID + " integer primary key autoincrement, " + COL_CAT_ID + " text" + ","
            + COL_CAT_NAME + " text" + "," + COL_CAT_ICON + " text" + "," + COL_TOTAL_CLIP
            + " text" + "," + COL_CAT_THUMB + " text" + ")";
    private static final String DATABASE_CREATE_CLIP_LIST = "create table " + DATABASE_TABLE_CLIP_LIST
            + "(" + KEY_ID + " integer primary key autoincrement, " + COL_CLIP_ID + " text "
            + "," + COL_CLIP_NAME + " text " + "," + COL_CLIP_SAPO + " text" + ","
                + COL_CLIP_LINK + " text" + "," + COL_CLIP_THUMB_LINK + " text" + ","
            + COL_CLIP_CATEGORY + " text" + "," + COL_CLIP_SUB_CATE + " text" + ","
                + COL_CLIP_VIEW_COUNT + " text" + "," + COL_CLIP_DURATION + " text" + ")";

    /**
     * Creates both tables on first open and handles version changes by rebuilding them.
     */
    private static class myDbHelper extends SQLiteOpenHelper {

        public myDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
                          int version) {
            super(context, name, factory, version);
        }

        @Override
        public void onCreate(SQLiteDatabase _db) {
            _db.execSQL(DATABASE_CREATE_CLIP_LIST);
            _db.execSQL(DATABASE_CREATE_CAT_LIST);
        }

        @Override
        public void onUpgrade(SQLiteDatabase _db, int _oldVersion, int _newVersion) {
            // Drops both tables and then recreates them through onCreate, with no data migration;
            // the order matters because create table fails if the table still exists.
            _db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE_CLIP_LIST);
            _db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE_CATE_LIST);
            onCreate(_db);
        }
    }

    private final Context context;
    private myDbHelper dbHelper;
    private SQLiteDatabase db;

    /**
     * Only builds the helper; the database file is created or upgraded lazily when open() first
     * asks for it.
     */
    public MyCacheData(Context _context) {
        context = _context;
        dbHelper = new myDbHelper(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * getWritableDatabase creates or upgrades the file as needed and throws if it cannot be
     * opened. Returning this allows new MyCacheData(ctx).open() in one expression.
     */
    public MyCacheData open() throws SQLException {
        db = dbHelper.getWritableDatabase();

        return this;
    }

    public boolean isOpen() {
        // Requires open() to have been called first, otherwise db is null.
        return db.isOpen();
    }

    public void close() {
        db.close();
    }

    /**
     * Returns the new row id, or -1 if the insert fails. Calling it twice with the same clip id
     * stores two rows.
     */
    public long clipList_addClip(String id, String name, String sapo, String link,
                                 String thumbLink, String category, String subcate, String viewCount,
                                 String duration) {
        ContentValues cv = new ContentValues();
        cv.put(COL_CLIP_ID, id);
        cv.put(COL_CLIP_NAME, name);
        cv.put(COL_CLIP_SAPO, sapo);
        cv.put(COL_CLIP_LINK, link);
        cv.put(COL_CLIP_THUMB_LINK, thumbLink);
        cv.put(COL_CLIP_CATEGORY, category);
        cv.put(COL_CLIP_SUB_CATE, subcate);
        cv.put(COL_CLIP_VIEW_COUNT, viewCount);
        cv.put(COL_CLIP_DURATION, duration);

        return db.insert(DATABASE_TABLE_CLIP_LIST, null, cv);
    }

    public boolean clipList_clear() {
        // Returns true only if at least one row was removed, so clearing an already empty table
        // returns false.
        return db.delete(DATABASE_TABLE_CLIP_LIST, null, null) > 0;
    }

    /**
     * String.valueOf turns a null argument into the text "null", so a null category matches only
     * rows holding that literal text, never SQL NULL.
     */
    public boolean clipList_delete(String category, String subcate) {
        return db
                .delete(DATABASE_TABLE_CLIP_LIST, COL_CLIP_CATEGORY + "=?"
                        + " AND "
                        + COL_CLIP_SUB_CATE + "=?",
                        new String[]{String.valueOf(category), String.valueOf(subcate)}) > 0;

    }

    /**
     * Cursor columns follow the array order, starting with _id; with no orderBy, row order is not
     * defined. The caller must close the cursor.
     */
    public Cursor clipList_get(String category, String subcate) {
        return db.query(DATABASE_TABLE_CLIP_LIST, new String[]{KEY_ID,
                        COL_CLIP_ID, COL_CLIP_NAME, COL_CLIP_SAPO, COL_CLIP_LINK,
                        COL_CLIP_THUMB_LINK, COL_CLIP_CATEGORY, COL_CLIP_SUB_CATE, COL_CLIP_VIEW_COUNT,
                        COL_CLIP_DURATION}, COL_CLIP_CATEGORY + "=? AND "
                        + COL_CLIP_SUB_CATE + "=?",
                new String[]{String.valueOf(category), String.valueOf(subcate)}, null, null,
                null);
    }

    /**
     * Inserts a category row and returns its id, or -1 on failure; repeated ids are stored again.
     */
    public long catList_add(String cateID, String name, String icon,
                            String totalClip, String thumb) {
        ContentValues cv = new ContentValues();
        cv.put(COL_CAT_ID, cateID);
        cv.put(COL_CAT_NAME, name);
        cv.put(COL_CAT_ICON, icon);
        cv.put(COL_TOTAL_CLIP, totalClip);
        cv.put(COL_CAT_THUMB, thumb);

        return db.insert(DATABASE_TABLE_CATE_LIST, null, cv);
    }

    public boolean catList_clear() {
        return db.delete(DATABASE_TABLE_CATE_LIST, null, null) > 0;
    }

    /**
     * Returns every category row with no filter or ordering; an empty table yields a cursor with
     * zero rows.
     */
    public Cursor catList_get() {
        return db.query(DATABASE_TABLE_CATE_LIST, new String[]{KEY_ID,
                COL_CAT_ID, COL_CAT_NAME, COL_CAT_ICON, COL_TOTAL_CLIP, COL_CAT_THUMB},
                null, null, null, null, null);
    }

}
