/*
 * The six kinds of file a user can pick. Each one is a singleton object, so cases compare by
 * identity.
 */
package com.zallario.file.converter.main_behaviour

sealed interface FileSelectionType {
    object Documents : FileSelectionType
    object Images : FileSelectionType
    object Musics : FileSelectionType
    object Videos : FileSelectionType
    object Ebooks : FileSelectionType
    object Archives : FileSelectionType
}
