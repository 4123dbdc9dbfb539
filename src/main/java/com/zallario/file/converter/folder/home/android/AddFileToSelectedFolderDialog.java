/*
 * Shows a dialog fragment that lists converted files for a named folder inside a MaterialDialog.
 * Finish starts disabled and is turned on or off only through setEnableFinishButton. The host must
 * implement AddFileToSelectedFolderDialogListener, which is attached in onAttach and cleared in
 * onDetach. onStart signals the host with onPopulatedConvertedFiles, and populateConvertedFiles
 * fills the adapter built in onCreate. Only Finish reports to the host; Cancel has no callback.
 */
package com.zallario.file.converter.folder.home.android;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zallario.file.converter.R;
import com.zallario.file.converter.data.models.ConvertedFile;
import com.zallario.file.converter.folder.home.adapter.AddConvertedFileAdapter;

import java.util.List;

public class AddFileToSelectedFolderDialog extends DialogFragment {

    public static final String TAG = "AddFileToSelectedFolderDialog";

    /**
     * The folder name is stored in the arguments bundle, which is kept across fragment
     * re-creation.
     */
    public static AddFileToSelectedFolderDialog create(String folderName) {
        Bundle bundle = new Bundle();
        bundle.putString(FOLDER_NAME, folderName);

        AddFileToSelectedFolderDialog dialog = new AddFileToSelectedFolderDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @BindView(R.id.select_file_recycler_view)
    RecyclerView selectFileRecyclerView;

    /**
     * setEnableFinishButton reads this field, so it has to stay assigned after onCreateDialog.
     */
    MaterialDialog dialog;

    AddConvertedFileAdapter convertedFileAdapter;

    /**
     * This is the key shared by create and onCreateDialog.
     */
    private static final String FOLDER_NAME = "FOLDER_NAME";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is created here so it exists before onCreateDialog sets it on the list and
        // before populateConvertedFiles fills it.
        convertedFileAdapter = new AddConvertedFileAdapter(getContext());
    }

    @Override
    public void onStart() {
        super.onStart();
        // This fires on every start. The listener is already set, because onAttach runs first.
        listener.onPopulatedConvertedFiles();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View fileView = inflater.inflate(R.layout.add_file_to_folder_layout, null, false);
        // This assigns selectFileRecyclerView and must come before any use of it.
        ButterKnife.bind(this, fileView);

        // Customize recycler view.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), layoutManager.getOrientation());

        selectFileRecyclerView.addItemDecoration(dividerItemDecoration);

        selectFileRecyclerView.setLayoutManager(layoutManager);
        selectFileRecyclerView.setNestedScrollingEnabled(false);
        selectFileRecyclerView.setAdapter(convertedFileAdapter);

        // The cast assumes the default animator. Disabling change animations avoids a cross-fade
        // when a row changes.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) selectFileRecyclerView.getItemAnimator();

        itemAnimator.setSupportsChangeAnimations(false);

        Bundle bundle = getArguments();

        // A value is present only when the dialog was made through create.
        String folderName = bundle.getString(FOLDER_NAME);

        // The custom view is not wrapped in a scroll view, because the RecyclerView scrolls on its
        // own.
        dialog = new MaterialDialog.Builder(getContext())
                .title(getString(R.string.add_new_files_to, folderName))
                .customView(fileView, false)
                .positiveText(R.string.finish)
                .onPositive((dialog, which) -> listener.onFinishedAddFiles())
                .negativeText(R.string.cancel)
                .build();

        // Finish stays disabled until the host calls setEnableFinishButton(true).
        dialog.getActionButton(DialogAction.POSITIVE).setEnabled(false);

        return dialog;

    }

    /**
     * This field is non-null only between onAttach and onDetach.
     */
    AddFileToSelectedFolderDialogListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement AddFileToSelectedFolderDialogListener, or this cast throws.
        listener = (AddFileToSelectedFolderDialogListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    public interface AddFileToSelectedFolderDialogListener {
        void onPopulatedConvertedFiles();

        void onFinishedAddFiles();

    }

    public void populateConvertedFiles(List<ConvertedFile> convertedFiles) {
        Log.d(getClass().getSimpleName(), "populateConvertedFiles: " + convertedFiles.size());
        // This needs the adapter from onCreate to exist and the list to be non-null.
        convertedFileAdapter.setConvertedFiles(convertedFiles);
    }

    /**
     * Only call this after onCreateDialog has assigned dialog. Passing false turns Finish off
     * again.
     */
    public void setEnableFinishButton(boolean shouldEnable) {
        dialog.getActionButton(DialogAction.POSITIVE).setEnabled(shouldEnable);
    }
}
