/*
 * Wires the activity's view fields to views in its layout and later clears them again, following
 * ButterKnife's Unbinder contract. The constructor looks up each required view by resource id
 * under a root view and assigns it directly into the activity's fields, so those fields must stay
 * reachable from this package. unbind reverses that exactly once.
 */
package com.zallario.file.converter.folder.single.android;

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

public class FolderSingleActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which nulls it to mark the bindings as cleared.
   */
  private FolderSingleActivity target;

  public FolderSingleActivity_ViewBinding(FolderSingleActivity target) {
    // With no explicit root, lookups search the whole window through its decor view, so the
    // activity's content view must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FolderSingleActivity_ViewBinding(FolderSingleActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field when the id is absent or the
    // view has another type, so a layout change shows up here rather than as a later null.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    target.newFileFab = Utils.findRequiredViewAsType(source, R.id.new_file_fab, "field 'newFileFab'", FloatingActionButton.class);
    target.convertedFileRecyclerView = Utils.findRequiredViewAsType(source, R.id.file_recycler_view, "field 'convertedFileRecyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.folderImage = Utils.findRequiredViewAsType(source, R.id.folder_button, "field 'folderImage'", ImageView.class);
    target.nativeAdsParentLayout = Utils.findRequiredViewAsType(source, R.id.native_ads_parent_layout, "field 'nativeAdsParentLayout'", RelativeLayout.class);
    target.bannerParentLayoutTop = Utils.findRequiredViewAsType(source, R.id.banner_parent_top, "field 'bannerParentLayoutTop'", RelativeLayout.class);
    target.topBannerContainer = Utils.findRequiredViewAsType(source, R.id.topBannerContainer, "field 'topBannerContainer'", LinearLayout.class);
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.bannerContainer, "field 'bannerContainer'", LinearLayout.class);
    target.bannerParentLayout = Utils.findRequiredViewAsType(source, R.id.banner_parent, "field 'bannerParentLayout'", RelativeLayout.class);
    target.emptyFilesLayout = Utils.findRequiredViewAsType(source, R.id.empty_files_layout, "field 'emptyFilesLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FolderSingleActivity target = this.target;
    // A second call is rejected because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once every field is cleared, any use of these views after unbind meets a null reference.
    target.mainLayout = null;
    target.newFileFab = null;
    target.convertedFileRecyclerView = null;
    target.toolbar = null;
    target.folderImage = null;
    target.nativeAdsParentLayout = null;
    target.bannerParentLayoutTop = null;
    target.topBannerContainer = null;
    target.bannerContainer = null;
    target.bannerParentLayout = null;
    target.emptyFilesLayout = null;
  }
}
