/*
 * Wraps one detail string in an observable field for data binding.
 */
package com.priridex.premium.zallario;

import androidx.databinding.ObservableField;

public class PremiumDetailBinding {

    /**
     * The reference is final, but set can still change the value.
     */
    public final ObservableField<String> detail = new ObservableField<>();

    public PremiumDetailBinding(String detail) {
        this.detail.set(detail);
    }

}
