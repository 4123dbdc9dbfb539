// Stand-in for the maker's fork of the Kennyc BottomSheet library: the Application that hands sheets their graph.
package com.kennyc.bottomsheet.di;

public interface AppWithBottomSheet {
    BottomSheetSubcomponent getBottomSheetSubcomponent();
}
