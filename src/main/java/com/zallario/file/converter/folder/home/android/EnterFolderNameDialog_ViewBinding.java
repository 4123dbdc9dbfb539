/*
 * Binds the MaterialEditText field of EnterFolderNameDialog from its inflated layout, and nulls it
 * in unbind.
 */
package com.zallario.file.converter.folder.home.android;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallario.file.converter.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class EnterFolderNameDialog_ViewBinding implements Unbinder {
  private EnterFolderNameDialog target;

  @UiThread
  public EnterFolderNameDialog_ViewBinding(EnterFolderNameDialog target, View source) {
    this.target = target;

    // This throws if enter_folder_name_edit_text is missing or is not a MaterialEditText, and the
    // error names the field.
    target.materialEditText = Utils.findRequiredViewAsType(source, R.id.enter_folder_name_edit_text, "field 'materialEditText'", MaterialEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterFolderNameDialog target = this.target;
    // A repeated unbind throws, so this binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.materialEditText = null;
  }
}
