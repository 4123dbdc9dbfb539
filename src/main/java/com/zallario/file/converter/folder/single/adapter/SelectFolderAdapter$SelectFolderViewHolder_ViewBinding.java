/*
 * Attaches the holder's three row views, found by id in the inflated row, to its fields, and
 * detaches them again on unbind. The constructor must run on the UI thread before the holder is
 * bound to data. Each binding object can be unbound once, since a second call throws.
 */
package com.zallario.file.converter.folder.single.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallario.file.converter.R;

public class SelectFolderAdapter$SelectFolderViewHolder_ViewBinding implements Unbinder {

    private SelectFolderAdapter.SelectFolderViewHolder target;

    @UiThread
    public SelectFolderAdapter$SelectFolderViewHolder_ViewBinding(SelectFolderAdapter.SelectFolderViewHolder target,
                                              View source
    ) {
        this.target = target;

        // Each lookup fails with an exception when the id is absent or the view there has another
        // type, so the row layout must contain all three views.
        target.folderNameTextView = Utils.findRequiredViewAsType(source, R.id.folder_name_text_view, "field 'folderNameTextView'", TextView.class);
        target.fileCountTextView = Utils.findRequiredViewAsType(source, R.id.file_count_text_view, "field 'fileCountTextView'", TextView.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectFolderAdapter.SelectFolderViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.folderNameTextView = null;
        target.fileCountTextView = null;
        target.checkBox = null;
    }
}
