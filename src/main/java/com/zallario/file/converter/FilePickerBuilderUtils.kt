/*
 * Extension functions that register groups of file types on a droidninja FilePickerBuilder by
 * calling addToBuilder on ExtraType entries one at a time. Each function returns the same builder,
 * so the groups can be chained in any order before the picker is built.
 */
package com.zallario.file.converter

import com.zallario.file.converter.filepicker.ExtraType

import droidninja.filepicker.FilePickerBuilder

/**
 * Registers the office and text document types: Word, PDF, HTML, PowerPoint, Excel, plain text,
 * ODT and RTF.
 */
fun FilePickerBuilder.addDocumentTypes(): FilePickerBuilder {
    ExtraType.DOC.addToBuilder(this)
    ExtraType.PDF.addToBuilder(this)
    ExtraType.HTML.addToBuilder(this)
    ExtraType.PPT.addToBuilder(this)
    ExtraType.XLS.addToBuilder(this)
    ExtraType.TXT.addToBuilder(this)
    ExtraType.ODT.addToBuilder(this)
    ExtraType.RTF.addToBuilder(this)
    return this
}

/**
 * Registers the e-book and comic archive types (EPUB, MOBI, CBR, CBZ, AZW, AZW3) and returns the
 * same builder for chaining.
 */
fun FilePickerBuilder.addEbooksTypes(): FilePickerBuilder {
    ExtraType.EPUB.addToBuilder(this)
    ExtraType.MOBI.addToBuilder(this)
    ExtraType.CBR.addToBuilder(this)
    ExtraType.CBZ.addToBuilder(this)
    ExtraType.AZW.addToBuilder(this)
    ExtraType.AZW3.addToBuilder(this)
    return this
}

/**
 * Registers the archive formats, including JAR and ISO disk images.
 */
fun FilePickerBuilder.addArchivesTypes(): FilePickerBuilder {
    ExtraType.ZIP.addToBuilder(this)
    ExtraType.RAR.addToBuilder(this)
    ExtraType.SEVEN_ZIP.addToBuilder(this)
    ExtraType.TAR.addToBuilder(this)
    ExtraType.JAR.addToBuilder(this)
    ExtraType.ISO.addToBuilder(this)
    return this
}

/**
 * Registers the audio formats, from MP3 through WMA.
 */
fun FilePickerBuilder.addMusicTypes(): FilePickerBuilder {
    ExtraType.MP3.addToBuilder(this)
    ExtraType.AAC.addToBuilder(this)
    ExtraType.FLAC.addToBuilder(this)
    ExtraType.M4A.addToBuilder(this)
    ExtraType.OGG.addToBuilder(this)
    ExtraType.WAV.addToBuilder(this)
    ExtraType.WMA.addToBuilder(this)
    return this
}

/**
 * Registers JPG, PNG, GIF and BMP; GIF is also added by addVideoTypes, so chaining both groups
 * registers it twice.
 */
fun FilePickerBuilder.addImageTypes(): FilePickerBuilder {
    ExtraType.JPG.addToBuilder(this)
    ExtraType.PNG.addToBuilder(this)
    ExtraType.GIF.addToBuilder(this)
    ExtraType.BMP.addToBuilder(this)
    return this
}

/**
 * Registers the video formats, with GIF as the first entry.
 */
fun FilePickerBuilder.addVideoTypes(): FilePickerBuilder {
    ExtraType.GIF.addToBuilder(this)
    ExtraType.AVI.addToBuilder(this)
    ExtraType.FLV.addToBuilder(this)
    ExtraType.MP4.addToBuilder(this)
    ExtraType.MPG.addToBuilder(this)
    ExtraType.WMV.addToBuilder(this)
    return this
}
