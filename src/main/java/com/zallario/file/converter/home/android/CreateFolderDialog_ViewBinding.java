/*
 * Binds CreateFolderDialog's edit text from a view and clears it on unbind. The lookup is
 * required, so the view must contain the field's id, and a second unbind throws
 * IllegalStateException.
 */
package com.zallario.file.converter.home.android;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallario.file.converter.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class CreateFolderDialog_ViewBinding implements Unbinder {
    private CreateFolderDialog target;

    public CreateFolderDialog_ViewBinding(CreateFolderDialog target, View source) {
        this.target = target;

        // Unlike an optional lookup, this throws if the id is missing or the view is not a
        // MaterialEditText.
        target.materialEditText = Utils.findRequiredViewAsType(source, R.id.enter_folder_name_edit_text, "field 'materialEditText'", MaterialEditText.class);
    }

    @Override
    public void unbind() {
        CreateFolderDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.materialEditText = null;
    }
}
