// Stand-in for the maker's helper library (com.zenvafen.helper.AppUpdateDialog): tells that a newer version
// exists; "update" opens the app's store page.
package com.zenvafen.helper;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.zenvafen.dialogs.DialogStyle;

public class AppUpdateDialog extends DialogFragment {

    private static final String ARG_ICON = "icon";
    private static final String ARG_CANCELABLE = "cancelable";
    private static final String ARG_FORCE_UPDATE = "force_update";

    public static AppUpdateDialog create(int iconRes, DialogStyle style, boolean cancelable, boolean forceUpdate) {
        Bundle args = new Bundle();
        args.putInt(ARG_ICON, iconRes);
        args.putBoolean(ARG_CANCELABLE, cancelable);
        args.putBoolean(ARG_FORCE_UPDATE, forceUpdate);
        AppUpdateDialog dialog = new AppUpdateDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        setCancelable(args.getBoolean(ARG_CANCELABLE));
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setIcon(args.getInt(ARG_ICON))
                .setTitle(requireContext().getApplicationInfo().loadLabel(requireContext().getPackageManager()))
                .setMessage("A new version of this app is available.")
                .setPositiveButton("Update", (dialog, which) ->
                        Helper.showPlayStoreForApp(requireActivity(), requireContext().getPackageName()));
        if (!args.getBoolean(ARG_FORCE_UPDATE)) {
            builder.setNegativeButton("Later", null);
        }
        return builder.create();
    }
}
