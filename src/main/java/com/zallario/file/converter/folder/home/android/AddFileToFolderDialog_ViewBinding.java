/*
 * Binds the dialog's RecyclerView field to the inflated layout, and clears that field again in
 * unbind.
 */
package com.zallario.file.converter.folder.home.android;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallario.file.converter.R;

public class AddFileToFolderDialog_ViewBinding implements Unbinder {
  private AddFileToFolderDialog target;

  @UiThread
  public AddFileToFolderDialog_ViewBinding(AddFileToFolderDialog target, View source) {
    this.target = target;

    // This throws if the id is missing or the view is not a RecyclerView. The string names the
    // field in the error message.
    target.selectFileRecyclerView = Utils.findRequiredViewAsType(source, R.id.select_file_recycler_view, "field 'selectFileRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFileToFolderDialog target = this.target;
    // A second unbind throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectFileRecyclerView = null;
  }
}
