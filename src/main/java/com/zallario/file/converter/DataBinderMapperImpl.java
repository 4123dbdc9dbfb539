/*
 * Maps layout resources to their data-binding classes for this module. A layout id is first
 * translated to a small local code, the root view's tag is checked against the expected layout
 * tag, and the matching binding class is built around the view. It also turns tag strings back
 * into layout ids and binding variable ids into names, and lists the mappers of the modules it
 * depends on.
 */
package com.zallario.file.converter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zallario.file.converter.databinding.MusicPreviewLayoutBindingImpl;
import com.zallario.file.converter.databinding.VideoPreviewLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_MUSICPREVIEWLAYOUT = 1;

  private static final int LAYOUT_VIDEOPREVIEWLAYOUT = 2;

  /**
   * A SparseIntArray returns 0 for an unknown layout id, which is why the callers below treat only
   * values above 0 as this module's layouts.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.music_preview_layout, LAYOUT_MUSICPREVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_preview_layout, LAYOUT_VIDEOPREVIEWLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A recognised layout whose root view has no tag throws here, while an unrecognised layout
      // id skips this block and returns null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MUSICPREVIEWLAYOUT: {
          // The tag must match exactly. For example, a music layout whose root carries
          // "layout/music_preview_layout_1" throws IllegalArgumentException and does not fall back
          // to another binding.
          if ("layout/music_preview_layout_0".equals(tag)) {
            return new MusicPreviewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for music_preview_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOPREVIEWLAYOUT: {
          if ("layout/video_preview_layout_0".equals(tag)) {
            return new VideoPreviewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_preview_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is read only when at
    // least one view exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // For example, "layout/video_preview_layout_0" gives R.layout.video_preview_layout, and any
    // other tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for ids outside 0 to 11, because SparseArray.get yields null for keys it does
    // not hold.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Holds nine mappers, one per dependency module, which matches the initial capacity.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sellevex.baseui.DataBinderMapperImpl());
    result.add(new com.sellevex.bindingadapters.DataBinderMapperImpl());
    result.add(new com.sellevex.premium.DataBinderMapperImpl());
    result.add(new com.sellevex.premium.visual.DataBinderMapperImpl());
    result.add(new com.sellevex.views.DataBinderMapperImpl());
    result.add(new com.zenvafen.dialogs.DataBinderMapperImpl());
    result.add(new com.zenvafen.helper.DataBinderMapperImpl());
    result.add(new com.zenvafen.premium.zallario.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class, so its table is built only when convertBrIdToString first reads it. Its
   * entries repeat the BR constants number for number.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "countDown");
      sKeys.put(2, "detail1");
      sKeys.put(3, "detail2");
      sKeys.put(4, "detail3");
      sKeys.put(5, "detail4");
      sKeys.put(6, "detail5");
      sKeys.put(7, "option");
      sKeys.put(8, "optionMonth");
      sKeys.put(9, "optionWeek");
      sKeys.put(10, "optionYear");
      sKeys.put(11, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/music_preview_layout_0", R.layout.music_preview_layout);
      sKeys.put("layout/video_preview_layout_0", R.layout.video_preview_layout);
    }
  }
}
