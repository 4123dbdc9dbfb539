/*
 * Finds each view that GoPremiumActivity declares with @BindView and stores it in the matching
 * field; unbind nulls those fields again.
 */
package com.zallario.file.converter.premium;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallario.file.converter.R;

public class GoPremiumActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind throws.
   */
  private GoPremiumActivity target;

  @UiThread
  public GoPremiumActivity_ViewBinding(GoPremiumActivity target) {
    // Uses the window's decor view as the root for the id searches, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoPremiumActivity_ViewBinding(GoPremiumActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the message names
    // the field.
    target.loadingSubscriptionLayout = Utils.findRequiredViewAsType(source, R.id.loading_subscription_layout, "field 'loadingSubscriptionLayout'", RelativeLayout.class);
    target.premiumButtonLayout = Utils.findRequiredViewAsType(source, R.id.premium_button_layout, "field 'premiumButtonLayout'", LinearLayout.class);
    target.premiumOneMonthCardView = Utils.findRequiredViewAsType(source, R.id.premium_one_month_layout, "field 'premiumOneMonthCardView'", RelativeLayout.class);
    target.premiumOneYearCardView = Utils.findRequiredViewAsType(source, R.id.premium_one_year_layout, "field 'premiumOneYearCardView'", RelativeLayout.class);
    target.premiumOneMonthTextView = Utils.findRequiredViewAsType(source, R.id.premium_one_month_text_view, "field 'premiumOneMonthTextView'", TextView.class);
    target.premiumOneMonthPriceTextView = Utils.findRequiredViewAsType(source, R.id.premium_one_month_price_text_view, "field 'premiumOneMonthPriceTextView'", TextView.class);
    target.startFreeTrialTextView = Utils.findRequiredViewAsType(source, R.id.start_free_trial_text_view, "field 'startFreeTrialTextView'", TextView.class);
    target.premiumOneYearPriceTextView = Utils.findRequiredViewAsType(source, R.id.premium_one_year_price_text_view, "field 'premiumOneYearPriceTextView'", TextView.class);
    target.saveTextView = Utils.findRequiredViewAsType(source, R.id.save_text_view, "field 'saveTextView'", TextView.class);
    target.closeImageView = Utils.findRequiredViewAsType(source, R.id.close_image_view, "field 'closeImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoPremiumActivity target = this.target;
    // Clearing target first makes a repeat call fail fast instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be collected even while the activity object
    // lives on.
    target.loadingSubscriptionLayout = null;
    target.premiumButtonLayout = null;
    target.premiumOneMonthCardView = null;
    target.premiumOneYearCardView = null;
    target.premiumOneMonthTextView = null;
    target.premiumOneMonthPriceTextView = null;
    target.startFreeTrialTextView = null;
    target.premiumOneYearPriceTextView = null;
    target.saveTextView = null;
    target.closeImageView = null;
  }
}
