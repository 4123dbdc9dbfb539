/*
 * Row holder for a folder entry in the main list. It shows the folder's name and how many entries
 * it holds, and it forwards taps to the MainBehaviourView given at construction. Views are
 * injected by ButterKnife in the constructor, so bind() can rely on both text views being set.
 */
package com.zallario.file.converter.main_behaviour.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallario.file.converter.R;
import com.zallario.file.converter.main_behaviour.MainBehaviourView;
import com.zallario.file.converter.util.FileUtil;

import java.io.File;

public class FolderViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.folder_name_text_view)
    TextView folderNameTextView;
    @BindView(R.id.file_count_text_view)
    TextView fileCountTextView;

    private MainBehaviourView mainBehaviourView;

    public FolderViewHolder(View itemView, MainBehaviourView mainBehaviourView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.mainBehaviourView = mainBehaviourView;
    }

    /**
     * Called again for each position, so the click listener and both texts are reassigned every
     * time to replace what a recycled row showed before.
     */
    public void bind(Context context, File file) {
        itemView.setOnClickListener(v -> mainBehaviourView.clickFolder(file));

        folderNameTextView.setText(file.getName());

        // The counted directory is rebuilt from the shared FileUtil.currentPath plus the name, not
        // from the File's own path.
        File currentFolder = new File(FileUtil.currentPath + "/" + file.getName());
        // File.list() returns null when the path is not a readable directory. In that case the
        // count text is blanked so a recycled row does not keep an old count.
        if (currentFolder.list() != null) {
            int count = currentFolder.list().length;
            String filesString;
            Resources resources = context.getResources();

            // Only a count of exactly 1 picks the singular string. For example, 0 and 5 both use
            // the plural R.string.files.
            if (count != 1) {
                filesString = resources.getString(R.string.files, count);
            } else {
                filesString = resources.getString(R.string.file, count);
            }
            fileCountTextView.setText(filesString);
        } else {
            fileCountTextView.setText("");
        }
    }
}
