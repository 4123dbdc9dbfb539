/*
 * Opens converter.db at version 1 through SQLiteOpenHelper, which calls onCreate only when the
 * file has no schema yet, so the three tables are built once. Every manager in this package gets
 * the helper through get(), which keeps one instance per application context. The link table has
 * no foreign keys, so removing a folder or file row leaves its links behind unless the caller
 * deletes them, as FolderDatabaseManager.deleteFolder does.
 */
package com.zallario.file.converter.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The database of the older app versions: converted files, folders and which file sits in which
 * folder. The current app keeps folders as directories and only reads this once to move them there.
 */
public class ConverterDatabase extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "converter.db";
    private static final int DATABASE_VERSION = 1;

    public static final String TABLE_CONVERTED_FILE = "converted_file";
    public static final String TABLE_FOLDER = "folder";
    public static final String TABLE_CONVERTED_FILE_FOLDER = "converted_file_folder";

    public static final String COLUMN_ID = "id";
    public static final String COLUMN_OUTPUT_PATH = "output_path";
    public static final String COLUMN_FOLDER_NAME = "folder_name";
    public static final String COLUMN_CONVERTED_FILE_ID = "converted_file_id";
    public static final String COLUMN_FOLDER_ID = "folder_id";

    private static ConverterDatabase instance;

    private final Context context;

    private ConverterDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    /**
     * One helper per application; the managers share it.
     */
    static synchronized ConverterDatabase get(Context context) {
        Context application = context.getApplicationContext();
        // A context whose application object differs from the stored one replaces the helper, so
        // managers initialised afterwards use the new one.
        if (instance == null || instance.context != application) {
            instance = new ConverterDatabase(application);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_CONVERTED_FILE + " (" + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_OUTPUT_PATH + " TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_FOLDER + " (" + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_FOLDER_NAME + " TEXT NOT NULL)");
        // The pair of ids is the primary key: a file can sit in several folders, but in each
        // folder only once.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_CONVERTED_FILE_FOLDER + " (" + COLUMN_CONVERTED_FILE_ID + " INTEGER NOT NULL, "
                + COLUMN_FOLDER_ID + " INTEGER NOT NULL, PRIMARY KEY (" + COLUMN_CONVERTED_FILE_ID + ", " + COLUMN_FOLDER_ID + "))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
