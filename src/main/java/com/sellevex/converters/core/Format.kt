/*
 * Lists the extensions the converters know and maps an extension string back to its constant.
 */
package com.sellevex.converters.core

/**
 * File formats the converters are asked about, by their lower-case extension.
 */
enum class Format(val format: String) {
    PDF("pdf"),
    DOC("doc"),
    DOCX("docx"),
    ODT("odt"),
    RTF("rtf"),
    TXT("txt"),
    HTML("html"),
    PPT("ppt"),
    PPTX("pptx"),
    XLS("xls"),
    XLSX("xlsx"),
    JPG("jpg"),
    PNG("png"),
    GIF("gif"),
    BMP("bmp"),
    AVI("avi"),
    FLV("flv"),
    MP4("mp4"),
    MPG("mpg"),
    WMV("wmv"),
    MP3("mp3"),
    AAC("aac"),
    FLAC("flac"),
    M4A("m4a"),
    OGG("ogg"),
    WAV("wav"),
    WMA("wma"),
    EPUB("epub"),
    MOBI("mobi"),
    AZW("azw"),
    AZW3("azw3"),
    CBR("cbr"),
    CBZ("cbz"),
    ZIP("zip"),
    RAR("rar"),
    SEVEN_Z("7z"),
    TAR("tar"),
    JAR("jar"),
    ISO("iso"),
    ;

    companion object {
        /**
         * A linear, case-insensitive match on the extension text without a dot. "JPG" gives JPG
         * and "7z" gives SEVEN_Z. ".jpg" or an unknown extension gives null.
         */
        fun fromExtension(extension: String): Format? =
            values().firstOrNull { it.format.equals(extension, ignoreCase = true) }
    }
}
