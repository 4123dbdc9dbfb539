/*
 * ButterKnife-style binder for ConvertedFileViewHolder. The constructor looks up each of the ten
 * row views by id and assigns it to the holder's package-visible fields. unbind() reverses that by
 * nulling the same fields. The constructor must run before the holder touches any of those fields,
 * and unbind() may run only once per binder.
 */
package com.zallario.file.converter.main_behaviour.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallario.file.converter.R;

public class ConvertedFileViewHolder_ViewBinding implements Unbinder {

    /**
     * The holder whose fields are filled in. It is set to null by unbind(), which is how a second
     * unbind() call is detected.
     */
    private ConvertedFileViewHolder target;

    public ConvertedFileViewHolder_ViewBinding(ConvertedFileViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the quoted field when the id is
        // missing or the view is not the given class. So a layout that lacks any of these ids
        // breaks at bind time, not later on use.
        target.thumbnailImageView = Utils.findRequiredViewAsType(source, R.id.thumbnail_iv, "field 'thumbnailImageView'", ImageView.class);
        target.fileNameTextView = Utils.findRequiredViewAsType(source, R.id.file_name_tv, "field 'fileNameTextView'", TextView.class);
        target.lastModifiedTextView = Utils.findRequiredViewAsType(source, R.id.file_last_modified_tv, "field 'lastModifiedTextView'", TextView.class);
        target.cVCancelConversion = Utils.findRequiredViewAsType(source, R.id.progress_cancel, "field 'cVCancelConversion'", CardView.class);
        target.pBCancelConversion = Utils.findRequiredViewAsType(source, R.id.progress_canceling_bar, "field 'pBCancelConversion'", ProgressBar.class);
        target.tVCancelMessage = Utils.findRequiredViewAsType(source, R.id.progress_canceling_message, "field 'tVCancelMessage'", TextView.class);
        target.rLProgressBlock = Utils.findRequiredViewAsType(source, R.id.progress_block, "field 'rLProgressBlock'", RelativeLayout.class);
        target.pBConversionProgress = Utils.findRequiredViewAsType(source, R.id.item_conversion_progress, "field 'pBConversionProgress'", ProgressBar.class);
        target.tvConversionState = Utils.findRequiredViewAsType(source, R.id.item_conversion_state, "field 'tvConversionState'", TextView.class);
        target.tvConversionPercentage = Utils.findRequiredViewAsType(source, R.id.item_conversion_percentage, "field 'tvConversionPercentage'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local and the field is cleared first. A repeated call then
        // hits the null check and throws instead of silently re-clearing.
        ConvertedFileViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every view field is nulled so the holder keeps no references to the inflated views after
        // unbinding.
        target.thumbnailImageView = null;
        target.fileNameTextView = null;
        target.lastModifiedTextView = null;
        target.cVCancelConversion = null;
        target.pBCancelConversion = null;
        target.tVCancelMessage = null;
        target.rLProgressBlock = null;
        target.pBConversionProgress = null;
        target.tvConversionState = null;
        target.tvConversionPercentage = null;
    }
}
