/*
 * Holds one file selector listener and gives subclasses six helpers, each forwarding one fixed
 * FileSelectionType to it. Until a listener is set, and after onDestroy clears it, every helper
 * call is dropped without error.
 */
package com.zallario.file.converter.main_behaviour

abstract class MainBehaviourKt : MainBehaviourView {
    private var fileSelectorListener: FileSelectorListener? = null

    override fun setFileSelectorListener(listener: FileSelectorListener) {
        this.fileSelectorListener = listener
    }

    override fun onDestroy() {
        // Clearing the listener stops later selector calls from reaching a host that has already
        // been destroyed.
        fileSelectorListener = null
    }

    protected fun openDocumentSelector() {
        fileSelectorListener?.openFileSelector(FileSelectionType.Documents)
    }

    protected fun openImagesSelector() {
        fileSelectorListener?.openFileSelector(FileSelectionType.Images)
    }

    protected fun openMusicsSelector() {
        fileSelectorListener?.openFileSelector(FileSelectionType.Musics)
    }

    protected fun openVideosSelector() {
        fileSelectorListener?.openFileSelector(FileSelectionType.Videos)
    }

    protected fun openEbooksSelector() {
        fileSelectorListener?.openFileSelector(FileSelectionType.Ebooks)
    }

    protected fun openArchivesSelector() {
        fileSelectorListener?.openFileSelector(FileSelectionType.Archives)
    }
}
