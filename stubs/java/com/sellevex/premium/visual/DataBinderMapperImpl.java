// Stand-in for the data-binding mapper of the maker's library com.sellevex.premium.visual: that library has no data-binding
// layouts in this build, so, like com.sellevex.baseui's, it maps nothing.
package com.sellevex.premium.visual;

public class DataBinderMapperImpl extends com.sellevex.baseui.DataBinderMapperImpl {
}
