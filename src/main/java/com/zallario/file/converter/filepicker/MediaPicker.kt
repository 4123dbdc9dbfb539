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

/**
 * Activity result contract that opens FilePickerActivity in its media mode and returns the Uris it
 * sends back under "SELECTED_PHOTOS". A cancelled result, a null intent or a missing extra all
 * fall through to an empty list, so callers never get null.
 */
class MediaPicker :
    ActivityResultContract<Unit, ArrayList<@JvmSuppressWildcards Uri>>() {
    override fun createIntent(context: Context, input: Unit): Intent {
        return Intent(context, FilePickerActivity::class.java)
            .putExtras(bundleOf("EXTRA_PICKER_TYPE" to 17))
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ArrayList<Uri> {
        return if (resultCode == Activity.RESULT_OK) {
            // API 33 and above take the typed getter. Earlier versions use the untyped overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent?.getParcelableArrayListExtra("SELECTED_PHOTOS", Uri::class.java)
            } else {
                intent?.getParcelableArrayListExtra<Uri>("SELECTED_PHOTOS")
            }
        } else {
            null
        } ?: ArrayList()
    }
}
