// Stand-in for the droidninja FilePicker library (FilePickerActivity, not served): lists the real
// files under external storage whose extension is one of the FilePickerBuilder families, newest
// first, and returns the chosen file Uris as RESULT_OK under "SELECTED_PHOTOS" (media picker,
// EXTRA_PICKER_TYPE 0x11) or "SELECTED_DOCS" (document picker, 0x12). Back cancels.
package droidninja.filepicker;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class FilePickerActivity extends AppCompatActivity {

    public static final String EXTRA_PICKER_TYPE = "EXTRA_PICKER_TYPE";
    public static final int MEDIA_PICKER = 0x11;
    public static final int DOC_PICKER = 0x12;
    public static final String KEY_SELECTED_MEDIA = "SELECTED_PHOTOS";
    public static final String KEY_SELECTED_DOCS = "SELECTED_DOCS";

    private static final int MAX_DEPTH = 8;

    private FilePickerBuilder options;
    private final List<File> files = new ArrayList<>();
    private final ArrayList<Uri> selected = new ArrayList<>();
    private Button doneButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        options = FilePickerBuilder.current();
        if (options.theme != 0) {
            setTheme(options.theme);
        }
        super.onCreate(savedInstanceState);
        // Both picker types here show the same flat list filtered by extension; only the title and
        // the result key differ, unlike the library, whose media picker shows photos and videos by
        // folder.
        boolean media = getIntent().getIntExtra(EXTRA_PICKER_TYPE, DOC_PICKER) == MEDIA_PICKER;
        setTitle(media ? "Select media" : "Select a document");
        selected.addAll(options.selectedFiles);

        Map<String, Integer> extensions = options.extensions();
        collect(Environment.getExternalStorageDirectory(), extensions, 0);
        Collections.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView empty = new TextView(this);
        empty.setText("No files of these types were found.");
        empty.setPadding(32, 32, 32, 32);
        empty.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
        root.addView(empty);

        ListView list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<File>(this, android.R.layout.simple_list_item_activated_2, android.R.id.text1, files) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                File file = files.get(position);
                TextView name = view.findViewById(android.R.id.text1);
                name.setText(file.getName());
                Integer icon = extensions.get(extensionOf(file));
                name.setCompoundDrawablesWithIntrinsicBounds(icon == null ? 0 : icon, 0, 0, 0);
                name.setCompoundDrawablePadding(16);
                ((TextView) view.findViewById(android.R.id.text2)).setText(file.getParent());
                // the row takes the tap itself (as a finger's), and hands it to the list's item click
                view.setOnClickListener(v -> ((ListView) parent).performItemClick(v, position, position));
                return view;
            }
        });
        for (int i = 0; i < files.size(); i++) {
            list.setItemChecked(i, selected.contains(Uri.fromFile(files.get(i))));
        }
        list.setOnItemClickListener((parent, view, position, id) -> {
            // The result holds file: Uris made from the paths, where the library hands back
            // media-store content Uris.
            Uri uri = Uri.fromFile(files.get(position));
            if (!selected.remove(uri)) {
                selected.add(uri);
            }
            list.setItemChecked(position, selected.contains(uri));
            if (selected.size() >= options.maxCount) {
                returnSelection();
            } else {
                updateDoneButton();
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        doneButton = new Button(this);
        doneButton.setOnClickListener(v -> returnSelection());
        doneButton.setVisibility(options.maxCount > 1 ? View.VISIBLE : View.GONE);
        root.addView(doneButton);
        updateDoneButton();

        setContentView(root);
    }

    private void updateDoneButton() {
        doneButton.setText(String.format(Locale.ROOT, "Done (%d)", selected.size()));
    }

    private void returnSelection() {
        boolean media = getIntent().getIntExtra(EXTRA_PICKER_TYPE, DOC_PICKER) == MEDIA_PICKER;
        Intent data = new Intent();
        data.putParcelableArrayListExtra(media ? KEY_SELECTED_MEDIA : KEY_SELECTED_DOCS, new ArrayList<>(selected));
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * The files come from walking the folders directly, skipping dot-names, the top-level Android
     * folder, empty files and anything deeper than MAX_DEPTH, whereas the library finds its files
     * by querying the media store.
     */
    private void collect(File folder, Map<String, Integer> extensions, int depth) {
        File[] children = folder == null ? null : folder.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.getName().startsWith(".")) {
                continue;
            }
            if (child.isDirectory()) {
                // the apps' private folders are not the user's files
                if (depth < MAX_DEPTH && !(depth == 0 && child.getName().equals("Android"))) {
                    collect(child, extensions, depth + 1);
                }
            } else if (child.length() > 0 && extensions.containsKey(extensionOf(child))) {
                files.add(child);
            }
        }
    }

    private static String extensionOf(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }
}
