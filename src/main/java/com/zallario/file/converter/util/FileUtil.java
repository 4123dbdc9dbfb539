/*
 * Handles the app's storage: the save folder for converted files, copying and renaming, folder
 * listings, extensions and content-provider paths. The save folder is kept in Prefs under
 * DEFAULT_SAVE_PATH. getConvertedFilePath seeds it with a default under the shared Documents
 * folder and falls back to that default when the stored folder is gone. Listings from
 * showAllDocuments are sorted newest first and wrapped by compareLastModifiedFile. defaultPath and
 * currentPath are static, so each new instance resets them for every user of the class.
 */
package com.zallario.file.converter.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import com.zallario.file.converter.ConvertedFile;

import es.dmoral.prefs.Prefs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FileUtil {

    private Context context;

    public static final String DEFAULT_APPLICATION_FOLDER = "File Converter";
    public static final String DEFAULT_SAVE_PATH = "DEFAULT_SAVE_PATH";
    private String docPath;

    public static String defaultPath;
    public static String currentPath;

    public FileUtil(Context context) {
        this.context = context;
        docPath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DOCUMENTS;
        defaultPath =  Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DOCUMENTS
                + File.separator + DEFAULT_APPLICATION_FOLDER;

        currentPath = defaultPath;
    }

    public String getDefaultPath() {
        return defaultPath;
    }

    public String getDataColumn(Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        // Only the _data column is requested. The first row's value is returned, or null when the
        // query yields no cursor or no rows, and the cursor is closed in finally on every path.
        final String column = "_data";
        final String[] projection = {
                column
        };
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } finally {
            if (cursor != null) cursor.close();
        }
        return null;
    }

    public boolean isExternalStorageDocument(Uri uri) {
        // These checks compare only the URI authority, so a null authority gives false.
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    public boolean isGooglePhotosUri(Uri uri) {
        return "com.google.android.apps.photos.content".equals(uri.getAuthority());
    }

    public void createDefaultFolder() {
        File docFolder = new File(docPath);
        // mkdir makes one level only, which is why the parent folder is created before the app
        // folder.
        if (!docFolder.exists()) {
            docFolder.mkdir();
        }

        File appFolder = new File(defaultPath);
        if (!appFolder.exists()) {
            appFolder.mkdir();
        }
    }

    public File getConvertedFilePath() {
        // Create default folder path if not exists
        if (!Prefs.with(context).contains(DEFAULT_SAVE_PATH)) {
            // Seeding happens only while the key is absent; once a path is stored, the folder is
            // not created again here.
            createDefaultFolder();
            Prefs.with(context).write(DEFAULT_SAVE_PATH, defaultPath);
        }
        // Return converted file folder
        File convertedFilePath = new File(Prefs.with(context).read(DEFAULT_SAVE_PATH));
        // A stored folder deleted since it was saved is replaced by defaultPath for this call,
        // while the stored value stays as it was.
        return convertedFilePath.exists() ? convertedFilePath : new File(defaultPath);
    }

    public String saveConvertedFilePath(String path) {
        // Save or return default converted file folder
        if (new File(path).exists()) {
            Prefs.with(context).write(DEFAULT_SAVE_PATH, path);
        } else {
            // A missing path keeps the current effective folder: with stored /a existing and
            // chosen /x absent, /a is written back and returned.
            Prefs.with(context).write(DEFAULT_SAVE_PATH, getConvertedFilePath().getAbsolutePath());
        }

        return getConvertedFilePath().getAbsolutePath();
    }

    public String getFileExtension(Uri uri) {
        // Content URIs are typed by their provider and mapped from MIME type to extension, while
        // other URIs take the extension from the file path. The result is null when no extension
        // maps.
        return  uri.getScheme().equals("content") ?
                MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri)) :
                MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(uri.getPath())).toString());
    }

    public void writeDownloadConvertedFile(String convertPath, String fileName, String extension, File internalFile, CopyFileCallback copyFileCallback) {
        createDefaultFolder();
        try {
            fileName += "." + extension;
            String path = convertPath + File.separator + fileName;
            // try-with-resources closes both streams even when a read or write fails; an existing
            // file at path is overwritten.
            try (InputStream in = new FileInputStream(internalFile);
                 OutputStream out = new FileOutputStream(new File(path))) {
                // Transfer bytes from in to out
                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
                out.flush();
            }
            // onSuccess runs inside the try, so an exception thrown by it is also delivered to
            // onFailure.
            copyFileCallback.onSuccess(path);
        } catch (Exception e) {
            e.printStackTrace();
            copyFileCallback.onFailure(e.getMessage());
        }
    }

    public String renameFile(File path, String fileName, String folder, String extension) {
        if (path.exists()) {
            File otherFileName;
            if (extension != null) {
                // The extension is appended as given, with no dot added: fileName a and extension
                // .pdf give folder/a.pdf.
                otherFileName = new File(folder + "/" + fileName + extension);
            } else {
                otherFileName = new File(folder + "/" + fileName);
            }

            // Returns the new path only if the rename succeeds; a failed rename or a missing
            // source gives back the original path.
            return path.renameTo(otherFileName) ? otherFileName.getAbsolutePath(): path.getAbsolutePath();
        }
        return path.getAbsolutePath();
    }

    public void copyFile(File src, File dst) throws IOException {
        // Nested finally blocks close the output first and then the input, including when opening
        // the output fails; dst is overwritten.
        InputStream in = new FileInputStream(src);
        try
        {
            OutputStream out = new FileOutputStream(dst);
            try
            {
                // Transfer bytes from in to out
                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) > 0)
                {
                    out.write(buf, 0, len);
                }
            }
            finally
            {
                out.close();
            }
        }
        finally
        {
            in.close();
        }
    }

    public List<Object> showAllDocuments(boolean filterWithExtension, boolean filterWithoutExtension, String path) {
        File directory = new File(path);
        List<Object> files = new ArrayList<>();
        // listFiles returns null when path is not a readable directory, giving an empty list.
        if (directory.listFiles() != null) {
            for (File file : Arrays.asList(directory.listFiles())) {
                // With filterWithoutExtension, only names without a dot are kept. Otherwise
                // filterWithExtension keeps only names with a dot, and with both flags false every
                // non-empty file is kept.
                boolean has_extension = file.getName().contains(".");
                // Empty files are deleted instead of listed
                if (file.length() == 0) file.delete();
                else if (filterWithoutExtension && !has_extension) files.add(file);
                else if (!filterWithoutExtension && (!filterWithExtension || has_extension)) files.add(file);
            }
        }
        return files;
    }

    public List<Object> compareLastModifiedFile(List<Object> files) {
        // Sorts the caller's list in place, newest first, before wrapping.
        Collections.sort(files, new FileDateComparator());
        List<Object> result = new ArrayList<>();
        for (File file: (List<File>) (Object) files) {
            result.add(createConvertFile(file));
        }
        return result;
    }

    private Object createConvertFile(File file) {
        // Looks for a dot after the last slash, so /docs/a.pdf becomes a ConvertedFile while
        // /docs/folder stays a plain File.
        if (file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("/")).contains(".")) {
            return new ConvertedFile(file);
        } else {
            return file;
        }
    }

    public void addFilesToFolder(List<String> files, File targetFolder) {
        for (int i = 0; i < files.size(); i ++) {
            File fromFile = new File(files.get(i));
            // name keeps its leading slash, and File collapses the doubled separator in the target
            // path. A failed copy is logged and the loop moves on to the next file.
            String name = files.get(i).substring(files.get(i).lastIndexOf("/"));
            File toFile = new File(targetFolder.getAbsolutePath() + "/" + name);
            try {
                copyFile(fromFile, toFile);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns whether the copy succeeded.
     */
    public boolean addFileToFolder(File srcFile, String path) {
        File toFile = new File(path + "/" + srcFile.getName());
        try {
            copyFile(srcFile, toFile);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private static int getDotIndex(File file) {
        return getDotIndex(file.getName());
    }

    private static int getDotIndex(String name) {
        return name.lastIndexOf(".");
    }

    public static String getExtension(File file) {
        return getExtension(file, getDotIndex(file));
    }

    private static String getExtension(File file, int dotIndex) {
        return getExtension(file.getName(), dotIndex);
    }

    public static String getExtension(String name) {
        return getExtension(name, getDotIndex(name));
    }

    private static String getExtension(String name, int dotIndex) {
        // Takes the text after the last dot: archive.tar.gz gives gz, while a name with no dot or
        // ending in a dot gives an empty string.
        return dotIndex != -1 ? name.substring(dotIndex + 1) : "";
    }

    public interface CopyFileCallback {
        void onSuccess(String path);

        void onFailure(String error);
    }
}
