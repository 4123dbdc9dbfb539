/*
 * Gates opening a file picker behind storage and camera permissions, then hands the picked files
 * to the presenter. checkAndOpenFileSelector picks one of two storage paths, the special-storage
 * check or the runtime storage permission, and both end in the camera check. When every permission
 * is granted, the subclass's openFileSelector() runs, which is expected to call
 * openFileSelector(type). That call starts the document or media launcher, and its results go to
 * presenter.processSelection. Any denial shows a dialog that can open the app's settings, and
 * attachPresenter must run before a picker returns.
 */
package com.zallario.file.converter.home.android

import android.Manifest
import android.content.pm.PackageManager

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.zallario.file.converter.filepicker.DocPicker
import com.zallario.file.converter.filepicker.MediaPicker
import com.zallario.file.converter.home.vp.HomeContract
import com.zallario.file.converter.main_behaviour.FileSelectionType
import com.zallario.file.converter.main_behaviour.FileSelectorListener
import com.zallario.file.converter.permissions.FilePickerLauncher
import com.zallario.file.converter.permissions.PermissionInformation
import com.zallario.file.converter.permissions.PermissionManager
import com.zallario.file.converter.permissions.RRequestStoragePermission

import javax.inject.Inject

/**
 * [Fragment] base encargado de comprobar los permisos y abrir el selector de archivos
 */
abstract class HomeFragmentKt : Fragment(), FileSelectorListener, HomeContract.View {

    companion object {
        private const val PERMISSION_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE
        private const val PERMISSION_CAMERA = Manifest.permission.CAMERA
    }

    /**
     * Lateinit, so a picker result that arrives before attachPresenter has been called throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: HomeContract.Presenter

    @Inject
    lateinit var permissionManager: PermissionManager

    /**
     * All launchers are registered as field initializers, because registerForActivityResult must
     * be called before the fragment is created.
     */
    private val requestCameraLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) openFileSelector() else showPermissionAdvice()
    }

    /**
     * A key missing from the result map yields null, and null == true is false, so a missing key
     * counts as a denial.
     */
    private val requestStorageAndCamera = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { grants ->
        val storagePermission = grants[PERMISSION_STORAGE] == true
        val cameraPermission = grants[PERMISSION_CAMERA] == true
        if (storagePermission && cameraPermission) {
            openFileSelector()
        } else {
            showPermissionAdvice()
        }
    }

    /**
     * Used by the special-storage path; storage is granted first and only then is camera checked,
     * so both permissions are required in sequence.
     */
    private val requestStorage = registerForActivityResult(RRequestStoragePermission()) { granted ->
        if (granted) {
            checkCameraPermission()
        } else {
            showPermissionAdvice()
        }
    }

    /**
     * Both picker launchers send their results to the same presenter method, so the presenter
     * never knows which picker was used.
     */
    private val fileSelectorLauncher = registerForActivityResult(DocPicker()) { documents ->
        presenter.processSelection(documents)
    }

    private val mediaSelectorLauncher = registerForActivityResult(MediaPicker()) { files ->
        presenter.processSelection(files)
    }

    /**
     * Order matters: an already granted permission skips the prompt, and the rationale dialog is
     * shown only when the system asks for it before requesting again.
     */
    private fun checkCameraPermission() {
        when {
            ContextCompat.checkSelfPermission(requireContext(), PERMISSION_CAMERA) == PackageManager.PERMISSION_GRANTED -> {
                openFileSelector()
            }
            shouldShowRequestPermissionRationale(PERMISSION_CAMERA) -> {
                showRationaleStoragePermission {
                    requestCameraLauncher.launch(PERMISSION_CAMERA)
                }
            }
            else -> {
                requestCameraLauncher.launch(PERMISSION_CAMERA)
            }
        }
    }

    /**
     * Runtime storage-permission path, used when special storage does not apply; if storage is
     * already granted, it goes on to the camera check alone.
     */
    private fun checkOldStoragePermission() {
        when {
            ContextCompat.checkSelfPermission(requireContext(), PERMISSION_STORAGE) == PackageManager.PERMISSION_GRANTED -> {
                checkCameraPermission()
            }
            shouldShowRequestPermissionRationale(PERMISSION_STORAGE) -> {
                showRationaleStoragePermission { requestStorageAndCameraPermissions() }
            }
            else -> {
                requestStorageAndCameraPermissions()
            }
        }
    }

    /**
     * Asks for storage and camera in one prompt, so this path does not go through
     * checkCameraPermission after a grant.
     */
    private fun requestStorageAndCameraPermissions() {
        requestStorageAndCamera.launch(arrayOf(PERMISSION_STORAGE, PERMISSION_CAMERA))
    }

    /**
     * Metodo encargado de comprobar los permisos y abrir el selector de archivos
     *
     */
    protected fun checkAndOpenFileSelector() {
        // In the special-storage branch, permissionManager.checkManageFiles receives the
        // requestStorage launcher, whose result continues at the camera check.
        if (PermissionManager.isSpecialStorage()) {
            if (PermissionManager.isSpecialStorageGranted()) {
                checkCameraPermission()
            } else {
                showRationaleStoragePermission { permissionManager.checkManageFiles(requestStorage) }
            }
        } else {
            checkOldStoragePermission()
        }
    }

    /**
     * Método utilizado para mostrar un diálogo con instrucciones de como activar los permisos necesarios para la aplicación
     *
     */
    private fun showPermissionAdvice() {
        // The settings intent is built up front; the dialog's action only starts it.
        val openSettingsIntent = PermissionInformation.createSettingsIntent(requireContext())
        PermissionInformation.createDeniedDialog(requireContext()) { startActivity(openSettingsIntent) }.show(childFragmentManager)
    }

    /**
     * Método encargado de mostrar un diálogo para informar al usuario de por qué se le pide el permiso
     *
     */
    private fun showRationaleStoragePermission(onOkClick: () -> Unit) {
        PermissionInformation.createRationaleDialog(requireContext(), onOkClick).show(childFragmentManager)
    }

    /**
     * Método encargado de almacenar la referencia a la [HomeContract.Presenter]
     *
     * @param presenter [HomeContract.Presenter] que se asociara a la vista
     */
    override fun attachPresenter(presenter: HomeContract.Presenter) {
        this.presenter = presenter
    }

    /**
     * Método encargado de abrir el selector correspondiente al [FileSelectionType]
     *
     */
    override fun openFileSelector(type: FileSelectionType) {
        // The type alone decides which of the two registered launchers FilePickerLauncher uses.
        FilePickerLauncher.openFileSelector(type, fileSelectorLauncher, mediaSelectorLauncher)
    }

    /**
     * Called only after every required permission is granted; the subclass chooses the
     * FileSelectionType to open.
     */
    protected abstract fun openFileSelector()

}
