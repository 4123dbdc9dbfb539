// Stand-in for Google Mobile Ads (play-services-ads): NativeAdOptions.
package com.google.android.gms.ads.nativead;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.VideoOptions;

public final class NativeAdOptions {

    @Nullable
    private final VideoOptions videoOptions;

    private NativeAdOptions(@Nullable VideoOptions videoOptions) {
        this.videoOptions = videoOptions;
    }

    @Nullable
    public VideoOptions getVideoOptions() {
        return videoOptions;
    }

    public static final class Builder {
        @Nullable
        private VideoOptions videoOptions;

        public Builder setVideoOptions(VideoOptions videoOptions) {
            this.videoOptions = videoOptions;
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(videoOptions);
        }
    }
}
