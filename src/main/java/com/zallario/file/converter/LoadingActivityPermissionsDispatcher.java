/*
 * Checks whether LoadingActivity already holds write-storage and camera permissions and calls its
 * init directly if so; otherwise it requests them and, when the result for request code 0 arrives,
 * calls init if every entry was granted or onPermissionDenied if not.
 */
package com.zallario.file.converter;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class LoadingActivityPermissionsDispatcher {
    private static final String[] PERMISSION_INIT = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    private static final int REQUEST_INIT = 0;

    private LoadingActivityPermissionsDispatcher() {
    }

    static void initWithPermissionCheck(LoadingActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_INIT)) {
            target.init();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_INIT, REQUEST_INIT);
        }
    }

    static void onRequestPermissionsResult(LoadingActivity target, int requestCode, int[] grantResults) {
        // Results carrying any other request code are ignored.
        switch (requestCode) {
            case REQUEST_INIT:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.init();
                } else {
                    target.onPermissionDenied();
                }
                break;
            default:
                break;
        }
    }
}
