/*
 * Lists files as checkable rows so that some of them can be picked. setConvertedFiles wraps each
 * File in a FileChecked that starts unchecked. Each bound row shows an icon chosen by extension,
 * the name, a last-modified time or a not-found notice, and a checkbox. A tap on the checkbox asks
 * the listener whether the file's absolute path is already held, then removes or adds that path
 * and sets the item's flag to match. The listener keeps the selection, while FileChecked keeps
 * what the box displays.
 */
package com.zallario.file.converter.main_behaviour.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallario.file.converter.R;
import com.zallario.file.converter.main_behaviour.MainBehaviourImpl;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class AddConvertedFileAdapter extends RecyclerView.Adapter<AddConvertedFileAdapter.ConvertedFileViewHolder> {
  private Context context;
  private List<FileChecked> files;

  private AddConvertedFileAdapterListener listener;

  public AddConvertedFileAdapter(Context context, MainBehaviourImpl listener) {
    this.context = context;
    // The MainBehaviourImpl is stored as an AddConvertedFileAdapterListener, which compiles only
    // because that class implements the interface.
    this.listener = listener;
    this.files = new ArrayList<>();
  }

  @Override
  public ConvertedFileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView adds the row to parent itself.
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.select_converted_file_item_layout, parent, false);

    return new ConvertedFileViewHolder(view);
  }

  @Override
  public void onBindViewHolder(AddConvertedFileAdapter.ConvertedFileViewHolder holder, int position) {
    holder.bind(context, files.get(position));
  }

  @Override
  public int getItemCount() {
    return files.size();
  }

  public void setConvertedFiles(List<Object> files) {
    // Items are appended to the ones already held, so passing the same file twice gives two rows.
    // Every element must be a File, or the cast throws ClassCastException. Each item starts
    // unchecked, whatever paths the listener already holds.
    for (final Object file : files) {
      FileChecked fileChecked = new FileChecked((File) file, false);
      this.files.add(fileChecked);
    }
    notifyDataSetChanged();
  }

  public class ConvertedFileViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.file_data_layout)
    RelativeLayout mainLayout;

    @BindView(R.id.thumbnail_iv)
    ImageView thumbnailImageView;

    @BindView(R.id.file_name_tv)
    TextView fileNameTextView;

    @BindView(R.id.file_last_modified_tv)
    TextView lastModifiedTextView;

    @BindView(R.id.checkBox)
    CheckBox checkBox;

    /**
     * The item last bound. The checkbox lambda reads this field, so a reused holder acts on its
     * current item.
     */
    private FileChecked file;

    public ConvertedFileViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }

    public void bind(Context context, FileChecked file) {
      this.file = file;
      // Takes the text after the last dot, so "q3.report.xlsx" gives "xlsx". With no dot,
      // lastIndexOf returns -1 and the substring starts at 0, so a whole name such as "notes"
      // matches no branch below. Matching is case-sensitive, so "PDF" gets no icon either.
      String extension = this.file.getFile().getName().substring(this.file.getFile().getName().lastIndexOf(".") + 1);
      if (extension.equals("pdf")) {
        thumbnailImageView.setImageResource(R.drawable.ic_pdf);
      } else if (extension.equals("doc") || extension.equals("docx")) {
        thumbnailImageView.setImageResource(R.drawable.ic_word);
      } else if (extension.equals("ppt") || extension.equals("pptx")) {
        thumbnailImageView.setImageResource(R.drawable.ic_ppt);
      } else if (extension.equals("xls") || extension.equals("xlsx")) {
        thumbnailImageView.setImageResource(R.drawable.ic_excel);
      } else if (extension.equals("txt")) {
        thumbnailImageView.setImageResource(R.drawable.ic_txt);
      } else if (extension.equals("odt")) {
        thumbnailImageView.setImageResource(R.drawable.ic_odt);
      } else if (extension.equals("rtf")) {
        thumbnailImageView.setImageResource(R.drawable.ic_rtf);
      } else if (extension.equals("png")) {
        thumbnailImageView.setImageResource(R.drawable.ic_png);
      } else if (extension.equals("jpg")) {
        thumbnailImageView.setImageResource(R.drawable.ic_jpg);
      }
      fileNameTextView.setText(this.file.getFile().getName());
      if (this.file != null) {
        // Shows a red "not found" text when the file is no longer on disk, and otherwise its date
        // in the normal colour, so a reused row keeps neither from its last file.
        if (!this.file.getFile().exists()) {
          lastModifiedTextView.setText(context.getString(R.string.file_not_found));
          lastModifiedTextView.setTextColor(ContextCompat.getColor(context, R.color.red));
        } else {
          lastModifiedTextView.setText(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(this.file.getFile().lastModified()));
          lastModifiedTextView.setTextColor(ContextCompat.getColor(context, android.R.color.tertiary_text_dark));
        }
      }

      // The box is set on every bind from the item's flag, because a recycled row's CheckBox still
      // shows its previous item's state.
      if (this.file.isChecked()) {
        checkBox.setChecked(true);
      } else {
        checkBox.setChecked(false);
      }

      // The toggle follows the listener's answer, not the box's new state. Each bind replaces the
      // old click listener with this one.
      checkBox.setOnClickListener(v -> {
        if (listener.containsFile(this.file.getFile().getAbsolutePath())) {
          this.file.setChecked(false);
          listener.removeConvertedFile(this.file.getFile().getAbsolutePath());
        } else {
          this.file.setChecked(true);
          listener.addConvertedFile(this.file.getFile().getAbsolutePath());
        }

      });
    }
  }


  public interface AddConvertedFileAdapterListener {
    boolean containsFile(String absolutePath);

    void removeConvertedFile(String absolutePath);

    void addConvertedFile(String absolutePath);
  }
}
