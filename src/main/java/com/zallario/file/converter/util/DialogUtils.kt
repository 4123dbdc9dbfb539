/*
 * Builds MaterialDialog instances for a rating prompt, adding files to a folder, choosing a folder
 * and naming a new folder. Callers pass the content views and button callbacks, then show the
 * returned dialog themselves.
 */
package com.zallario.file.converter.util

import android.content.Context
import android.text.Spanned
import android.view.View

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.internal.button.DialogActionButton
import com.zallario.file.converter.R

object DialogUtils {
    fun createRateMyApp(
        context: Context,
        content: Spanned,
        onPositive: () -> Unit,
        onNeutral: () -> Unit,
        onNegative: () -> Unit
    ): MaterialDialog = MaterialDialog(context)
        .title(R.string.application_name)
        .icon(R.mipmap.icon_launcher)
        .cancelable(false)
        .message(text = content)
        .positiveButton(R.string.ratemyapp_accept_button_label) { onPositive() }
        .neutralButton(R.string.ratemyapp_cancel_button_label) { onNeutral() }
        .negativeButton(R.string.ratemyapp_later_button_label) { onNegative() }

    fun createAddFileToFolder(
        context: Context,
        folderName: String,
        body: View,
        onPositive: () -> Unit,
        onNegative: () -> Unit
    ): MaterialDialog = MaterialDialog(context)
        .title(text = context.getString(R.string.add_new_files_to, folderName))
        .customView(view = body)
        .positiveButton(R.string.finish) { onPositive() }
        .negativeButton(R.string.back) { onNegative() }

    fun createSelectFolder(
        context: Context,
        title: String,
        body: View,
        onPositive: () -> Unit,
        onNeutral: () -> Unit
    ): MaterialDialog = MaterialDialog(context)
        .title(text = title)
        .customView(view = body)
        .positiveButton(R.string.finish) {
            onPositive()
            // Because noAutoDismiss is set below, the dialog stays open unless a button dismisses
            // it, so Back can run onNeutral while the dialog remains visible.
            it.dismiss()
        }
        .neutralButton(R.string.back) { onNeutral() }
        .negativeButton(R.string.cancel) { it.dismiss() }
        .noAutoDismiss()
        .cancelable(false)

    fun createCreateFolder(
        context: Context,
        body: View,
        onPositive: () -> Unit
    ): MaterialDialog = MaterialDialog(context)
        .title(R.string.enter_folder_name)
        .customView(view = body, dialogWrapContent = true)
        .positiveButton(R.string.ok) { onPositive() }
        .negativeButton(R.string.cancel)

    /**
     * Gives callers the dialog's button view, for example to change its state while the dialog is
     * open.
     */
    fun getActionButton(dialog: MaterialDialog, whichButton: WhichButton): DialogActionButton =
        dialog.getActionButton(whichButton)
}
