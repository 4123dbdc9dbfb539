/*
 * Binds the dialog's recycler view field from the inflated body for ButterKnife and clears it
 * again on unbind.
 */
package com.zallario.file.converter.folder.single.android;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallario.file.converter.R;

public class AddFileToFolderDialog_ViewBinding implements Unbinder {
  private AddFileToFolderDialog target;

  public AddFileToFolderDialog_ViewBinding(AddFileToFolderDialog target, View source) {
    this.target = target;

    // Throws if the id is absent from source or the view there is not a RecyclerView.
    target.selectFileRecyclerView = Utils.findRequiredViewAsType(source, R.id.select_file_recycler_view, "field 'selectFileRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddFileToFolderDialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectFileRecyclerView = null;
  }
}
