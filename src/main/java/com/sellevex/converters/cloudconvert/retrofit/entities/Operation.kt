package com.sellevex.converters.cloudconvert.retrofit.entities

/**
 * <code>Operation</code> enumerates the available operation labels.
 *
 * @property CONVERT To convert your input files e.g. into another file format
 * @property IMPORT_UPLOAD To import your input files by uploading them
 * @property EXPORT_URL To export your output files as URLs
 */
enum class Operation(val label:String) {
    /**
     * Each label is the exact operation string sent in requests, slash included.
     */
    CONVERT("convert"),
    IMPORT_UPLOAD("import/upload"),
    EXPORT_URL("export/url")
}
