/*
 * Checks whether the app may write to shared storage and starts the all-files-access request. From
 * Android R (API 30) onward, write access is reported as granted whatever the
 * WRITE_EXTERNAL_STORAGE state is. Full access there is checked separately with
 * isSpecialStorageGranted.
 */
package com.zallario.file.converter.permissions

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat

class PermissionManager(private val context: Context) {
    companion object {
        fun isSpecialStorage() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

        /**
         * Environment.isExternalStorageManager exists only from API 30, so call this only when
         * isSpecialStorage returns true.
         */
        fun isSpecialStorageGranted() = Environment.isExternalStorageManager()
    }

    fun getGrantedWriteExternalPermission() = ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    ) == PackageManager.PERMISSION_GRANTED || isSpecialStorage()

    /**
     * True asks the contract for this app's own settings screen.
     */
    fun checkManageFiles(launcher: ActivityResultLauncher<Boolean>) {
        try {
            launcher.launch(true)
        } catch (e: ActivityNotFoundException) {
            // If no activity handles that screen, the call is retried with false, which the
            // contract turns into the general all-files-access list.
            launcher.launch(false)
        }
    }
}
