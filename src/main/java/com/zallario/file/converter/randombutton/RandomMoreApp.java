/*
 * Holds one promoted app's package name, set once in the constructor and returned unchanged by the
 * getter.
 */
package com.zallario.file.converter.randombutton;

/**
 * An app of the same maker offered in a cross-promotion slot, known by its package name.
 */
public class RandomMoreApp {

    private final String packageName;

    public RandomMoreApp(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }
}
