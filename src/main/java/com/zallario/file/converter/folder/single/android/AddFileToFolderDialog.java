/*
 * Shows a dialog with a list of converted files that the user can pick to add to a folder, and
 * reports back to a MainBehaviourImpl. The static create stores that behaviour in a static field
 * shared by every instance and puts the folder name in the fragment arguments. onCreate builds the
 * adapter from the static behaviour. onAttach copies the behaviour into listener, and each onStart
 * asks it to populate the list. The host then pushes data back through populateConvertedFiles and
 * toggles the finish button through setEnableFinishButton.
 */
package com.zallario.file.converter.folder.single.android;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.zallario.file.converter.R;
import com.zallario.file.converter.main_behaviour.MainBehaviourImpl;
import com.zallario.file.converter.main_behaviour.adapter.AddConvertedFileAdapter;
import com.zallario.file.converter.util.DialogUtils;

import java.util.List;

public class AddFileToFolderDialog extends DialogFragment {

    /**
     * Callbacks sent to the host: a request for the file list on start, a press of the positive
     * button, and a press of back.
     */
    public interface AddFileToFolderDialogListener {
        void onPopulatedConvertedFiles();

        void onFinishedAddFiles();

        void onPressedBackFromAddFiles();
    }

    public static final String TAG = AddFileToFolderDialog.class.getSimpleName();
    private static final String FOLDER_NAME = "FOLDER_NAME";

    /**
     * Must run before the dialog is attached, since onCreate and onAttach read the static field it
     * sets; each call replaces that field for all instances. The folder name goes into the
     * arguments so it survives recreation by the system.
     */
    public static AddFileToFolderDialog create(MainBehaviourImpl mainBehaviourImplParam, String folderName) {
        mainBehaviourImpl = mainBehaviourImplParam;

        Bundle args = new Bundle();
        args.putString(FOLDER_NAME, folderName);
        AddFileToFolderDialog dialog = new AddFileToFolderDialog();
        dialog.setArguments(args);

        return dialog;
    }

    @BindView(R.id.select_file_recycler_view)
    RecyclerView selectFileRecyclerView;

    /**
     * Created in onCreate, so populateConvertedFiles works only after that callback.
     */
    AddConvertedFileAdapter convertedFileAdapter;
    /**
     * Stays null until onCreateDialog runs; setEnableFinishButton depends on it being set.
     */
    MaterialDialog dialog;
    static private MainBehaviourImpl mainBehaviourImpl;
    AddFileToFolderDialogListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateDialog, so the adapter exists when it is set on the
        // recycler view.
        convertedFileAdapter = new AddConvertedFileAdapter(getContext(), mainBehaviourImpl);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Asks for the file list on every start. The listener is set in onAttach, which runs
        // before onStart; it is null only when the system restored this dialog after the process
        // was killed, without create, so it is closed.
        if (listener == null) {
            dismiss();
            return;
        }
        listener.onPopulatedConvertedFiles();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Inflated with no parent because MaterialDialog hosts the view as its body; the bind call
        // that follows must come before selectFileRecyclerView is used.
        View body = LayoutInflater.from(getContext()).inflate(com.zallario.file.converter.R.layout.add_file_to_folder_layout, null, false);
        ButterKnife.bind(this, body);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(getContext(), layoutManager.getOrientation());
        selectFileRecyclerView.addItemDecoration(mDividerItemDecoration);

        selectFileRecyclerView.setLayoutManager(layoutManager);
        selectFileRecyclerView.setNestedScrollingEnabled(false);
        // Change animations are turned off just after this, so in-place item updates redraw
        // without a cross-fade.
        selectFileRecyclerView.setAdapter(convertedFileAdapter);
        ((SimpleItemAnimator) selectFileRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // The arguments come from create; a dialog built any other way has none, and this line
        // throws a NullPointerException.
        String folderNameStr = getArguments().getString(FOLDER_NAME);

        // Both callbacks return null because the DialogUtils callbacks are typed to return a
        // value.
        dialog = DialogUtils.INSTANCE.createAddFileToFolder(getContext(), folderNameStr, body,
                () -> {
                    listener.onFinishedAddFiles();
                    return null;
                },
                () -> {
                    if (listener != null) listener.onPressedBackFromAddFiles();
                    return null;
                });

        // The finish button stays disabled until a file is selected
        DialogUtils.INSTANCE.getActionButton(dialog, WhichButton.POSITIVE).setEnabled(false);

        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is the static behaviour, so it stays null in a process where create never
        // ran.
        this.listener = mainBehaviourImpl;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing it on detach lets the null checks in onStart and the back callback skip calls
        // after detach.
        this.listener = null;
    }

    public void populateConvertedFiles(List<Object> convertedFiles) {
        convertedFileAdapter.setConvertedFiles(convertedFiles);
    }

    public void setEnableFinishButton(boolean enabled) {
        // Before onCreateDialog, dialog is null and this lookup gets no button.
        DialogUtils.INSTANCE.getActionButton(dialog, WhichButton.POSITIVE).setEnabled(enabled);
    }
}
