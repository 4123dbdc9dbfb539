/*
 * Asks for a new folder name in a dialog and reports the accepted name to the host activity. The
 * host must implement CreateFolderDialogListener; onAttach casts it, and onDetach clears it. Two
 * validators run on every keystroke: the listener must not report the name as taken, and the text
 * must be non-empty. The positive button is enabled only while both pass. onStart focuses the
 * field and shows the soft keyboard.
 */
package com.zallario.file.converter.home.android;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.zallario.file.converter.R;
import com.zallario.file.converter.util.DialogUtils;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.rengwuxian.materialedittext.validation.METValidator;

public class CreateFolderDialog extends DialogFragment {

    public interface CreateFolderDialogListener {
        /**
         * Returning true marks the name as taken; the validator negates this and shows the "name
         * is taken" message.
         */
        boolean onValidatedFolderName(String text);

        /**
         * Called with the field's text when the positive button is pressed.
         */
        void onFinishedCreateFolder(String text);
    }

    @BindView(R.id.enter_folder_name_edit_text)
    MaterialEditText materialEditText;

    /**
     * Non-null only between onAttach and onDetach.
     */
    CreateFolderDialogListener listener;
    public static final String TAG = "CreateFolderDialog";

    @Override
    public void onStart() {
        super.onStart();
        // Posting defers focus and keyboard until the field is attached, since showSoftInput needs
        // a view that can take focus.
        materialEditText.post(() -> {
            materialEditText.requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.showSoftInput(materialEditText, InputMethodManager.SHOW_IMPLICIT);
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated without a parent, because the view becomes the custom content of the dialog
        // built below.
        View parentView = LayoutInflater.from(getContext()).inflate(R.layout.enter_folder_name_layout, null,
                false);
        // Must run before any use of materialEditText; it fills the field from this view.
        ButterKnife.bind(this, parentView);
        MaterialDialog dialog = DialogUtils.INSTANCE.createCreateFolder(getContext(), parentView,
                () -> {
                    listener.onFinishedCreateFolder(materialEditText.getText().toString());
                    return null;
                });
        // Starts disabled, so an empty name can never be confirmed before the first edit.
        DialogUtils.INSTANCE.getActionButton(dialog, WhichButton.POSITIVE).setEnabled(false);
        materialEditText.setAutoValidate(true);
        materialEditText.addValidator(new METValidator(getString(R.string.name_is_taken)) {
            @Override
            public boolean isValid(CharSequence text, boolean isEmpty) {
                // With no listener attached this validator fails, so the positive button stays
                // disabled.
                return listener != null && !listener.onValidatedFolderName(text.toString());
            }
        });
        materialEditText.addValidator(new METValidator(getString(R.string.please_enter_folder_name)) {
            @Override
            public boolean isValid(CharSequence text, boolean isEmpty) {
                return !isEmpty;
            }
        });
        materialEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // validate() runs both validators and shows the first failing message; the button
                // follows the combined result.
                boolean valid = materialEditText.validate();
                DialogUtils.INSTANCE.getActionButton(dialog, WhichButton.POSITIVE).setEnabled(valid);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Runs the validators once on the initial empty text, so the missing-name message shows
        // before the user types.
        materialEditText.validate();
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement CreateFolderDialogListener.
        listener = (CreateFolderDialogListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detach, the taken-name validator returns false and no callback can reach the old
        // host.
        listener = null;
    }
}
