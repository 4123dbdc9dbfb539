/*
 * Holds the shared ConverterDatabase helper behind a static instance, and getInstance() returns
 * null until init() has set it. Turns lists of converted-file ids into ConvertedFile rows of id
 * and output path.
 */
package com.zallario.file.converter.data;

import android.content.Context;
import android.database.Cursor;

import com.zallario.file.converter.data.models.ConvertedFile;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the converted files of the older app versions' database.
 */
public class ConvertedFileDatabaseManager {

    private static ConvertedFileDatabaseManager instance;

    private final ConverterDatabase database;

    private ConvertedFileDatabaseManager(ConverterDatabase database) {
        this.database = database;
    }

    public static void init(Context context) {
        instance = new ConvertedFileDatabaseManager(ConverterDatabase.get(context));
    }

    public static ConvertedFileDatabaseManager getInstance() {
        return instance;
    }

    /**
     * Runs one query per id and keeps the input order. Ids with no row are skipped and repeated
     * ids repeat, so ids [3, 9] with only row 3 present give one entry, and an empty list runs no
     * query.
     */
    public List<ConvertedFile> getAllConvertedFile(List<Long> ids) {
        List<ConvertedFile> convertedFiles = new ArrayList<>();
        for (Long id : ids) {
            try (Cursor cursor = database.getReadableDatabase().query(ConverterDatabase.TABLE_CONVERTED_FILE,
                    new String[]{ConverterDatabase.COLUMN_ID, ConverterDatabase.COLUMN_OUTPUT_PATH},
                    ConverterDatabase.COLUMN_ID + " = ?", new String[]{String.valueOf(id)}, null, null, null)) {
                if (cursor.moveToFirst()) {
                    convertedFiles.add(new ConvertedFile(cursor.getLong(0), cursor.getString(1)));
                }
            }
        }
        return convertedFiles;
    }
}
