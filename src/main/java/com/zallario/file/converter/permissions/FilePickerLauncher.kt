/*
 * Prepares the shared FilePickerBuilder for a selection type and then starts one of two picker
 * launchers. Every branch starts from the same base configuration and adds the filters for its
 * type. Documents, Musics, Ebooks and Archives go through fileLauncher, while Images and Videos go
 * through mediaLauncher. The builder is configured only for its side effect, so the options must
 * be set before the launch call.
 */
package com.zallario.file.converter.permissions

import androidx.activity.result.ActivityResultLauncher
import com.zallario.file.converter.R
import com.zallario.file.converter.addArchivesTypes
import com.zallario.file.converter.addDocumentTypes
import com.zallario.file.converter.addEbooksTypes
import com.zallario.file.converter.addImageTypes
import com.zallario.file.converter.addMusicTypes
import com.zallario.file.converter.addVideoTypes
import com.zallario.file.converter.main_behaviour.FileSelectionType
import droidninja.filepicker.FilePickerBuilder

object FilePickerLauncher {
    // Configura el selector compartido y después lanza la pantalla que corresponde
    fun openFileSelector(
        type: FileSelectionType,
        fileLauncher: ActivityResultLauncher<Unit>,
        mediaLauncher: ActivityResultLauncher<Unit>,
    ) {
        // Each branch matches one object by equality. A type not listed falls into the empty
        // branch, which launches nothing.
        when {
            type == FileSelectionType.Documents -> {
                createFilePickerBaseBuilder()
                    .addDocumentTypes()
                // Options go on the builder before launching; the builder's return value is not
                // kept. The launcher input is Unit, so Unit is passed.
                fileLauncher.launch(Unit)
            }

            // Images use the media picker and show GIFs alongside still images.
            type == FileSelectionType.Images -> {
                createFilePickerBaseBuilder()
                    .addImageTypes()
                    .showGifs(true)

                mediaLauncher.launch(Unit)
            }

            type == FileSelectionType.Musics -> {
                createFilePickerBaseBuilder()
                    .addMusicTypes()

                fileLauncher.launch(Unit)
            }

            // Videos switch the media picker from images to videos and keep GIFs visible.
            type == FileSelectionType.Videos -> {
                createFilePickerBaseBuilder()
                    .addVideoTypes()
                    .enableImagePicker(false)
                    .enableVideoPicker(true)
                    .showGifs(true)

                mediaLauncher.launch(Unit)
            }

            type == FileSelectionType.Ebooks -> {
                createFilePickerBaseBuilder()
                    .addEbooksTypes()

                fileLauncher.launch(Unit)
            }

            type == FileSelectionType.Archives -> {
                createFilePickerBaseBuilder()
                    .addArchivesTypes()

                fileLauncher.launch(Unit)
            }

            else -> {}
        }
    }

    /**
     * Base settings for every type: document support off, at most one selection, the app's picker
     * theme, and an empty selected-files list so nothing is preselected.
     */
    private fun createFilePickerBaseBuilder(): FilePickerBuilder =
        FilePickerBuilder.getInstance()
            .enableDocSupport(false)
            .setMaxCount(1)
            .setSelectedFiles(arrayListOf())
            .setActivityTheme(R.style.FilePickerTheme)
}
