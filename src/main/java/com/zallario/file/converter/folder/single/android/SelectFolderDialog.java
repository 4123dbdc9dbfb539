/*
 * Shows a folder picker whose list and buttons report back through a listener. newInstance stores
 * its arguments in static fields before constructing the fragment, and the fragment lifecycle then
 * reads them in order. onAttach takes the same MainBehaviourImpl as the listener, onCreate builds
 * the adapter, onCreateDialog builds the list and the dialog, and onStart asks the listener to
 * fill it. populateFolders and setEnableFinishButton both use dialog, so they work only after
 * onCreateDialog.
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
import com.zallario.file.converter.main_behaviour.adapter.SelectFolderAdapter;
import com.zallario.file.converter.util.DialogUtils;
import com.zallario.file.converter.util.FileUtil;

import java.io.File;
import java.util.List;

public class SelectFolderDialog extends DialogFragment {

    public static final String TAG = "SelectFolderDialog";

    @BindView(R.id.select_folder_recycler_view)
    RecyclerView selectFolderRecyclerView;

    /**
     * Last path segment of the parent of the folder being shown, set by populateFolders and handed
     * to onBackFolder; it is null until the first populateFolders call.
     */
    private String backedFolderName;
    /**
     * These four are static so newInstance can pass values without an arguments Bundle; every
     * instance shares them, so the latest newInstance call decides what the next dialog uses.
     */
    private static boolean isButtonEnabled;
    private static MainBehaviourImpl mainBehaviourImpl;
    private static boolean isAFolder;
    private static boolean isMoving;

    /**
     * Assigned in onCreateDialog; populateFolders and setEnableFinishButton dereference it.
     */
    MaterialDialog dialog;
    SelectFolderAdapter selectFolderAdapter;

    SelectFolderDialogListener listener;

    public static SelectFolderDialog newInstance(
            MainBehaviourImpl mainBehaviourImpl,
            boolean isAFolder,
            boolean isButtonEnabled,
            boolean isMoving
    ) {
        SelectFolderDialog.mainBehaviourImpl = mainBehaviourImpl;
        SelectFolderDialog.isAFolder = isAFolder;
        SelectFolderDialog.isButtonEnabled = isButtonEnabled;
        SelectFolderDialog.isMoving = isMoving;

        return new SelectFolderDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The adapter is created before any view exists so that onCreateDialog can attach it and
        // populateFolders can feed it; it reads the statics set by newInstance.
        selectFolderAdapter = new SelectFolderAdapter(getContext(), mainBehaviourImpl, isAFolder);
    }

    @Override
    public void onStart() {
        super.onStart();

        // onAttach has already set the listener by now. It is null only when the system restored
        // this dialog after the process was killed, without newInstance, so it is closed.
        if (listener == null) {
            dismiss();
            return;
        }
        listener.onPopulatedFolders(isAFolder);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.select_folder_layout, null, false);
        // Binding here fills selectFolderRecyclerView from the inflated view before it is
        // configured below.
        ButterKnife.bind(this, view);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), linearLayoutManager.getOrientation());

        selectFolderRecyclerView.addItemDecoration(dividerItemDecoration);
        selectFolderRecyclerView.setLayoutManager(linearLayoutManager);
        selectFolderRecyclerView.setNestedScrollingEnabled(false);
        selectFolderRecyclerView.setAdapter(selectFolderAdapter);

        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) selectFolderRecyclerView.getItemAnimator();
        // Turning off change animations stops rows from flashing when an item is updated in place;
        // the cast relies on the default animator, which is a SimpleItemAnimator.
        itemAnimator.setSupportsChangeAnimations(false);

        // The title starts at the root folder name and is replaced by populateFolders;
        // backedFolderName is read when the back callback fires, not now, so it reflects the
        // latest populateFolders call.
        dialog = DialogUtils.INSTANCE.createSelectFolder(
                getContext(),
                getResources().getString(isMoving ? R.string.folder_current_to_move : R.string.folder_current_to_copy, "File Converter"),
                view,
                () -> {
                    listener.onFinishedSelectFolder(isAFolder);
                    return null;
                },
                () -> {
                    listener.onBackFolder(backedFolderName, isAFolder);
                    return null;
                }
        );
        // The positive button stays disabled until setEnableFinishButton(true) is called.
        DialogUtils.INSTANCE.getActionButton(dialog, WhichButton.POSITIVE).setEnabled(false);

        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is the same object the adapter was built with, so list events and button
        // callbacks reach one handler.
        listener = mainBehaviourImpl;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    public void populateFolders(String currentFolderPath, List<File> folders) {
        // Takes the text after the last slash; a path with no slash yields the whole string.
        String directoryName = currentFolderPath.substring(currentFolderPath.lastIndexOf("/") + 1);

        String parentFolderPath;
        // For "/a/File Converter/Docs", directoryName is "Docs", the neutral button is enabled,
        // the parent path is "/a/File Converter" and backedFolderName becomes "File Converter"; at
        // a folder named "File Converter" the button is disabled and the parent falls back to
        // FileUtil.defaultPath.
        if (!directoryName.equals("File Converter")) {
            DialogUtils.INSTANCE.getActionButton(dialog, WhichButton.NEUTRAL).setEnabled(true);
            parentFolderPath = currentFolderPath.substring(0, currentFolderPath.lastIndexOf("/"));
        } else {
            DialogUtils.INSTANCE.getActionButton(dialog, WhichButton.NEUTRAL).setEnabled(false);
            parentFolderPath = FileUtil.defaultPath;
        }
        // onBackFolder receives this bare folder name, not a full path.
        backedFolderName = parentFolderPath.substring(parentFolderPath.lastIndexOf("/") + 1);

        dialog.setTitle(getResources().getString(isMoving ? R.string.folder_current_to_move : R.string.folder_current_to_copy, directoryName));

        // Title and list are updated together, so the title names the folder whose subfolders are
        // listed.
        selectFolderAdapter.setFolders(folders);
    }

    public void setEnableFinishButton(boolean isEnable) {
        // Toggles the positive button that onCreateDialog disabled.
        DialogUtils.INSTANCE.getActionButton(dialog, WhichButton.POSITIVE).setEnabled(isEnable);
    }

    /**
     * Each callback carries isAFolder so the receiver can tell which selection mode opened the
     * dialog.
     */
    public interface SelectFolderDialogListener {
        void onFinishedSelectFolder(boolean isAFolder);
        void onBackFolder(String backedFolderName, boolean isAFolder);
        void onPopulatedFolders(boolean isAFolder);
    }
}
