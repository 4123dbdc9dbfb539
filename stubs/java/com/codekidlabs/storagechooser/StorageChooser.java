// Stand-in for StorageChooser (com.codekidlabs.storagechooser): a small directory chooser dialog over the external
// storage, shown through the androidx FragmentManager it is given, that reports the chosen directory's path.
package com.codekidlabs.storagechooser;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.zallario.file.converter.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StorageChooser {
    public static final String TAG = "StorageChooser";

    public interface OnSelectListener {
        void onSelect(String path);
    }

    private final Builder config;
    private OnSelectListener onSelectListener;

    private StorageChooser(Builder config) {
        this.config = config;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void show() {
        ChooserDialog dialog = new ChooserDialog();
        dialog.chooser = this;
        dialog.show(config.fragmentManager, TAG);
    }

    public static class Builder {
        private Activity activity;
        private FragmentManager fragmentManager;
        private boolean allowAddFolder;
        private boolean allowCustomPath;
        private String type = "dir";

        public Builder withActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder withFragmentManager(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
            return this;
        }

        public Builder allowAddFolder(boolean allowAddFolder) {
            this.allowAddFolder = allowAddFolder;
            return this;
        }

        /** Lets the user leave the storage root and browse the whole file system. */
        public Builder allowCustomPath(boolean allowCustomPath) {
            this.allowCustomPath = allowCustomPath;
            return this;
        }

        /** Only "dir" (directories) is offered by this chooser. */
        public Builder setType(String type) {
            // The type is stored but never read, so every type lists directories here, whereas
            // StorageChooser also has a file-picker type that lists files.
            this.type = type;
            return this;
        }

        public StorageChooser build() {
            return new StorageChooser(this);
        }
    }

    /** Lists the sub-directories of the current one; ".." goes up, a row goes in, "Select" reports it. */
    public static class ChooserDialog extends DialogFragment {
        StorageChooser chooser;
        private File root;
        private File current;
        private final List<File> entries = new ArrayList<>();
        private ArrayAdapter<String> adapter;

        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            if (chooser == null) {
                // Recreated by the system without its chooser: nothing to report to.
                dismissAllowingStateLoss();
                return new Dialog(requireContext());
            }
            root = chooser.config.allowCustomPath ? new File("/") : Environment.getExternalStorageDirectory();
            // Opens straight into the external storage directory, whereas StorageChooser by
            // default first shows an overview of storage volumes to pick from.
            current = Environment.getExternalStorageDirectory();
            adapter = new ArrayAdapter<String>(requireContext(), android.R.layout.simple_list_item_1, new ArrayList<>()) {
                @NonNull
                @Override
                public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                    View row = super.getView(position, convertView, parent);
                    // The row takes the tap itself and hands it to the list.
                    row.setOnClickListener(v -> ((ListView) parent).performItemClick(v, position, position));
                    return row;
                }
            };
            ListView listView = new ListView(requireContext());
            listView.setAdapter(adapter);
            listView.setOnItemClickListener((parent, view, position, id) -> {
                current = entries.get(position);
                refresh();
            });
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                    .setTitle(current.getAbsolutePath())
                    .setView(listView)
                    .setPositiveButton(R.string.storage_chooser_select, (d, which) -> {
                        if (chooser.onSelectListener != null) {
                            chooser.onSelectListener.onSelect(current.getAbsolutePath());
                        }
                    })
                    .setNegativeButton(R.string.storage_chooser_cancel, null);
            if (chooser.config.allowAddFolder) {
                builder.setNeutralButton(R.string.storage_chooser_new_folder, null);
            }
            AlertDialog dialog = builder.create();
            if (chooser.config.allowAddFolder) {
                // Set on show so that the button does not close the chooser.
                dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_NEUTRAL)
                        .setOnClickListener(v -> askNewFolder()));
            }
            refresh();
            return dialog;
        }

        private void refresh() {
            entries.clear();
            List<String> names = new ArrayList<>();
            File parent = current.getParentFile();
            if (parent != null && !current.equals(root)) {
                entries.add(parent);
                names.add("..");
            }
            File[] children = current.listFiles(f -> f.isDirectory() && !f.getName().startsWith("."));
            if (children != null) {
                Arrays.sort(children);
                for (File child : children) {
                    entries.add(child);
                    names.add(child.getName());
                }
            }
            adapter.clear();
            adapter.addAll(names);
            if (getDialog() != null) {
                getDialog().setTitle(current.getAbsolutePath());
            }
        }

        private void askNewFolder() {
            EditText input = new EditText(requireContext());
            input.setHint(R.string.storage_chooser_folder_name);
            new AlertDialog.Builder(requireContext())
                    .setTitle(R.string.storage_chooser_new_folder)
                    .setView(input)
                    .setPositiveButton(R.string.storage_chooser_create, (d, which) -> {
                        String name = input.getText().toString().trim();
                        if (!name.isEmpty() && new File(current, name).mkdirs()) {
                            refresh();
                        }
                    })
                    .setNegativeButton(R.string.storage_chooser_cancel, null)
                    .show();
        }
    }
}
