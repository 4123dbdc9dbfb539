/*
 * Binds the RecyclerView field of AddFileToSelectedFolderDialog from its inflated layout, and
 * releases it in unbind.
 */
package com.zallario.file.converter.folder.home.android;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallario.file.converter.R;

public class AddFileToSelectedFolderDialog_ViewBinding implements Unbinder {
  private AddFileToSelectedFolderDialog target;

  @UiThread
  public AddFileToSelectedFolderDialog_ViewBinding(AddFileToSelectedFolderDialog target,
      View source) {
    this.target = target;

    // This throws if select_file_recycler_view is missing or is not a RecyclerView, and the error
    // names the field.
    target.selectFileRecyclerView = Utils.findRequiredViewAsType(source, R.id.select_file_recycler_view, "field 'selectFileRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFileToSelectedFolderDialog target = this.target;
    // Calling unbind twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectFileRecyclerView = null;
  }
}
