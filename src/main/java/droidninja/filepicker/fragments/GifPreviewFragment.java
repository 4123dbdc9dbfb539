/*
 * Shows an animated GIF read from a file path inside a dialog fragment. newInstance stores the
 * path and title in the arguments bundle, and onCreate copies them into fields. onCreateView runs
 * after onCreate, so path is already set when it loads the file into a GifDrawable, attaches it to
 * the image view and starts the animation.
 */
package droidninja.filepicker.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import droidninja.filepicker.R;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class GifPreviewFragment extends DialogFragment{

    public static  String TAG = "Gif fragment";

    String path;
    String titleDocument;
    GifImageView gifImageView;

    private static final String TITLE_KEY= "TITLE_DOCUMENT";
    private static final String PATH_KEY= "PATH";

    /**
     * Values go through arguments rather than a constructor because the framework re-creates
     * fragments with the no-argument constructor and restores their arguments bundle.
     */
    public static GifPreviewFragment newInstance(String path, String titleDocument) {
        GifPreviewFragment gifPreviewFragment = new GifPreviewFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PATH_KEY, path);
        bundle.putString(TITLE_KEY, titleDocument);
        gifPreviewFragment.setArguments(bundle);
        return gifPreviewFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.video_gif_preview_layout,container,false);
        gifImageView =(GifImageView) view.findViewById(R.id.gif_preview_imageView);

        GifDrawable gifDrawable = null;
        // If the file cannot be opened or decoded, the IOException is only printed, no drawable is
        // set, and the inflated view is returned with an empty image.
        try {
            gifDrawable = new GifDrawable(path);
            gifImageView.setImageDrawable(gifDrawable);
            gifDrawable.start();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the fragment to have been built by newInstance or otherwise given arguments;
        // with none, getArguments() returns null and this line throws.
        path=getArguments().getString(PATH_KEY);
        titleDocument=getArguments().getString(TITLE_KEY);
    }

}
