/*
 * Pairs a fixed file with a mutable checked flag, so a list can toggle items in place without
 * replacing them. Equality is by object, since equals is not overridden.
 */
package com.zallario.file.converter.main_behaviour.adapter;

import java.io.File;

/**
 * A file offered in a check-box list, with whether it is checked.
 */
public class FileChecked {

    private final File file;
    private boolean checked;

    public FileChecked(File file, boolean checked) {
        this.file = file;
        this.checked = checked;
    }

    public File getFile() {
        return file;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
