/*
 * Base activity that gets storage and camera permission before it opens a file picker, then passes
 * the picked Uris to the presenter. checkAndOpenFileSelector starts the chain. Devices where
 * PermissionManager reports special storage go through the manage-files request; other devices
 * request WRITE_EXTERNAL_STORAGE. Both paths end at the camera check and then at the subclass's
 * openFileSelector(). Any denial shows a dialog that leads to the app's settings. The launchers
 * are registered as field initializers so that they exist before the activity starts, as
 * registerForActivityResult requires.
 */
package com.zallario.file.converter.folder.single.android

import android.Manifest
import android.content.pm.PackageManager

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.zallario.file.converter.filepicker.DocPicker
import com.zallario.file.converter.filepicker.MediaPicker
import com.zallario.file.converter.folder.single.vp.FolderSinglePresenter
import com.zallario.file.converter.main_behaviour.FileSelectionType
import com.zallario.file.converter.main_behaviour.FileSelectorListener
import com.zallario.file.converter.permissions.FilePickerLauncher
import com.zallario.file.converter.permissions.PermissionInformation
import com.zallario.file.converter.permissions.PermissionManager
import com.zallario.file.converter.permissions.RRequestStoragePermission

import javax.inject.Inject

abstract class FolderSingleActivityKt : AppCompatActivity(), FileSelectorListener {

    @Inject
    lateinit var permissionManager : PermissionManager

    @Inject
    lateinit var presenter : FolderSinglePresenter

    /**
     * Last step of every chain: if the camera is granted, the subclass's openFileSelector runs;
     * otherwise the settings advice is shown.
     */
    private val requestCameraLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted)
                openFileSelector()
            else
                showPermissionAdvice()
        }

    /**
     * Legacy path: storage and camera are asked for together. A false or absent entry for either
     * one counts as a denial, because of the == true comparison.
     */
    private val requestStorageAndCamera =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissions[PERMISSION_STORAGE] == true && permissions[PERMISSION_CAMERA] == true)
                openFileSelector()
            else
                showPermissionAdvice()
        }

    /**
     * Receives the special-storage result started by permissionManager.checkManageFiles. On a
     * grant, the chain goes on to the camera check instead of opening the picker directly.
     */
    private val requestStorage =
        registerForActivityResult(RRequestStoragePermission()) { isGranted ->
            if (isGranted) {
                checkCameraPermission()
            } else
                showPermissionAdvice()
        }

    /**
     * Both pickers report to the same presenter method. A cancelled pick arrives as an empty list,
     * not null.
     */
    private val fileSelectorLauncher : ActivityResultLauncher<Unit> =
        registerForActivityResult(DocPicker()) { result ->
            presenter.processSelectedFile(result)
        }

    private val mediaSelectorLauncher : ActivityResultLauncher<Unit> =
        registerForActivityResult(MediaPicker()) { result ->
            presenter.processSelectedFile(result)
        }

    /**
     * If the camera is already granted, the picker opens. If a rationale is due, the request is
     * sent only after OK is tapped in the rationale dialog. Otherwise, the request is sent at
     * once.
     */
    private fun checkCameraPermission() {
        when {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED -> openFileSelector()
            ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA) -> showRationaleStoragePermission { requestCameraLauncher.launch(Manifest.permission.CAMERA)}
            else -> requestCameraLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    /**
     * If storage is already granted, only the camera still needs checking. Otherwise, both
     * permissions are requested together, after the rationale dialog when one is due.
     */
    private fun checkOldStoragePermission() {
        when {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED -> checkCameraPermission()
            ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) -> showRationaleStoragePermission { requestStorageAndCameraPermissions() }
            else -> requestStorageAndCameraPermissions()
        }
    }

    private fun requestStorageAndCameraPermissions() {
        requestStorageAndCamera.launch(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA))
    }

    protected abstract fun openFileSelector()

    /**
     * Example: on a special-storage device without the grant, the rationale dialog shows first. OK
     * leads to checkManageFiles(requestStorage); a grant there leads to checkCameraPermission and
     * then to openFileSelector().
     */
    protected fun checkAndOpenFileSelector() {
        when {
            PermissionManager.isSpecialStorage() -> {
                when {
                    PermissionManager.isSpecialStorageGranted() -> checkCameraPermission()
                    else -> showRationaleStoragePermission { permissionManager.checkManageFiles(requestStorage) }
                }
            }
            else -> checkOldStoragePermission()
        }.let{ /* exhaustive */ }
    }

    private fun showPermissionAdvice() {
        // The intent is built before the dialog, so the OK handler only has to start it.
        val settingsIntent = PermissionInformation.createSettingsIntent(this)
        PermissionInformation.createDeniedDialog(
            context = this,
            onOkClick = { startActivity(settingsIntent) }
        ).show(supportFragmentManager)
    }

    /**
     * Used for the camera rationale too. The passed request runs only from onOkClick.
     */
    private fun showRationaleStoragePermission(onOkClick : () -> Unit) {
        PermissionInformation.createRationaleDialog(
            context = this,
            onOkClick = onOkClick
        ).show(supportFragmentManager)
    }

    /**
     * Hands the type and both launchers to FilePickerLauncher. A result from either launcher comes
     * back through the callbacks registered above.
     */
    override fun openFileSelector(type: FileSelectionType) {
        FilePickerLauncher.openFileSelector(
            type = type,
            fileLauncher = fileSelectorLauncher,
            mediaLauncher = mediaSelectorLauncher
        )
    }

    /**
     * These constants index the map from RequestMultiplePermissions, so they have to match the
     * strings passed in requestStorageAndCameraPermissions.
     */
    companion object {
        private const val PERMISSION_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE
        private const val PERMISSION_CAMERA = Manifest.permission.CAMERA
    }
}
