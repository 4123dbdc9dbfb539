/*
 * Binds the dialog's single list field, looked up by id under the view that onCreateDialog
 * inflates and passes to ButterKnife.bind, and clears it again on unbind.
 */
package com.zallario.file.converter.folder.single.android;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallario.file.converter.R;

public class SelectFolderDialog_ViewBinding implements Unbinder {
  private SelectFolderDialog target;

  public SelectFolderDialog_ViewBinding(SelectFolderDialog target, View source) {
    this.target = target;

    target.selectFolderRecyclerView = Utils.findRequiredViewAsType(source, R.id.select_folder_recycler_view, "field 'selectFolderRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectFolderDialog target = this.target;
    // Only one unbind is allowed; the cleared target makes any second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectFolderRecyclerView = null;
  }
}
