// Stand-in for the droidninja FilePicker library (FilePickerBuilder, not served): collects the
// picker options (file families by extension, maximum count, theme, ...) that FilePickerActivity
// reads. getInstance() starts a new set of options.
package droidninja.filepicker;

import android.net.Uri;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class FilePickerBuilder {

    /** The default document families, shown while doc support is on. */
    private static final String[] DEFAULT_DOC_TYPES = {"pdf", "doc", "docx", "ppt", "pptx", "xls", "xlsx", "txt"};

    private static FilePickerBuilder current = new FilePickerBuilder();

    /** extension (lower case) -> icon of its family */
    final Map<String, Integer> fileTypes = new LinkedHashMap<>();
    int maxCount = Integer.MAX_VALUE;
    int theme = 0;
    boolean docSupport = true;
    boolean showGifs = false;
    boolean imagePicker = true;
    boolean videoPicker = false;
    final ArrayList<Uri> selectedFiles = new ArrayList<>();

    public static synchronized FilePickerBuilder getInstance() {
        current = new FilePickerBuilder();
        return current;
    }

    static synchronized FilePickerBuilder current() {
        return current;
    }

    /**
     * The title is ignored here and only the extensions and icon are kept, whereas the library
     * shows each added family under its title as a tab of the document picker.
     */
    public FilePickerBuilder addFileSupport(String title, String[] extensions, int drawable) {
        for (String extension : extensions) {
            fileTypes.put(extension.toLowerCase(Locale.ROOT), drawable);
        }
        return this;
    }

    public FilePickerBuilder enableDocSupport(boolean enable) {
        docSupport = enable;
        return this;
    }

    public FilePickerBuilder setMaxCount(int count) {
        maxCount = Math.max(1, count);
        return this;
    }

    public FilePickerBuilder setSelectedFiles(ArrayList<Uri> files) {
        selectedFiles.clear();
        selectedFiles.addAll(files);
        return this;
    }

    public FilePickerBuilder setActivityTheme(int themeRes) {
        theme = themeRes;
        return this;
    }

    /**
     * These media flags are only stored: extensions() never reads them, so they change nothing in
     * the list, unlike the library, where they decide whether gifs, images and videos appear in
     * the media picker.
     */
    public FilePickerBuilder showGifs(boolean show) {
        showGifs = show;
        return this;
    }

    public FilePickerBuilder enableImagePicker(boolean enable) {
        imagePicker = enable;
        return this;
    }

    public FilePickerBuilder enableVideoPicker(boolean enable) {
        videoPicker = enable;
        return this;
    }

    /**
     * The extensions to list: the added families, plus the default documents while doc support is
     * on. The media options (gifs, image/video picker) are kept; the list follows the families.
     */
    Map<String, Integer> extensions() {
        Map<String, Integer> all = new LinkedHashMap<>(fileTypes);
        if (docSupport) {
            for (String extension : DEFAULT_DOC_TYPES) {
                if (!all.containsKey(extension)) {
                    all.put(extension, 0);
                }
            }
        }
        return all;
    }
}
