/*
 * Opens the all-files-access settings screen and, on return, reports whether that access is now
 * held. A true input opens this app's own page; false opens the general list.
 */
package com.zallario.file.converter.permissions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContract

class RRequestStoragePermission : ActivityResultContract<Boolean, Boolean>() {
    override fun createIntent(context: Context, input: Boolean): Intent {
        val uri: Uri = Uri.fromParts("package", context.packageName, null)

        return Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri).also {
            // Sin paquete: abre la pantalla general de acceso a todos los archivos
            if (!input) {
                it.data = null
                it.action = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
            }
        }
    }

    /**
     * The result code and intent are ignored, and the grant is read again directly. This needs API
     * 30, because isSpecialStorageGranted does.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) = PermissionManager.isSpecialStorageGranted()
}
