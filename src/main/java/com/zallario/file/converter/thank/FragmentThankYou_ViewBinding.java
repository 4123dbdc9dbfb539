/*
 * Finds the fragment's premium button and continue text by id in the inflated view and assigns
 * them to its fields; unbind sets them back to null.
 */
package com.zallario.file.converter.thank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallario.file.converter.R;

public class FragmentThankYou_ViewBinding implements Unbinder {
  private FragmentThankYou target;

  @UiThread
  public FragmentThankYou_ViewBinding(FragmentThankYou target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or it has the wrong type, naming the field in
    // the message.
    target.goPremiumButton = Utils.findRequiredViewAsType(source, R.id.go_premium_button, "field 'goPremiumButton'", Button.class);
    target.continueTextView = Utils.findRequiredViewAsType(source, R.id.continue_text_view, "field 'continueTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentThankYou target = this.target;
    // A second unbind finds target already null and throws, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goPremiumButton = null;
    target.continueTextView = null;
  }
}
