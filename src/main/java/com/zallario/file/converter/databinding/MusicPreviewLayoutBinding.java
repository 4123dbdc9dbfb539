/*
 * Gives typed access to the three views of music_preview_layout. Callers either inflate the layout
 * through the static inflate methods or attach to an already inflated root with bind. Both paths
 * go through ViewDataBinding, with the default binding component unless one is passed, and return
 * the concrete subclass that fills the final view fields. Those fields are set once, in the
 * constructor.
 */
package com.zallario.file.converter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zallario.file.converter.R;

/**
 * Binding for music_preview_layout: the audio preview's play and stop buttons and its progress bar.
 * The layout declares no variables.
 */
public abstract class MusicPreviewLayoutBinding extends ViewDataBinding {

    /**
     * With attachToRoot false, root only lends its layout parameters and the caller adds the view;
     * with true, the view is added to root at once.
     */
    public static MusicPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MusicPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (MusicPreviewLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.music_preview_layout, root, attachToRoot, component);
    }
    public static MusicPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MusicPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so layout parameters declared on the layout's root element are not
        // applied until the view is added somewhere.
        return (MusicPreviewLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.music_preview_layout, null, false, component);
    }
    public static MusicPreviewLayoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MusicPreviewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view has to be the root of an inflated music_preview_layout, because the cast relies
        // on that.
        return (MusicPreviewLayoutBinding)bind(component, view, R.layout.music_preview_layout);
    }

    @NonNull
    public final ImageView imageViewPlay;
    @NonNull
    public final ImageView imageViewStop;
    @NonNull
    public final SeekBar seekBarAudioProgress;

    protected MusicPreviewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageViewPlay
        , ImageView imageViewStop
        , SeekBar seekBarAudioProgress
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewPlay = imageViewPlay;
        this.imageViewStop = imageViewStop;
        this.seekBarAudioProgress = seekBarAudioProgress;
    }
}
