/*
 * Shows a list of folders, each row giving the folder name, a converted-file count and a checkbox,
 * and reports each check or uncheck to a listener as a folder id. The adapter keeps the list of
 * checked ids itself, so a row keeps its state when it is scrolled away and rebound, and ids stay
 * checked across setFolders calls. Holders are inner classes and read the adapter's context,
 * listener and checked list directly.
 */
package com.zallario.file.converter.folder.single.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallario.file.converter.R;
import com.zallario.file.converter.data.models.Folder;

import java.util.ArrayList;
import java.util.List;

public class SelectFolderAdapter extends RecyclerView.Adapter<SelectFolderAdapter.SelectFolderViewHolder> {

    private Context context;
    private SelectFolderAdapterListener listener;
    private List<Folder> folders;
    /**
     * Ids of folders whose boxes are checked; rows read it when bound and write it when toggled.
     */
    private List<Long> checkedFolderIds = new ArrayList<>();

    public SelectFolderAdapter(Context context, SelectFolderAdapterListener listener) {
        this.context = context;
        this.listener = listener;
        this.folders = new ArrayList<>();
    }

    @Override
    public SelectFolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.select_folder_item_layout, parent, false);
        return new SelectFolderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SelectFolderViewHolder holder, int position) {
        Folder folder = folders.get(position);
        holder.bind(folder);
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    /**
     * Keeps the given list itself rather than a copy, then redraws all rows; checked ids are not
     * cleared here.
     */
    public void setFolders(List<Folder> folders) {
        this.folders = folders;
        notifyDataSetChanged();
    }

    public class SelectFolderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.folder_name_text_view)
        TextView folderNameTextView;
        @BindView(R.id.file_count_text_view)
        TextView fileCountTextView;
        @BindView(R.id.checkBox)
        CheckBox checkBox;

        private Folder folder;

        public SelectFolderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

        public void bind(@NonNull Folder folder) {
            this.folder = folder;
            this.folderNameTextView.setText(this.folder.getFolderName());
            int count = this.folder.getConvertedFileCount();
            // Counts above 1 use the plural string and all others the singular: 3 gives the files
            // text, while 1 and 0 both give the file text, each with the count filled in.
            String fileCount = this.folder.getConvertedFileCount() > 1 ? context.getString(R.string.files, count) : context.getString(R.string.file, count);
            this.fileCountTextView.setText(fileCount);
            // Set again on every bind so a recycled holder reports the folder it now shows, and
            // shows that folder's own checked state.
            this.checkBox.setOnCheckedChangeListener(null);
            // No listener is attached at this point, so restoring the state does not call
            // addFolder or removeFolder.
            this.checkBox.setChecked(checkedFolderIds.contains(this.folder.getId()));
            // The lambda reads this.folder when it fires, so it reports the folder bound most
            // recently.
            this.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    checkedFolderIds.add(this.folder.getId());
                    listener.addFolder(this.folder.getId());
                } else {
                    checkedFolderIds.remove(this.folder.getId());
                    listener.removeFolder(this.folder.getId());
                }
            });
            // A tap anywhere on the row acts like a tap on the checkbox.
            itemView.setOnClickListener(view -> {
                // Toggling the checkbox reports the folder through its change listener: a row that
                // was checked reports removeFolder, and one that was unchecked reports addFolder.
                boolean flag = checkBox.isChecked();
                checkBox.setChecked(!flag);
            });
        }
    }

    public interface SelectFolderAdapterListener {
        void addFolder(Long folderId);

        void removeFolder(Long folderId);
    }
}
