/*
 * Resolves the premium package's layouts to their binding classes. A layout id goes through the
 * internal lookup to a small id, the root's tag is checked, and the matching binding constructor
 * runs. It also maps root tags back to layout ids and binding ids back to variable names, and
 * lists the base adapters mapper as its only dependency. Any input not listed here yields null, 0
 * or a null name rather than an error, except a listed layout whose tag is missing or wrong.
 */
package com.zenvafen.premium;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvafen.premium.databinding.LibPremiumPriridexActivityConversationPanelBindingImpl;
import com.zenvafen.premium.databinding.LibPremiumPriridexActivityLimitedOfferPremiumBindingImpl;
import com.zenvafen.premium.databinding.LibPremiumPriridexBottomSheetConversationPanelBindingImpl;
import com.zenvafen.premium.databinding.LibPremiumPriridexContentConversationPanelBindingImpl;
import com.zenvafen.premium.databinding.LibPremiumPriridexItemPurchaseBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the premium panel layouts of this package to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids 1 to 5 only serve as switch labels; all that matters is that they are distinct
   * and above zero.
   */
  private static final int LAYOUT_LIBPREMIUMPRIRIDEXACTIVITYCONVERSATIONPANEL = 1;

  private static final int LAYOUT_LIBPREMIUMPRIRIDEXACTIVITYLIMITEDOFFERPREMIUM = 2;

  private static final int LAYOUT_LIBPREMIUMPRIRIDEXBOTTOMSHEETCONVERSATIONPANEL = 3;

  private static final int LAYOUT_LIBPREMIUMPRIRIDEXCONTENTCONVERSATIONPANEL = 4;

  private static final int LAYOUT_LIBPREMIUMPRIRIDEXITEMPURCHASE = 5;

  /**
   * Internal ids start at 1 because SparseIntArray.get returns 0 for an unknown key, and 0
   * therefore means "not ours".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    // Keys are R.layout resource ids; values are the internal ids the switch in getDataBinder
    // uses.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_premium_priridex_activity_conversation_panel, LAYOUT_LIBPREMIUMPRIRIDEXACTIVITYCONVERSATIONPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_premium_priridex_activity_limited_offer_premium, LAYOUT_LIBPREMIUMPRIRIDEXACTIVITYLIMITEDOFFERPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_premium_priridex_bottom_sheet_conversation_panel, LAYOUT_LIBPREMIUMPRIRIDEXBOTTOMSHEETCONVERSATIONPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_premium_priridex_content_conversation_panel, LAYOUT_LIBPREMIUMPRIRIDEXCONTENTCONVERSATIONPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_premium_priridex_item_purchase, LAYOUT_LIBPREMIUMPRIRIDEXITEMPURCHASE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: an unlisted layout id makes get return 0, so the block is skipped and null is
    // returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every listed layout's root must carry a tag naming its layout; a root without a tag cannot
      // be checked, so this fails at once.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LIBPREMIUMPRIRIDEXACTIVITYCONVERSATIONPANEL: {
          // Example: a root tagged layout/lib_premium_priridex_item_purchase_0 that reaches this
          // case throws IllegalArgumentException instead of being bound as the conversation panel.
          if ("layout/lib_premium_priridex_activity_conversation_panel_0".equals(tag)) {
            return new LibPremiumPriridexActivityConversationPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_premium_priridex_activity_conversation_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBPREMIUMPRIRIDEXACTIVITYLIMITEDOFFERPREMIUM: {
          if ("layout/lib_premium_priridex_activity_limited_offer_premium_0".equals(tag)) {
            return new LibPremiumPriridexActivityLimitedOfferPremiumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_premium_priridex_activity_limited_offer_premium is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBPREMIUMPRIRIDEXBOTTOMSHEETCONVERSATIONPANEL: {
          if ("layout/lib_premium_priridex_bottom_sheet_conversation_panel_0".equals(tag)) {
            return new LibPremiumPriridexBottomSheetConversationPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_premium_priridex_bottom_sheet_conversation_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBPREMIUMPRIRIDEXCONTENTCONVERSATIONPANEL: {
          if ("layout/lib_premium_priridex_content_conversation_panel_0".equals(tag)) {
            return new LibPremiumPriridexContentConversationPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_premium_priridex_content_conversation_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBPREMIUMPRIRIDEXITEMPURCHASE: {
          if ("layout/lib_premium_priridex_item_purchase_0".equals(tag)) {
            return new LibPremiumPriridexItemPurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_premium_priridex_item_purchase is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts not in the lookup; the switch needs no default because every
    // internal id has a case.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Both branches return null, so this overload never yields a binding, whatever it is passed.
    if(views == null || views.length == 0) {
      return null;
    }
    // No layout of this package binds to several root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same answer as an unknown tag: no layout of this package.
    if (tag == null) {
      return 0;
    }
    // Exact string match, so the tag must include the layout/ prefix and the _0 suffix. Example:
    // layout/lib_premium_priridex_item_purchase_0 gives
    // R.layout.lib_premium_priridex_item_purchase.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 13, since only those are entered in
    // InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list and a new mapper are created on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Holder class: Java initializes it lazily, so the table is built the first time
     * convertBrIdToString uses it. A capacity of 14 covers ids 0 to 13.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.countDown, "countDown");
      sKeys.put(BR.detail1, "detail1");
      sKeys.put(BR.detail2, "detail2");
      sKeys.put(BR.detail3, "detail3");
      sKeys.put(BR.detail4, "detail4");
      sKeys.put(BR.detail5, "detail5");
      sKeys.put(BR.detail6, "detail6");
      sKeys.put(BR.option, "option");
      sKeys.put(BR.optionMonth, "optionMonth");
      sKeys.put(BR.optionWeek, "optionWeek");
      sKeys.put(BR.optionYear, "optionYear");
      sKeys.put(BR.optionYearTrial, "optionYearTrial");
      sKeys.put(BR.vm, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Also built on first use by getLayoutId. Its keys must equal the tags checked in
     * getDataBinder; otherwise a tag would resolve here but throw there.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/lib_premium_priridex_activity_conversation_panel_0", R.layout.lib_premium_priridex_activity_conversation_panel);
      sKeys.put("layout/lib_premium_priridex_activity_limited_offer_premium_0", R.layout.lib_premium_priridex_activity_limited_offer_premium);
      sKeys.put("layout/lib_premium_priridex_bottom_sheet_conversation_panel_0", R.layout.lib_premium_priridex_bottom_sheet_conversation_panel);
      sKeys.put("layout/lib_premium_priridex_content_conversation_panel_0", R.layout.lib_premium_priridex_content_conversation_panel);
      sKeys.put("layout/lib_premium_priridex_item_purchase_0", R.layout.lib_premium_priridex_item_purchase);
    }
  }
}
