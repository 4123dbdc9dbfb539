/*
 * Screen listing related apps. It fills MoreAppsBasedActivity with a fixed list of entries by
 * overriding createMoreApps, and offers a static helper to open it. Each entry is built with
 * MoreAppsModel.Builder from a localized name and description, a background drawable, an icon
 * drawable and an Android package name. The list is rebuilt on every call and holds eight entries
 * in a fixed order.
 */
package com.zallario.file.converter;

import android.app.Activity;
import android.content.Intent;

import com.zenvafen.helper.moreapps.MoreAppsBasedActivity;
import com.zenvafen.helper.moreapps.MoreAppsModel;

import java.util.ArrayList;
import java.util.List;

public class MoreAppActivity extends MoreAppsBasedActivity {
    /**
     * Launches this screen with an explicit intent from the given activity. from must be non-null,
     * since it serves both as the intent's context and as the activity that starts the new one.
     */
    public static void startMoreAppActivity(Activity from) {
        Intent intent = new Intent(from, MoreAppActivity.class);
        from.startActivity(intent);
    }

    @Override
    public List<MoreAppsModel> createMoreApps() {
        // A new ArrayList is made on every call, so a caller may change the returned list without
        // affecting later calls.
        List<MoreAppsModel> moreAppsModels = new ArrayList<>();

        // Each entry pairs its display text with the package name of the listed app, so changing a
        // package string changes which app the entry refers to.
        moreAppsModels.add(new MoreAppsModel.Builder()
                .appName(getString(R.string.pdf_converter))
                .background(R.drawable.bg_pdf_converter)
                .icon(R.drawable.ic_pdf_converter)
                .description(getString(R.string.more_pdf_converter_sub_text))
                .packageName("com.zenvafen.pdfconverter")
                .build());

        moreAppsModels.add(new MoreAppsModel.Builder()
                .appName(getString(R.string.image_converter))
                .background(R.drawable.bg_image_converter)
                .icon(R.drawable.ic_image_converter)
                .description(getString(R.string.more_image_converter_sub_text))
                .packageName("com.zenvafen.imageconverter")
                .build());

        moreAppsModels.add(new MoreAppsModel.Builder()
                .appName(getString(R.string.music_converter))
                .background(R.drawable.bg_mp3_converter)
                .icon(R.drawable.ic_music_converter)
                .description(getString(R.string.more_mp3_converter_sub_text))
                .packageName("com.zenvafen.musicconverter")
                .build());

        moreAppsModels.add(new MoreAppsModel.Builder()
                .appName(getString(R.string.video_converter))
                .background(R.drawable.bg_video_converter)
                .icon(R.drawable.ic_video_converter)
                .description(getString(R.string.more_video_converter_sub_text))
                .packageName("com.zenvafen.videoconverter")
                .build());

        moreAppsModels.add(new MoreAppsModel.Builder()
                .appName(getString(R.string.camera_translator))
                .background(R.drawable.bg_camera_translator)
                .icon(R.drawable.icon_camera_translator)
                .description(getString(R.string.more_camera_sub_text))
                .packageName("com.zenvafen.cameratranslator")
                .build());

        moreAppsModels.add(new MoreAppsModel.Builder()
                .appName(getString(R.string.voice_translator))
                .background(R.drawable.bg_voice_translator)
                .icon(R.drawable.icon_voice_translator)
                .packageName("com.zenvafen.translatevoice")
                .description(getString(R.string.more_voice_translator_sub_text))
                .build());

        moreAppsModels.add(new MoreAppsModel.Builder()
                .appName(getString(R.string.dictionary))
                .background(R.drawable.bg_dictionary)
                .icon(R.drawable.icon_dictionary_with_background)
                .description(getString(R.string.more_dictionary_sub_text))
                .packageName("com.zenvafen.dictionary")
                .build());

        moreAppsModels.add(new MoreAppsModel.Builder()
                .appName(getString(R.string.camera_scanner))
                .background(R.drawable.bg_cam_scanner)
                .icon(R.drawable.icon_cam_scanner)
                .description(getString(R.string.more_cam_scanner_sub_text))
                .packageName("com.zenvafen.scannerdocument")
                .build());
        // Insertion order is the order of the returned list: the PDF converter comes first and the
        // document scanner last.
        return moreAppsModels;
    }
}
