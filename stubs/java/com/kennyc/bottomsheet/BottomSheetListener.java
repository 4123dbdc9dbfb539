// Stand-in for the maker's fork of the Kennyc BottomSheet library: what a sheet reports to its caller.
package com.kennyc.bottomsheet;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface BottomSheetListener {

    /** The sheet closed after an item was chosen. */
    int DISMISS_EVENT_ITEM_SELECTED = 0;
    /** The sheet closed by back, an outside tap or a call to dismiss. */
    int DISMISS_EVENT_MANUAL = 1;

    void onSheetShown(@NonNull BottomSheet bottomSheet, @Nullable Object object);

    void onSheetItemSelected(@NonNull BottomSheet bottomSheet, MenuItem item, @Nullable Object object);

    void onSheetDismissed(@NonNull BottomSheet bottomSheet, @Nullable Object object, int dismissEvent);
}
