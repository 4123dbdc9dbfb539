/*
 * Looks up the five row views of AddConvertedFileAdapter.ConvertedFileViewHolder by id in a row's
 * view and assigns them to the holder's fields, then sets those fields back to null on unbind.
 */
package com.zallario.file.converter.main_behaviour.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallario.file.converter.R;

public class AddConvertedFileAdapter$ConvertedFileViewHolder_ViewBinding implements Unbinder {
  private AddConvertedFileAdapter.ConvertedFileViewHolder target;

  public AddConvertedFileAdapter$ConvertedFileViewHolder_ViewBinding(AddConvertedFileAdapter.ConvertedFileViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, with the quoted field text in its message, if source lacks the id or the
    // view has another type. The row layout must therefore contain all five views.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.file_data_layout, "field 'mainLayout'", RelativeLayout.class);
    target.thumbnailImageView = Utils.findRequiredViewAsType(source, R.id.thumbnail_iv, "field 'thumbnailImageView'", ImageView.class);
    target.fileNameTextView = Utils.findRequiredViewAsType(source, R.id.file_name_tv, "field 'fileNameTextView'", TextView.class);
    target.lastModifiedTextView = Utils.findRequiredViewAsType(source, R.id.file_last_modified_tv, "field 'lastModifiedTextView'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    AddConvertedFileAdapter.ConvertedFileViewHolder target = this.target;
    // unbind works once: target is set to null first, so a second call throws instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected while the holder object itself lives
    // on.
    target.mainLayout = null;
    target.thumbnailImageView = null;
    target.fileNameTextView = null;
    target.lastModifiedTextView = null;
    target.checkBox = null;
  }
}
