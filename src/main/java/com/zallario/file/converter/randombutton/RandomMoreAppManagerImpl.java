/*
 * Filters a fixed package list down to the packages that Helper.isAppInstalled reports as absent
 * for the held context. It then wraps one of the remaining packages, chosen uniformly at random,
 * in a RandomMoreApp.
 */
package com.zallario.file.converter.randombutton;

import android.content.Context;

import com.zenvafen.helper.Helper;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Picks at random one of the sister apps that is not installed yet, or null when all are.
 */
public class RandomMoreAppManagerImpl implements RandomMoreAppManager {

    /**
     * The order of entries has no effect on the odds; every package that is not installed is
     * equally likely.
     */
    private static final String[] PACKAGES = {
            "com.zenvafen.pdfconverter",
            "com.zenvafen.imageconverter",
            "com.zenvafen.musicconverter",
            "com.zenvafen.videoconverter",
            "com.zenvafen.scannerdocument",
            "com.zenvafen.cameratranslator"
    };

    private final Context context;
    private final Random random = new Random();

    public RandomMoreAppManagerImpl(Context context) {
        this.context = context;
    }

    @Override
    public RandomMoreApp getRandomMoreApp() {
        List<String> candidates = new ArrayList<>();
        for (String packageName : PACKAGES) {
            if (!Helper.isAppInstalled(context, packageName)) candidates.add(packageName);
        }
        // Example: with two packages not installed, nextInt(2) yields 0 or 1 and picks either one.
        // With none left, null is returned, so nextInt(0) is never called, which would throw.
        return candidates.isEmpty() ? null : new RandomMoreApp(candidates.get(random.nextInt(candidates.size())));
    }
}
