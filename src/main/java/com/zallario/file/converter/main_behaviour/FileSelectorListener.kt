/*
 * Callback a screen uses to ask its host to open a picker.
 */
package com.zallario.file.converter.main_behaviour

fun interface FileSelectorListener {
    fun openFileSelector(type: FileSelectionType)
}
