/*
 * An immutable pair read from one row: id is the key the link table refers to, and outputPath
 * comes from a NOT NULL column.
 */
package com.zallario.file.converter.data.models;

/**
 * A converted-file row of the older app versions' database: where the output was written.
 */
public class ConvertedFile {

    private final Long id;
    private final String outputPath;

    public ConvertedFile(Long id, String outputPath) {
        this.id = id;
        this.outputPath = outputPath;
    }

    public Long getId() {
        return id;
    }

    public String getOutputPath() {
        return outputPath;
    }
}
