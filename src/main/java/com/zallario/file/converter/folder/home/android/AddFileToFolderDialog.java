/*
 * Shows a dialog fragment that lists converted files for a named folder, using a RecyclerView
 * inside a MaterialDialog. The host context must implement AddFileToFolderDialogListener: onAttach
 * casts it, and onDetach clears it. onCreate builds the adapter and onCreateDialog attaches it to
 * the list. onStart tells the host through onPopulatedConvertedFiles, and populateConvertedFiles
 * pushes a list into that adapter. Finish and Back report back to the host.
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

import com.afollestad.materialdialogs.MaterialDialog;
import com.zallario.file.converter.R;
import com.zallario.file.converter.data.models.ConvertedFile;
import com.zallario.file.converter.folder.home.adapter.AddConvertedFileAdapter;

import java.util.List;

public class AddFileToFolderDialog extends DialogFragment {

    public static final String TAG = "AddFileToFolderDialog";

    /**
     * The folder name goes into the arguments bundle, which the framework restores when it
     * re-creates the fragment, so the dialog title survives rotation.
     */
    public static AddFileToFolderDialog create(String folderName) {
        Bundle bundle = new Bundle();
        bundle.putString(FOLDER_NAME, folderName);

        AddFileToFolderDialog dialog = new AddFileToFolderDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @BindView(R.id.select_file_recycler_view)
    RecyclerView selectFileRecyclerView;

    MaterialDialog dialog;

    AddConvertedFileAdapter convertedFileAdapter;

    /**
     * This is the key that create writes the folder name under and onCreateDialog reads it from.
     */
    private static final String FOLDER_NAME = "FOLDER_NAME";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateDialog, so the adapter already exists when setAdapter is
        // called below. populateConvertedFiles also relies on it.
        convertedFileAdapter = new AddConvertedFileAdapter(getContext());
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every start, not just the first one. The listener was set in onAttach,
        // which comes earlier in the lifecycle.
        listener.onPopulatedConvertedFiles();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The layout is inflated without a parent because MaterialDialog hosts it through
        // customView.
        View fileView = inflater.inflate(R.layout.add_file_to_folder_layout, null, false);
        // This must run before the RecyclerView is touched, because it assigns
        // selectFileRecyclerView.
        ButterKnife.bind(this, fileView);

        // Customize recycler view.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        // The divider takes its orientation from the layout manager, which is vertical by default.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), layoutManager.getOrientation());

        selectFileRecyclerView.addItemDecoration(dividerItemDecoration);

        selectFileRecyclerView.setLayoutManager(layoutManager);
        selectFileRecyclerView.setNestedScrollingEnabled(false);
        selectFileRecyclerView.setAdapter(convertedFileAdapter);

        // The cast relies on the default item animator, which is a SimpleItemAnimator. Turning off
        // change animations stops rows from cross-fading when they are updated in place.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) selectFileRecyclerView.getItemAnimator();

        itemAnimator.setSupportsChangeAnimations(false);

        Bundle bundle = getArguments();

        // getArguments is only filled when the dialog is built through create.
        String folderName = bundle.getString(FOLDER_NAME);

        // wrapInScrollView is false because the RecyclerView does its own scrolling.
        dialog = new MaterialDialog.Builder(getContext())
                .title(getString(R.string.add_new_files_to, folderName))
                .customView(fileView, false)
                .positiveText(R.string.finish)
                .onPositive((dialog, which) -> listener.onFinishedAddFiles())
                .negativeText(R.string.back)
                .onNegative((dialog, which) -> {
                    if (listener != null) {
                        listener.onPressedBackFromAddFiles();
                    }
                })
                .build();

        return dialog;

    }

    /**
     * These are the host callbacks. The field is non-null only between onAttach and onDetach.
     */
    AddFileToFolderDialogListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A ClassCastException is thrown if the host does not implement
        // AddFileToFolderDialogListener.
        listener = (AddFileToFolderDialogListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the field keeps the fragment from holding the host after it detaches.
        listener = null;
    }

    public interface AddFileToFolderDialogListener {
        void onPopulatedConvertedFiles();

        void onFinishedAddFiles();

        void onPressedBackFromAddFiles();
    }

    public void populateConvertedFiles(List<ConvertedFile> convertedFiles) {
        // convertedFiles must be non-null, because its size is logged here.
        Log.d(getClass().getSimpleName(), "populateConvertedFiles: " + convertedFiles.size());
        convertedFileAdapter.setConvertedFiles(convertedFiles);
    }
}
