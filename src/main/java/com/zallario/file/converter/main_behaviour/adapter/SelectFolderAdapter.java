/*
 * Lists folders for selection in a RecyclerView using the shared folder row layout. Each row shows
 * a folder's name and entry count. A tap reports the folder's name, plus the isAFolder flag fixed
 * at construction, to the SelectFolderAdapterListener. The folder list is replaced wholesale
 * through setFolders.
 */
package com.zallario.file.converter.main_behaviour.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallario.file.converter.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SelectFolderAdapter extends RecyclerView.Adapter<SelectFolderAdapter.SelectFolderViewHolder> {

    private Context context;
    private List<File> folders;
    private SelectFolderAdapterListener listener;
    /**
     * Fixed per adapter instance and passed unchanged with every enterFolder callback.
     */
    private boolean isAFolder;

    public interface SelectFolderAdapterListener {
        void enterFolder(String selectedFolder, boolean isAFolder);
    }

    public SelectFolderAdapter(Context context, SelectFolderAdapterListener selectFolderAdapterListener, boolean isAFolder) {
        this.context = context;
        listener = selectFolderAdapterListener;
        this.isAFolder = isAFolder;
        folders = new ArrayList<>();
    }

    @Override
    public SelectFolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.folder_item_layout, parent, false);
        return new SelectFolderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SelectFolderViewHolder holder, int position) {
        holder.bind(folders.get(position));
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    public void setFolders(List<File> folders) {
        // Stores the given list itself and redraws all rows. Starts as an empty list, so the
        // adapter shows nothing until this is called.
        this.folders = folders;
        notifyDataSetChanged();
    }

    /**
     * Non-static so it can read the adapter's context, listener and isAFolder fields.
     */
    public class SelectFolderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.folder_name_text_view)
        TextView folderNameTextView;
        @BindView(R.id.file_count_text_view)
        TextView fileCountTextView;

        private File folder;

        public SelectFolderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(File folder) {
            this.folder = folder;

            folderNameTextView.setText(folder.getName());
            int fileCount = 0;
            // A null result from File.list(), such as for an unreadable directory, leaves the
            // count at 0.
            if (this.folder.list() != null) {
                fileCount = this.folder.list().length;
            }
            String fileCountString;
            // Only counts above 1 use the plural string, so 0 and 1 both get R.string.file. For
            // example, 3 entries give R.string.files.
            if (fileCount > 1) {
                fileCountString = context.getString(R.string.files, fileCount);
            } else {
                fileCountString = context.getString(R.string.file, fileCount);
            }
            fileCountTextView.setText(fileCountString);

            // Only the folder's name, not its full path, is passed to the listener. It is read
            // from the field set at the start of this bind call.
            itemView.setOnClickListener(v -> listener.enterFolder(this.folder.getName(), isAFolder));
        }
    }
}
