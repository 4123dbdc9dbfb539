/*
 * Lists the folders of converter.db as Folder objects and removes single folders by id. It reaches
 * the helper through a static instance that init() sets; before init(), getInstance() returns
 * null.
 */
package com.zallario.file.converter.data;

import android.content.Context;
import android.database.Cursor;

import com.zallario.file.converter.data.models.Folder;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and deletes the folders of the older app versions' database.
 */
public class FolderDatabaseManager {

    private static FolderDatabaseManager instance;

    private final ConverterDatabase database;

    private FolderDatabaseManager(ConverterDatabase database) {
        this.database = database;
    }

    public static void init(Context context) {
        instance = new FolderDatabaseManager(ConverterDatabase.get(context));
    }

    public static FolderDatabaseManager getInstance() {
        return instance;
    }

    public List<Folder> getAllFolders() {
        List<Folder> folders = new ArrayList<>();
        // Ordering by id gives the folders in insertion order, since AUTOINCREMENT ids only grow;
        // an empty table gives an empty list.
        try (Cursor cursor = database.getReadableDatabase().query(ConverterDatabase.TABLE_FOLDER,
                new String[]{ConverterDatabase.COLUMN_ID, ConverterDatabase.COLUMN_FOLDER_NAME},
                null, null, null, null, ConverterDatabase.COLUMN_ID)) {
            while (cursor.moveToNext()) {
                folders.add(new Folder(cursor.getLong(0), cursor.getString(1)));
            }
        }
        return folders;
    }

    /**
     * Deletes the folder and its file links; the converted-file rows stay.
     */
    public void deleteFolder(Long folderId) {
        String[] args = {String.valueOf(folderId)};
        // Links go first because the schema has no foreign keys to cascade. Both deletes use the
        // same id text, and an id with no rows deletes nothing.
        database.getWritableDatabase().delete(ConverterDatabase.TABLE_CONVERTED_FILE_FOLDER,
                ConverterDatabase.COLUMN_FOLDER_ID + " = ?", args);
        database.getWritableDatabase().delete(ConverterDatabase.TABLE_FOLDER,
                ConverterDatabase.COLUMN_ID + " = ?", args);
    }
}
