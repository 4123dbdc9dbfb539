/*
 * Catalog of file formats the picker can offer. Each entry pairs a display title with its
 * extensions and a drawable icon, and regions group the entries into documents, archives, audio,
 * images and video. addToBuilder passes one entry's values to a FilePickerBuilder through
 * addFileSupport and returns the builder it gets back, so several entries can be registered in a
 * chain. The enum keeps no state, and the caller decides which entries are registered and in what
 * order.
 */
package com.zallario.file.converter.filepicker

import androidx.annotation.DrawableRes

import com.zallario.file.converter.R

import droidninja.filepicker.FilePickerBuilder

/**
 * All three values are private, and addToBuilder is the only way they leave the enum. Extensions
 * are lowercase with no leading dot. A format with several spellings lists them all under one
 * title and icon; for example, DOC covers doc, docx, dot and dotx.
 */
enum class ExtraType(
    private val title : String,
    private val extensions : Array<String>,
    @DrawableRes
    private val iconId : Int,
) {

    //region DOCUMENTS
    DOC(
        title = "DOC",
        extensions = arrayOf(
            "doc",
            "docx",
            "dot",
            "dotx",
        ),
        iconId = R.drawable.ic_word
    ),
    /**
     * Entries with one extension still pass an array, with a trailing comma, so every entry has
     * the same shape when it is passed to addFileSupport.
     */
    PDF(
        title = "PDF",
        extensions = arrayOf("pdf",),
        iconId = R.drawable.ic_pdf
    ),
    HTML(
        title = "HTML",
        extensions = arrayOf("html",),
        iconId = R.drawable.ic_html
    ),
    /**
     * PPT and XLS, like DOC, cover both the older and the newer extension of the format under one
     * title and icon.
     */
    PPT(
        title = "PPT",
        extensions = arrayOf(
            "ppt",
            "pptx",
        ),
        iconId = R.drawable.ic_ppt
    ),
    XLS(
        title = "XLS",
        extensions = arrayOf(
            "xls",
            "xlsx",
        ),
        iconId = R.drawable.ic_excel
    ),
    TXT(
        title = "TXT",
        extensions = arrayOf("txt",),
        iconId = R.drawable.ic_txt
    ),
    ODT(
        title = "ODT",
        extensions = arrayOf("odt",),
        iconId = R.drawable.ic_odt
    ),
    RTF(
        title = "RTF",
        extensions = arrayOf("rtf",),
        iconId = R.drawable.ic_rtf
    ),
    EPUB(
        title = "EPUB",
        extensions = arrayOf("epub",),
        iconId = R.drawable.ic_epub
    ),
    MOBI(
        title = "MOBI",
        extensions = arrayOf("mobi",),
        iconId = R.drawable.ic_mobi
    ),
    CBR(
        title = "CBR",
        extensions = arrayOf("cbr",),
        iconId = R.drawable.ic_cbr
    ),
    CBZ(
        title = "CBZ",
        extensions = arrayOf("cbz",),
        iconId = R.drawable.ic_cbz
    ),
    AZW(
        title = "AZW",
        extensions = arrayOf("azw",),
        iconId = R.drawable.ic_azw
    ),
    /**
     * AZW3 is a separate entry with its own icon, not an extra extension under AZW.
     */
    AZW3(
        title = "AZW3",
        extensions = arrayOf("azw3",),
        iconId = R.drawable.ic_azw3
    ),
    //endregion

    //region COMPRESSED
    ZIP(
        title = "ZIP",
        extensions = arrayOf("zip",),
        iconId = R.drawable.ic_zip
    ),
    RAR(
        title = "RAR",
        extensions = arrayOf("rar",),
        iconId = R.drawable.ic_rar
    ),
    /**
     * A Kotlin identifier cannot begin with a digit, so the constant is SEVEN_ZIP. The title keeps
     * the 7Z spelling, and the extension is 7z.
     */
    SEVEN_ZIP(
        title = "7Z",
        extensions = arrayOf("7z",),
        iconId = R.drawable.ic_7z
    ),
    TAR(
        title = "TAR",
        extensions = arrayOf("tar",),
        iconId = R.drawable.ic_tar
    ),
    JAR(
        title = "JAR",
        extensions = arrayOf("jar",),
        iconId = R.drawable.ic_jar
    ),
    ISO(
        title = "ISO",
        extensions = arrayOf("iso",),
        iconId = R.drawable.ic_iso
    ),
    //endregion

    //region AUDIO
    MP3(
        title = "MP3",
        extensions = arrayOf("mp3",),
        iconId = R.drawable.ic_mp3
    ),
    AAC(
        title = "AAC",
        extensions = arrayOf("aac",),
        iconId = R.drawable.ic_aac
    ),
    FLAC(
        title = "FLAC",
        extensions = arrayOf("flac",),
        iconId = R.drawable.ic_flac
    ),
    M4A(
        title = "M4A",
        extensions = arrayOf("m4a",),
        iconId = R.drawable.ic_m4a
    ),
    OGG(
        title = "OGG",
        extensions = arrayOf("ogg",),
        iconId = R.drawable.ic_ogg
    ),
    WAV(
        title = "WAV",
        extensions = arrayOf("wav",),
        iconId = R.drawable.ic_wav
    ),
    WMA(
        title = "WMA",
        extensions = arrayOf("wma",),
        iconId = R.drawable.ic_wma
    ),
    //endregion

    //region IMAGES
    JPG(
        title = "JPG",
        extensions = arrayOf(
            "jpg",
            "jpeg",
        ),
        iconId = R.drawable.ic_jpg
    ),
    /**
     * JPG, above, lists both jpg and jpeg. The image entries from here on each have one extension.
     */
    PNG(
        title = "PNG",
        extensions = arrayOf("png",),
        iconId = R.drawable.ic_png
    ),
    GIF(
        title = "GIF",
        extensions = arrayOf("gif",),
        iconId = R.drawable.ic_gif
    ),
    BMP(
        title = "BMP",
        extensions = arrayOf("bmp",),
        iconId = R.drawable.ic_bmp
    ),
    //endregion

    //region VIDEO
    AVI(
        title = "AVI",
        extensions = arrayOf("avi",),
        iconId = R.drawable.ic_avi
    ),
    FLV(
        title = "FLV",
        extensions = arrayOf("flv",),
        iconId = R.drawable.ic_flv
    ),
    MP4(
        title = "MP4",
        extensions = arrayOf("mp4",),
        iconId = R.drawable.ic_mp4
    ),
    MPG(
        title = "MPG",
        extensions = arrayOf("mpg",),
        iconId = R.drawable.ic_mpg
    ),
    WMV(
        title = "WMV",
        extensions = arrayOf("wmv",),
        iconId = R.drawable.ic_wmv
    ),
    //endregion
    ;

    /**
     * Passes title, extensions and icon, in that order, and returns whatever builder
     * addFileSupport returns. Calls can therefore be nested, as in
     * PDF.addToBuilder(DOC.addToBuilder(builder)).
     */
    fun addToBuilder(filePickerBuilder: FilePickerBuilder) : FilePickerBuilder {
        return filePickerBuilder.addFileSupport(
            title,
            extensions,
            iconId
        )
    }

}
