/*
 * Activity result contract that starts the library's FilePickerActivity in one picker mode and
 * returns the Uris it sends back under "SELECTED_DOCS". A result other than RESULT_OK, a null
 * intent or a missing extra gives an empty list, so callers never get null.
 */
package com.zallario.file.converter.filepicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

import androidx.activity.result.contract.ActivityResultContract
import androidx.core.os.bundleOf

import droidninja.filepicker.FilePickerActivity

import kotlin.Unit

class DocPicker :
    ActivityResultContract<Unit, ArrayList<@JvmSuppressWildcards Uri>>() {
    override fun createIntent(context: Context, input: Unit): Intent {
        return Intent(context, FilePickerActivity::class.java)
            .putExtras(bundleOf("EXTRA_PICKER_TYPE" to 18))
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ArrayList<Uri> {
        return if (resultCode == Activity.RESULT_OK) {
            // On API 33 and above, the typed getter is used. Older versions use the untyped one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent?.getParcelableArrayListExtra("SELECTED_DOCS", Uri::class.java)
            } else {
                intent?.getParcelableArrayListExtra<Uri>("SELECTED_DOCS")
            }
        } else {
            null
        } ?: ArrayList()
    }
}
