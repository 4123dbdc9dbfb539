/*
 * An immutable pair of the row id, which the link table refers to, and the name read from a NOT
 * NULL column.
 */
package com.zallario.file.converter.data.models;

/**
 * A folder row of the older app versions' database.
 */
public class Folder {

    private final Long id;
    private final String folderName;

    public Folder(Long id, String folderName) {
        this.id = id;
        this.folderName = folderName;
    }

    public Long getId() {
        return id;
    }

    public String getFolderName() {
        return folderName;
    }
}
