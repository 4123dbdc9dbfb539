// Stand-in for the maker's fork of the Kennyc BottomSheet library: the graph that injects a sheet.
package com.kennyc.bottomsheet.di;

import com.kennyc.bottomsheet.BottomSheet;

public interface BottomSheetSubcomponent {
    void inject(BottomSheet bottomSheet);
}
