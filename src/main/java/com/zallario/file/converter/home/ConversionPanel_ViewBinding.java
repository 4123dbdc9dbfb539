/*
 * Binds the view fields of a ConversionPanel from a source view and later clears them. The
 * constructor looks up each view id with findOptionalViewAsType, so an id absent from the source
 * leaves its field null instead of failing. unbind() nulls every field and then drops the target.
 * Construct once per source view and call unbind at most once, because a second call throws
 * IllegalStateException.
 */
package com.zallario.file.converter.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallario.file.converter.R;

/**
 * The constructor writes the panel's fields directly, so those fields must be visible from this
 * package.
 */
public class ConversionPanel_ViewBinding implements Unbinder {
    /**
     * Holds the panel until unbind; null here means the bindings were already cleared.
     */
    private ConversionPanel target;

    /**
     * The source view must contain the panel's layout; every field is assigned in one pass, and
     * none of the lookups requires its id to be present.
     */
    public ConversionPanel_ViewBinding(ConversionPanel target, View source) {
        this.target = target;

        // The quoted description is used only in the error message ButterKnife raises when the
        // view found under the id is not of the requested class.
        target.topBar = Utils.findOptionalViewAsType(source, R.id.top_bar, "field 'topBar'", RelativeLayout.class);
        target.closeImageView = Utils.findOptionalViewAsType(source, R.id.close_image_view, "field 'closeImageView'", ImageView.class);
        target.conversionProgressLayout = Utils.findOptionalViewAsType(source, R.id.conversion_progress, "field 'conversionProgressLayout'", RelativeLayout.class);
        target.conversionFinishedLayout = Utils.findOptionalViewAsType(source, R.id.conversion_finished, "field 'conversionFinishedLayout'", RelativeLayout.class);
        target.imageIconPreview = Utils.findOptionalViewAsType(source, R.id.image_icon_preview, "field 'imageIconPreview'", ImageView.class);
        // Field names do not follow the id names here: file_name_panel fills fileNamePreview, and
        // info_file_date fills fileNameInfoPreview.
        target.fileNamePreview = Utils.findOptionalViewAsType(source, R.id.file_name_panel, "field 'fileNamePreview'", TextView.class);
        target.fileNameInfoPreview = Utils.findOptionalViewAsType(source, R.id.info_file_date, "field 'fileNameInfoPreview'", TextView.class);
        target.fileNameInfoSize = Utils.findOptionalViewAsType(source, R.id.info_file_size, "field 'fileNameInfoSize'", TextView.class);
        target.imagePreviewFile = Utils.findOptionalViewAsType(source, R.id.preview_button, "field 'imagePreviewFile'", ImageView.class);
        target.imageShareFile = Utils.findOptionalViewAsType(source, R.id.share_button, "field 'imageShareFile'", ImageView.class);
        target.imageConvertFile = Utils.findOptionalViewAsType(source, R.id.convert_button, "field 'imageConvertFile'", ImageView.class);
        target.convertText = Utils.findOptionalViewAsType(source, R.id.convert_text, "field 'convertText'", TextView.class);
        target.imageRenameFile = Utils.findOptionalViewAsType(source, R.id.rename_button, "field 'imageRenameFile'", ImageView.class);
        target.renameText = Utils.findOptionalViewAsType(source, R.id.rename_text, "field 'renameText'", TextView.class);
        target.conversionComplete = Utils.findOptionalViewAsType(source, R.id.conversion_completed, "field 'conversionComplete'", LinearLayout.class);
        target.conversionInProcess = Utils.findOptionalViewAsType(source, R.id.conversion_in_process, "field 'conversionInProcess'", TextView.class);
        target.ratePanel = Utils.findOptionalViewAsType(source, R.id.rate_panel, "field 'ratePanel'", LinearLayout.class);
        target.conversionFailure = Utils.findOptionalViewAsType(source, R.id.conversion_failure, "field 'conversionFailure'", LinearLayout.class);
        // Both tryAgain here and cancelConversionButton below are bound as CardView, not as a
        // button class.
        target.tryAgain = Utils.findOptionalViewAsType(source, R.id.try_again, "field 'tryAgain'", CardView.class);
        target.progressBarConversion = Utils.findOptionalViewAsType(source, R.id.progress_bar_conversion, "field 'progressBarConversion'", ProgressBar.class);
        target.statusText = Utils.findOptionalViewAsType(source, R.id.status_progress, "field 'statusText'", TextView.class);
        target.percentage = Utils.findOptionalViewAsType(source, R.id.percentage, "field 'percentage'", TextView.class);
        target.conversionRemaining = Utils.findOptionalViewAsType(source, R.id.text_conversions_remaining, "field 'conversionRemaining'", TextView.class);
        target.cancelConversionButton = Utils.findOptionalViewAsType(source, R.id.cancel_card_view, "field 'cancelConversionButton'", CardView.class);
        target.bannerBottom = Utils.findOptionalViewAsType(source, R.id.banner_conversion, "field 'bannerBottom'", RelativeLayout.class);
        target.cardBannerBottom = Utils.findOptionalViewAsType(source, R.id.card_banner_conversion, "field 'cardBannerBottom'", CardView.class);
    }

    @Override
    public void unbind() {
        // Copying the target to a local before nulling the member lets a repeated call see null
        // and throw rather than clear an already cleared panel.
        ConversionPanel target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field the constructor set is reset, so the panel holds no view references after
        // unbind.
        target.topBar = null;
        target.closeImageView = null;
        target.conversionProgressLayout = null;
        target.conversionFinishedLayout = null;
        target.imageIconPreview = null;
        target.fileNamePreview = null;
        target.fileNameInfoPreview = null;
        target.fileNameInfoSize = null;
        target.imagePreviewFile = null;
        target.imageShareFile = null;
        target.imageConvertFile = null;
        target.convertText = null;
        target.imageRenameFile = null;
        target.renameText = null;
        target.conversionComplete = null;
        target.conversionInProcess = null;
        target.ratePanel = null;
        target.conversionFailure = null;
        target.tryAgain = null;
        target.progressBarConversion = null;
        target.statusText = null;
        target.percentage = null;
        target.conversionRemaining = null;
        target.cancelConversionButton = null;
        target.bannerBottom = null;
        target.cardBannerBottom = null;
    }
}
