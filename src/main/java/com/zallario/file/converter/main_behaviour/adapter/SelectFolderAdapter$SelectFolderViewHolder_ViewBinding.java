/*
 * Binder for the inner SelectFolderAdapter.SelectFolderViewHolder. It fills in the folder name and
 * file count views from the row layout by id. unbind() nulls them again and may be called only
 * once.
 */
package com.zallario.file.converter.main_behaviour.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallario.file.converter.R;

public class SelectFolderAdapter$SelectFolderViewHolder_ViewBinding implements Unbinder {

    /**
     * The inner-class holder being bound. It is cleared by unbind() to mark the binding as
     * released.
     */
    private SelectFolderAdapter.SelectFolderViewHolder target;

    public SelectFolderAdapter$SelectFolderViewHolder_ViewBinding(SelectFolderAdapter.SelectFolderViewHolder target, View source) {
        this.target = target;

        // Uses the same two ids as the main folder row, because SelectFolderAdapter inflates the
        // same folder_item_layout.
        target.folderNameTextView = Utils.findRequiredViewAsType(source, R.id.folder_name_text_view, "field 'folderNameTextView'", TextView.class);
        target.fileCountTextView = Utils.findRequiredViewAsType(source, R.id.file_count_text_view, "field 'fileCountTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectFolderAdapter.SelectFolderViewHolder target = this.target;
        // Calling unbind() again after the fields are cleared throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.folderNameTextView = null;
        target.fileCountTextView = null;
    }
}
