/*
 * Asks for a folder name in a MaterialDialog that wraps a MaterialEditText. Next is enabled only
 * when the text passes both validators: it must be non-empty, and the host must not report the
 * name as taken. On Next, the host receives the entered text through onFinishedEnterFolderName.
 * onStart focuses the field and asks for the soft keyboard.
 */
package com.zallario.file.converter.folder.home.android;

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

public class EnterFolderNameDialog extends DialogFragment {
    public final static String TAG = "CREATE_FOLDER_DIALOG";

    /**
     * ButterKnife assigns this field in onCreateDialog, before onStart uses it.
     */
    @BindView(R.id.enter_folder_name_edit_text) MaterialEditText materialEditText;

    @Override
    public void onStart() {
        super.onStart();
        // post delays the focus and keyboard request until the view is attached to the window,
        // where showSoftInput can act on it.
        materialEditText.post(() -> {
            materialEditText.requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // getSystemService can return null, so the keyboard request is skipped in that case.
            if (imm != null) imm.showSoftInput(materialEditText, InputMethodManager.SHOW_IMPLICIT);
        });
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.enter_folder_name_layout, null, false);

        ButterKnife.bind(this, view);

        // customView(view, true) wraps the field in a scroll view.
        final MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                .title(R.string.enter_folder_name)
                .customView(view, true)
                .positiveText(R.string.next)
                .onPositive((dialog1, which) -> listener.onFinishedEnterFolderName(materialEditText.getText().toString()))
                .negativeText(R.string.cancel)
                .build();

        // Next starts disabled because the field starts out empty.
        dialog.getActionButton(DialogAction.POSITIVE).setEnabled(false);

        // Auto-validate shows the error text while the user types.
        materialEditText.setAutoValidate(true);

        // Add the validators
        materialEditText.addValidator(new METValidator(getString(R.string.name_is_taken)) {
            @Override
            public boolean isValid(@NonNull CharSequence text, boolean isEmpty) {
                // The name is valid only if a listener is attached and it returns false. For
                // example, if the host returns true for "Docs", the name_is_taken error shows and
                // Next stays off.
                return listener != null && !listener.onValidatedFolderName(text.toString());
            }
        });

        materialEditText.addValidator(new METValidator(getString(R.string.please_enter_folder_name)) {
            @Override
            public boolean isValid(@NonNull CharSequence text, boolean isEmpty) {
                return !isEmpty;
            }
        });

        materialEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // validate runs the validators and returns true only when they all pass. Its
                // result directly toggles Next on every edit.
                boolean validate = materialEditText.validate();

                dialog.getActionButton(DialogAction.POSITIVE).setEnabled(validate);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Validate on launch
        // since we start with empty string
        materialEditText.validate();

        return dialog;
    }

    EnterFolderNameDialogListener listener;

    /**
     * onValidatedFolderName returns true when the name must be rejected as taken.
     */
    public interface EnterFolderNameDialogListener {
        boolean onValidatedFolderName(String text);
        void onFinishedEnterFolderName(String text);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement EnterFolderNameDialogListener, or this cast throws.
        listener = (EnterFolderNameDialogListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The taken-name validator fails while the listener is null.
        listener = null;
    }
}
