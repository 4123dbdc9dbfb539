/*
 * Describes one file in the conversion flow: the file itself, a status code from the STATUS_
 * constants, a free-text state and a progress percentage, all changeable through setters. The
 * extension constants name the formats the app knows, grouped by kind, and isFormatValid tests a
 * format string against them. Status and state are plain strings, so nothing here stops a caller
 * from storing a value outside the constants.
 */
package com.zallario.file.converter;

import java.io.File;

public class ConvertedFile {
    // Different types of converted files
    // Documents
    public static final String PDF = "pdf";
    public static final String DOC = "doc";
    public static final String DOCX = "docx";
    public static final String PPT = "ppt";
    public static final String PPTX = "pptx";
    public static final String XLS = "xls";
    public static final String XLSX = "xlsx";
    public static final String TXT = "txt";
    public static final String ODT = "odt";
    public static final String RTF = "rtf";
    // Images
    public static final String PNG = "png";
    public static final String JPG = "jpg";
    public static final String JPEG = "jpeg";
    public static final String BMP = "bmp";
    public static final String GIF = "gif";
    // Videos
    public static final String MP4 = "mp4";
    public static final String AVI = "avi";
    public static final String MOV = "mov";
    public static final String FLV = "flv";
    public static final String WMV = "wmv";
    public static final String MPG = "mpg";
    // Music
    public static final String MP3 = "mp3";
    public static final String AAC = "aac";
    public static final String FLAC = "flac";
    public static final String M4A = "m4a";
    public static final String OGG = "ogg";
    public static final String WMA = "wma";
    public static final String WAV = "wav";
    // Books
    public static final String EPUB = "epub";
    public static final String MOBI = "mobi";
    public static final String AZW = "azw";
    public static final String AZW3 = "azw3";
    public static final String CBR = "cbr";
    public static final String CBZ = "cbz";
    // Archived files
    public static final String ZIP = "zip";
    public static final String RAR = "rar";
    public static final String SEVEN_Z = "7z";
    public static final String TAR = "tar";
    public static final String JAR = "jar";
    public static final String ISO = "iso";
    public static final String HTML = "html";

    // Different status for a converted file
    public static final String STATUS_FINISHED = "STATUS FINISHED";
    public static final String STATUS_ERROR = "STATUS ERROR";
    public static final String STATUS_ON_CONVERTING = "STATUS ON CONVERTING";
    public static final String STATUS_ON_DOWNLOADING = "STATUS ON DOWNLOADING";
    public static final String STATUS_ON_UPLOADING = "STATUS ON UPLOADING";
    public static final String STATUS_ON_CANCELING = "STATUS ON CANCELING";

    private File file;
    private String status;
    /**
     * Display text paired with the status; it is empty for a newly finished file and is never
     * checked against the status.
     */
    private String state;
    /**
     * Progress value with no clamping in the constructors or the setter, so any int, including a
     * negative one, is stored as given.
     */
    private int percentage;

    /**
     * Creates an entry for a file that is already done, with status STATUS_FINISHED, an empty
     * state and progress 0.
     */
    public ConvertedFile(File file){
        this.file = file;
        this.status = STATUS_FINISHED;
        this.state = "";
        this.percentage = 0;
    }

    /**
     * Takes the status code (one of the STATUS_ constants) and the state text shown for it. Progress
     * starts at 0 whatever status is passed in.
     */
    public ConvertedFile(File file, String status, String state){
        this.file = file;
        this.status = status;
        this.state = state;
        this.percentage = 0;
    }

    public File getFile() {
        return file;
    }

    public String getStatus() {
        return status;
    }

    public String getState() {
        return state;
    }

    public void setFile(File file) {
        this.file = file;
    }

    /**
     * Accepts any string and leaves percentage and state untouched, so callers must update those
     * separately when the status changes.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public void setState(String state) {this.state = state;}

    public int getPercentage() {
        return percentage;
    }

    public void setPercentage(int percentage){
        this.percentage = percentage;
    }

    /**
     * Returns true only when format exactly equals one of the extension strings. The comparison is
     * case-sensitive and expects no leading dot, so "pdf" passes while "PDF" and ".pdf" fail; null
     * returns false before any comparison.
     */
    public static boolean isFormatValid(String format){
        if(format == null)
            return false;

        // The chain stops at the first match, so "jpg" succeeds on the twelfth comparison, while
        // an unknown value such as "xyz" runs through all 40 comparisons before returning false.
        return format.equals(PDF) ||
                format.equals(DOC) ||
                format.equals(DOCX) ||
                format.equals(PPT) ||
                format.equals(PPTX) ||
                format.equals(XLS) ||
                format.equals(XLSX) ||
                format.equals(TXT) ||
                format.equals(ODT) ||
                format.equals(RTF) ||

                format.equals(PNG) ||
                format.equals(JPG) ||
                format.equals(JPEG) ||
                format.equals(BMP) ||
                format.equals(GIF) ||

                format.equals(AVI) ||
                format.equals(FLV) ||
                format.equals(MP4) ||
                format.equals(MPG) ||
                format.equals(WMV) ||

                format.equals(MP3) ||
                format.equals(AAC) ||
                format.equals(FLAC) ||
                format.equals(M4A) ||
                format.equals(OGG) ||
                format.equals(WAV) ||
                format.equals(WMA) ||

                format.equals(EPUB) ||
                format.equals(MOBI) ||
                format.equals(CBR) ||
                format.equals(CBZ) ||
                format.equals(AZW) ||
                format.equals(AZW3) ||

                format.equals(ZIP) ||
                format.equals(RAR) ||
                format.equals(SEVEN_Z) ||
                format.equals(TAR) ||
                format.equals(JAR) ||
                format.equals(ISO) ||
                format.equals(HTML);

    }
}
