/*
 * Asks the user for a new folder name in a dialog whose OK button is enabled only while the text
 * passes validation, then hands the name to the host. The host activity must implement
 * RenameFolderDialogListener: onAttach casts the context to it, and the host both judges whether a
 * name is taken and receives the final name. Views are bound in onCreateDialog, which runs before
 * onStart, where focus and the soft keyboard are requested.
 */
package com.zallario.file.converter.folder.single.android;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zallario.file.converter.R;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.rengwuxian.materialedittext.validation.METValidator;

public class RenameFolderDialog extends DialogFragment {

    public static final String TAG = "RenameFolderDialog";

    @BindView(R.id.enter_folder_name_edit_text)
    MaterialEditText materialEditText;

    RenameFolderDialogListener listener;

    @Override
    public void onStart() {
        super.onStart();

        // Posted so that the focus and keyboard requests run after the dialog's views are attached
        // to the window.
        materialEditText.post(() -> {
            materialEditText.requestFocus();
            InputMethodManager imm;
            if ((imm = (InputMethodManager) getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE)) != null) {
                imm.showSoftInput(materialEditText,
                        InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // Inflated with no parent because MaterialDialog places it as its custom view.
        View contentView = layoutInflater.inflate(R.layout.enter_folder_name_layout, null, false);
        ButterKnife.bind(this, contentView);

        MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                .title(R.string.enter_folder_name)
                .customView(contentView, true)
                .positiveText(R.string.ok)
                .onPositive((dialog1, which) -> {
                    // Sends the text as typed; the button is only enabled when the last text
                    // change passed both validators.
                    listener.onFinishedRenameFolder(materialEditText.getText().toString());
                })
                .negativeText(R.string.cancel)
                .build();

        // Starts disabled and stays so until the first text change, because the validate call at
        // the end of this method does not touch the button.
        dialog.getActionButton(DialogAction.POSITIVE).setEnabled(false);

        materialEditText.setAutoValidate(true);
        materialEditText.addValidator(new METValidator(getString(R.string.name_is_taken)) {
            @Override
            public boolean isValid(@NonNull CharSequence text, boolean isEmpty) {
                // onValidatedFolderName returning true means the name is taken, which fails this
                // check; with no listener attached the check also fails.
                return listener != null && (!listener.onValidatedFolderName(text.toString()));
            }
        });
        materialEditText.addValidator(new METValidator(getString(R.string.please_enter_folder_name)) {
            @Override
            public boolean isValid(@NonNull CharSequence text, boolean isEmpty) {
                // Rejects empty text with the enter-a-name message.
                return !isEmpty;
            }
        });
        materialEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // Runs every validator on each keystroke; its boolean result drives the OK button.
                boolean isValid = materialEditText.validate();
                dialog.getActionButton(DialogAction.POSITIVE).setEnabled(isValid);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        materialEditText.validate();

        return dialog;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Throws ClassCastException if the host does not implement the listener interface.
        listener = (RenameFolderDialogListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Cleared so that the name-taken validator fails instead of calling a host that is gone.
        listener = null;
    }

    public interface RenameFolderDialogListener {
        void onFinishedRenameFolder(String folderName);

        boolean onValidatedFolderName(String text);
    }
}
