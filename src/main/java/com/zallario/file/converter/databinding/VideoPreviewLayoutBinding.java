/*
 * Exposes the single BetterVideoPlayer of video_preview_layout as the bvp field. The static
 * inflate methods create the view tree, and bind attaches to one that already exists. All of them
 * go through ViewDataBinding, with the default binding component unless one is passed, and hand
 * back the concrete subclass that sets bvp.
 */
package com.zallario.file.converter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.halilibo.bettervideoplayer.BetterVideoPlayer;
import com.zallario.file.converter.R;

/**
 * Binding for video_preview_layout: the full-screen player. The layout declares no variables.
 */
public abstract class VideoPreviewLayoutBinding extends ViewDataBinding {

    /**
     * When attachToRoot is false, root only supplies layout parameters and the caller must add the
     * returned view itself.
     */
    public static VideoPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VideoPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (VideoPreviewLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.video_preview_layout, root, attachToRoot, component);
    }
    public static VideoPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VideoPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflating without a parent leaves the root element's layout parameters unapplied until
        // the view is placed in a container.
        return (VideoPreviewLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.video_preview_layout, null, false, component);
    }
    public static VideoPreviewLayoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VideoPreviewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (VideoPreviewLayoutBinding)bind(component, view, R.layout.video_preview_layout);
    }

    /**
     * Set once in the constructor, so the player is never swapped for the life of the binding.
     */
    @NonNull
    public final BetterVideoPlayer bvp;

    protected VideoPreviewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BetterVideoPlayer bvp
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bvp = bvp;
    }
}
