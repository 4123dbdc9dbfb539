/*
 * Prepares files for the converters. createCacheFile turns a path or URI into a local copy in the
 * app cache, and getFixedFileName builds the output name. The two share no state, and each call
 * works only from its arguments and the context.
 */
package com.sellevex.converters.utils.file

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream

/**
 * File helpers of the converters: the working copy of the input and the output file name.
 */
object ConverterFileUtil {

    private const val CACHE_FOLDER = "Cache"

    /**
     * Copies the input into the app cache ("cache/Cache") under the same name, so the converters
     * upload a plain local file. [file]'s path may be a URI string ("file:/...", "content://...")
     * or a plain path.
     * @throws IOException when the input cannot be read or the copy cannot be written
     */
    @JvmStatic
    @Throws(IOException::class)
    fun createCacheFile(file: File, context: Context): File {
        // File(uri.toString()) folds the "//" after "content:", and the provider's authority needs it
        val uri = Uri.parse(file.path.replaceFirst(Regex("^content:/(?!/)"), "content://"))
        val name = uri.lastPathSegment?.substringAfterLast('/')?.takeIf { it.isNotBlank() }
            ?: throw IOException("No file name in ${file.path}")
        val folder = File(context.cacheDir, CACHE_FOLDER)
        // The folder is created only when missing, and a failed mkdirs is an error.
        if (!folder.isDirectory && !folder.mkdirs()) {
            throw IOException("Cannot create $folder")
        }
        val target = File(folder, name)
        val input: InputStream = when (uri.scheme) {
            null, ContentResolver.SCHEME_FILE -> {
                val source = File(uri.path ?: file.path)
                // When the input already is the cache copy, opening the output stream would
                // truncate it before reading, so the file is returned as is.
                if (source.canonicalPath == target.canonicalPath) return target
                FileInputStream(source)
            }
            else -> context.contentResolver.openInputStream(uri)
                ?: throw IOException("Cannot open $uri")
        }
        input.use { inputStream ->
            target.outputStream().use { outputStream -> inputStream.copyTo(outputStream) }
        }
        return target
    }

    /**
     * "<name>.<extension>" with the characters a file name cannot hold replaced, and without
     * doubling an extension the name already ends in.
     */
    @JvmStatic
    fun getFixedFileName(name: String, extension: String): String {
        val fixed = name.trim().replace(Regex("[\\\\/:*?\"<>|\\n\\r\\t]"), "_").ifBlank { "converted" }
        // The extension check ignores case: "a.PDF" with pdf stays "a.PDF", while "a" becomes
        // "a.pdf".
        return if (fixed.endsWith(".$extension", ignoreCase = true)) fixed else "$fixed.$extension"
    }
}
