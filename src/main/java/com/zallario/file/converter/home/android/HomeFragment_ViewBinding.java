/*
 * ButterKnife binding that looks up fourteen views of HomeFragment's layout by id in the given
 * root view and stores them in the fragment's fields. The constructor needs the layout already
 * inflated, because every lookup is required. unbind clears the same fields again and may run only
 * once per binding, so the fragment's view fields are null afterwards.
 */
package com.zallario.file.converter.home.android;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zallario.file.converter.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set at construction and nulled by unbind; null marks the binding as already cleared.
   */
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent from source or the
    // view is not of the given class. The quoted field name only appears in that error message.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    target.fileRecyclerView = Utils.findRequiredViewAsType(source, R.id.file_recycler_view, "field 'fileRecyclerView'", RecyclerView.class);
    target.addNewFileFab = Utils.findRequiredViewAsType(source, R.id.add_new_file_fab, "field 'addNewFileFab'", FloatingActionButton.class);
    target.settingImage = Utils.findRequiredViewAsType(source, R.id.setting_button, "field 'settingImage'", ImageView.class);
    target.folderImage = Utils.findRequiredViewAsType(source, R.id.folder_button, "field 'folderImage'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.freeToolbarIconImageView = Utils.findRequiredViewAsType(source, R.id.free_toolbar_icon_image_view, "field 'freeToolbarIconImageView'", ImageView.class);
    target.premiumToolbarIconImageView = Utils.findRequiredViewAsType(source, R.id.premium_toolbar_icon_image_view, "field 'premiumToolbarIconImageView'", ImageView.class);
    target.bannerParentLayoutTop = Utils.findRequiredViewAsType(source, R.id.banner_parent_top, "field 'bannerParentLayoutTop'", RelativeLayout.class);
    target.bannerParent = Utils.findRequiredViewAsType(source, R.id.banner_parent, "field 'bannerParent'", RelativeLayout.class);
    target.goPremiumLayout = Utils.findRequiredViewAsType(source, R.id.go_premium_layout, "field 'goPremiumLayout'", RelativeLayout.class);
    target.premiumBlock = Utils.findRequiredViewAsType(source, R.id.premium_block, "field 'premiumBlock'", LinearLayout.class);
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.bannerContainer, "field 'bannerContainer'", LinearLayout.class);
    target.topBannerContainer = Utils.findRequiredViewAsType(source, R.id.topBannerContainer, "field 'topBannerContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied and the field nulled before any view is cleared. A second unbind
    // therefore hits the null check and throws instead of silently doing nothing.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the view hierarchy be collected while the fragment object
    // lives on. Fragment code touching these fields after unbind gets null.
    target.mainLayout = null;
    target.fileRecyclerView = null;
    target.addNewFileFab = null;
    target.settingImage = null;
    target.folderImage = null;
    target.toolbar = null;
    target.freeToolbarIconImageView = null;
    target.premiumToolbarIconImageView = null;
    target.bannerParentLayoutTop = null;
    target.bannerParent = null;
    target.goPremiumLayout = null;
    target.premiumBlock = null;
    target.bannerContainer = null;
    target.topBannerContainer = null;
  }
}
