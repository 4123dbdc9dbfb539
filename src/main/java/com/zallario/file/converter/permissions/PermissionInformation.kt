/*
 * Builds the two storage permission dialogs and the intent that opens this app's system settings
 * page. The rationale dialog explains the storage request, and the denied dialog points the user
 * to app settings. Both dialogs share the app title, launcher icon and dialog style. Each calls
 * the supplied onOkClick only for the positive button, and each is returned without being shown,
 * so the caller decides when to display it.
 */
package com.zallario.file.converter.permissions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.zallario.file.converter.R
import com.zenvafen.dialogs.CustomDialog
import com.zenvafen.dialogs.DialogStyle

object PermissionInformation {
    fun createRationaleDialog(
        context: Context,
        onOkClick: () -> Unit,
    ): CustomDialog {
        val dialog: CustomDialog =
            CustomDialog
                .Builder(
                    DialogStyle.ZALLARIO,
                ).title(
                    R.string.application_name,
                ).titleIconRes(
                    R.mipmap.icon_launcher,
                ).message(
                    R.string.permission_storage_rationale,
                ).positive(
                    R.string.ok,
                ).negative(
                    R.string.close,
                ).build(
                    context,
                )

        dialog.setButtonListener(
            object : CustomDialog.OnCustomDialogButtonClickListener {
                override fun onDialogButtonClick(
                    customDialogButton: CustomDialog.CustomDialogButton,
                ) {
                    // The negative button is left to the dialog's own handling, and onOkClick is
                    // not called for it.
                    if (customDialogButton == CustomDialog.CustomDialogButton.POSITIVE) onOkClick()
                }
            },
        )

        return dialog
    }

    /**
     * Targets the application details screen for this package, where a denied permission can be
     * granted by hand. The data URI is "package:" followed by the app's package name.
     */
    fun createSettingsIntent(context: Context) =
        Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            Uri
                .fromParts("package", context.packageName, null)
                .also { data = it }
        }

    fun createDeniedDialog(
        context: Context,
        onOkClick: () -> Unit,
    ): CustomDialog {
        val dialog: CustomDialog =
            CustomDialog
                .Builder(
                    DialogStyle.ZALLARIO,
                ).title(
                    R.string.application_name,
                ).titleIconRes(
                    R.mipmap.icon_launcher,
                ).message(
                    R.string.deny_permission_advice,
                ).positive(
                    R.string.go_to_app_setting,
                ).negative(
                    R.string.close,
                ).cancelable(
                    false,
                ).build(
                    context,
                )

        dialog.setButtonListener(
            object : CustomDialog.OnCustomDialogButtonClickListener {
                override fun onDialogButtonClick(
                    customDialogButton: CustomDialog.CustomDialogButton,
                ) {
                    if (customDialogButton == CustomDialog.CustomDialogButton.POSITIVE) onOkClick()
                }
            },
        )

        return dialog
    }
}
