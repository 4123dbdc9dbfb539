/*
 * Holds one conversion's input file and its input and output format names, filled either through
 * the setters or once through the nested builder.
 */
package com.zallario.file.converter.service;

import java.io.File;

public class ConversionProperty
{
    private File inputFile;
    private String inputFormat;
    private String outputFormat;

    public File getInputFile()
    {
        return inputFile;
    }

    public void setInputFile(File inputFile)
    {
        this.inputFile = inputFile;
    }

    public String getInputFormat()
    {
        return inputFormat;
    }

    public void setInputFormat(String inputFormat)
    {
        this.inputFormat = inputFormat;
    }

    public String getOutputFormat()
    {
        return outputFormat;
    }

    public void setOutputFormat(String outputFormat)
    {
        this.outputFormat = outputFormat;
    }

    /**
     * Copies the builder's fields as they stand; build() checks nothing, so any field not set
     * stays null.
     */
    public ConversionProperty (ConversionPropertyBuilder builder)
    {
        this.inputFile = builder.inputFile;
        this.inputFormat = builder.inputFormat;
        this.outputFormat = builder.outputFormat;
    }

    /**
     * Each setter returns the builder so calls chain, as in new
     * ConversionPropertyBuilder().inputFormat("docx").outputFormat("pdf").build(). A later call to
     * the same setter replaces the earlier value.
     */
    public static class ConversionPropertyBuilder
    {
        private File inputFile;
        private String inputFormat;
        private String outputFormat;

        public ConversionPropertyBuilder inputFile(File inputFile)
        {
            this.inputFile = inputFile;
            return this;
        }

        public ConversionPropertyBuilder inputFormat(String inputFormat)
        {
            this.inputFormat = inputFormat;
            return this;
        }

        public ConversionPropertyBuilder outputFormat(String outputFormat)
        {
            this.outputFormat = outputFormat;
            return this;
        }

        public ConversionProperty build()
        {
            return new ConversionProperty(this);
        }
    }
}
