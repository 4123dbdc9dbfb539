/*
 * Sets the dialog's name field from the view with that id inside the dialog's content view, and
 * clears it on unbind. A second unbind throws, since the target is dropped on the first call.
 */
package com.zallario.file.converter.folder.single.android;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallario.file.converter.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class RenameFolderDialog_ViewBinding implements Unbinder {

    private RenameFolderDialog target;

    @UiThread
    public RenameFolderDialog_ViewBinding(RenameFolderDialog target,
                                          View source
    ) {
        this.target = target;

        // Fails with an exception if the layout lacks this id or the view there is not a
        // MaterialEditText.
        target.materialEditText = Utils.findRequiredViewAsType(source, R.id.enter_folder_name_edit_text, "field 'materialEditText'", MaterialEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RenameFolderDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.materialEditText = null;
    }
}
