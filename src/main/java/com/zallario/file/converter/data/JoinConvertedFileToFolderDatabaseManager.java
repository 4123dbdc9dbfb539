/*
 * Answers, from the link table of converter.db, how many converted files a folder holds and which
 * ids they are; those ids are the input ConvertedFileDatabaseManager.getAllConvertedFile takes. As
 * with the other managers, getInstance() is null until init() runs.
 */
package com.zallario.file.converter.data;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads which converted files the older app versions kept in which folder.
 */
public class JoinConvertedFileToFolderDatabaseManager {

    private static JoinConvertedFileToFolderDatabaseManager instance;

    private final ConverterDatabase database;

    private JoinConvertedFileToFolderDatabaseManager(ConverterDatabase database) {
        this.database = database;
    }

    public static void init(Context context) {
        instance = new JoinConvertedFileToFolderDatabaseManager(ConverterDatabase.get(context));
    }

    public static JoinConvertedFileToFolderDatabaseManager getInstance() {
        return instance;
    }

    public long getConvertedFileCountOfThisFolder(Long folderId) {
        // Counts with one SELECT COUNT(*) through DatabaseUtils.queryNumEntries, without reading
        // the ids; a folder with no links gives 0.
        return DatabaseUtils.queryNumEntries(database.getReadableDatabase(),
                ConverterDatabase.TABLE_CONVERTED_FILE_FOLDER, ConverterDatabase.COLUMN_FOLDER_ID + " = ?",
                new String[]{String.valueOf(folderId)});
    }

    public List<Long> getAllConvertedFileIdsOfThisFolder(Long folderId) {
        List<Long> ids = new ArrayList<>();
        // No order is requested, so the ids come in whatever order SQLite returns them; a folder
        // with no links gives an empty list.
        try (Cursor cursor = database.getReadableDatabase().query(ConverterDatabase.TABLE_CONVERTED_FILE_FOLDER,
                new String[]{ConverterDatabase.COLUMN_CONVERTED_FILE_ID}, ConverterDatabase.COLUMN_FOLDER_ID + " = ?",
                new String[]{String.valueOf(folderId)}, null, null, null)) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getLong(0));
            }
        }
        return ids;
    }
}
