/*
 * Orders Files newest first by last-modified time: if the first is older than the second it
 * returns 1, so the second sorts ahead. Both arguments must be Files.
 */
package com.zallario.file.converter.util;

import java.io.File;
import java.util.Comparator;

public class FileDateComparator implements Comparator<Object> {

    @Override
    public int compare(Object firstFile, Object secondFile) {
        if (((File) firstFile).lastModified() < ((File) secondFile).lastModified()) {
            return 1;
        } else if (((File) firstFile).lastModified() == ((File) secondFile).lastModified()) {
            return 0;
        } else {
            return -1;
        }
    }
}
