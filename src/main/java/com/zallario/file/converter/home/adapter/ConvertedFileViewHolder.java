/*
 * Fills one converted-file row: an icon chosen from the output format, the output file name, a
 * status line whose text and colour follow the file's status and error flag, and progress widgets
 * for the current stage. bind must run before the row is tapped, since it sets the click handler
 * that hands the bound file to homeView. A missing output file on disk overrides the status text
 * after everything else is set.
 */
package com.zallario.file.converter.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eralp.circleprogressview.CircleProgressView;
import com.zallario.file.converter.R;
import com.zallario.file.converter.data.models.ConvertedFile;
import com.zallario.file.converter.home.vp.HomeContract;

import java.text.SimpleDateFormat;

public class ConvertedFileViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.thumbnail_iv)
    ImageView thumbnailImageView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.circle_progress_view)
    CircleProgressView circleProgressView;
    @BindView(R.id.progress_layout)
    RelativeLayout progressLayout;
    @BindView(R.id.file_name_tv)
    TextView fileNameTextView;
    @BindView(R.id.file_last_modified_tv)
    TextView lastModifiedTextView;
    @BindView(R.id.refresh_image)
    ImageView refreshImage;

    private HomeContract.View homeView;
    private ConvertedFile convertedFile;

    public ConvertedFileViewHolder(View view, HomeContract.View homeView) {
        super(view);
        ButterKnife.bind(this, view);
        this.homeView = homeView;
    }

    /**
     * Runs on every bind, including for recycled holders, so every view it touches is set again
     * from this file; views that a branch does not touch keep their last state.
     */
    public void bind(Context context, @NonNull ConvertedFile convertedFile) {
        this.convertedFile = convertedFile;
        String format = this.convertedFile.getOutputFormat();
        // Matching uses equals, so it is exact and case-sensitive: "PDF" matches no branch. A
        // format that is not listed sets no image, so the view keeps its current drawable.
        if (format.equals("pdf")) {
            this.thumbnailImageView.setImageResource(R.drawable.ic_pdf);
        } else if (format.equals("doc") || format.equals("docx")) {
            this.thumbnailImageView.setImageResource(R.drawable.ic_word);
        } else if (format.equals("ppt") || format.equals("pptx")) {
            this.thumbnailImageView.setImageResource(R.drawable.ic_ppt);
        } else if (format.equals("xls") || format.equals("xlsx")) {
            this.thumbnailImageView.setImageResource(R.drawable.ic_excel);
        } else if (format.equals("txt")) {
            this.thumbnailImageView.setImageResource(R.drawable.ic_txt);
        } else if (format.equals("odt")) {
            this.thumbnailImageView.setImageResource(R.drawable.icon_odt);
        } else if (format.equals("rtf")) {
            this.thumbnailImageView.setImageResource(R.drawable.icon_rtf);
        } else if (format.equals("jpg")) {
            this.thumbnailImageView.setImageResource(R.drawable.icon_jpg);
        } else if (format.equals("png")) {
            this.thumbnailImageView.setImageResource(R.drawable.icon_png);
        } else if (format.equals("gif")) {
            this.thumbnailImageView.setImageResource(R.drawable.icon_gif);
        } else if (format.equals("bmp")) {
            this.thumbnailImageView.setImageResource(R.drawable.icon_bmp);
        } else if (format.equals("mp3")) {
            this.thumbnailImageView.setImageResource(R.drawable.icon_mp3);
        } else if (format.equals("aac")) {
            this.thumbnailImageView.setImageResource(R.drawable.icon_aac);
        } else if (format.equals("flac")) {
            this.thumbnailImageView.setImageResource(R.drawable.icon_flac);
        } else if (format.equals("m4a")) {
            this.thumbnailImageView.setImageResource(R.drawable.icon_m4a);
        } else if (format.equals("ogg")) {
            this.thumbnailImageView.setImageResource(R.drawable.icon_ogg);
        } else if (format.equals("wav")) {
            this.thumbnailImageView.setImageResource(R.drawable.icon_wav);
        } else if (format.equals("wma")) {
            this.thumbnailImageView.setImageResource(R.drawable.icon_wma);
        } else if (format.equals("avi")) {
            this.thumbnailImageView.setImageResource(R.drawable.icon_avi);
        } else if (format.equals("flv")) {
            this.thumbnailImageView.setImageResource(R.drawable.icon_flv);
        } else if (format.equals("mp4")) {
            this.thumbnailImageView.setImageResource(R.drawable.icon_mp4);
        } else if (format.equals("mpg")) {
            this.thumbnailImageView.setImageResource(R.drawable.icon_mpg);
        } else if (format.equals("wmv")) {
            this.thumbnailImageView.setImageResource(R.drawable.icon_wmv);
        }
        this.fileNameTextView.setText(this.convertedFile.getOutputFileName());
        // Errored files show the status line in red; others use the platform's tertiary dark text
        // colour.
        this.lastModifiedTextView.setTextColor(this.convertedFile.hasError() ? ContextCompat.getColor(context, R.color.red) : ContextCompat.getColor(context, android.R.color.tertiary_text_dark));
        // The refresh icon appears only for errored files.
        this.refreshImage.setVisibility(this.convertedFile.hasError() ? View.VISIBLE : View.GONE);
        // The whole progress area is hidden once the file is completed, whatever the switch below
        // does to the widgets inside it.
        this.progressLayout.setVisibility(this.convertedFile.isCompleted() ? View.GONE : View.VISIBLE);
        // Status: 0 starting, 1 uploading, 2 converting, 3 downloading, 4 completed, 5 failed
        switch (this.convertedFile.getStatus()) {
            // Failed: text only, with both progress widgets hidden.
            case 5:
                this.lastModifiedTextView.setText(context.getString(R.string.failed_to_convert));
                this.progressBar.setVisibility(View.GONE);
                this.circleProgressView.setVisibility(View.GONE);
                break;
            // Starting and converting have no percentage, so they show the indeterminate bar
            // instead of the circle.
            case 0:
                this.lastModifiedTextView.setText(context.getText(R.string.starting));
                this.progressBar.setVisibility(View.VISIBLE);
                this.circleProgressView.setVisibility(View.GONE);
                break;
            case 1:
                this.lastModifiedTextView.setText(context.getText(R.string.uploading));
                this.progressBar.setVisibility(View.GONE);
                this.circleProgressView.setVisibility(View.VISIBLE);
                // The circle shows the upload percentage; downloading below reuses it with the
                // download percentage.
                this.circleProgressView.setProgress(this.convertedFile.getUploadPercentage());
                break;
            case 2:
                this.progressBar.setVisibility(View.VISIBLE);
                this.circleProgressView.setVisibility(View.GONE);
                this.lastModifiedTextView.setText(context.getText(R.string.converting));
                break;
            case 3:
                this.lastModifiedTextView.setText(context.getText(R.string.downloading));
                this.progressBar.setVisibility(View.GONE);
                this.circleProgressView.setVisibility(View.VISIBLE);
                this.circleProgressView.setProgress(this.convertedFile.getDownloadPercentage());
                break;
            // Completed sets only the text and leaves both progress widgets as they were.
            case 4:
                // A new formatter is made on each bind; it uses the default locale and the device
                // time zone and gives year-month-day followed by hours:minutes on a 24-hour clock.
                String time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(this.convertedFile.getLastModified());
                // Joins time and size as "<time> - <size>", with the byte count shortened by
                // Formatter to units such as KB or MB.
                String description = time + " - " + Formatter.formatShortFileSize(context, this.convertedFile.getOutputFileSize());
                this.lastModifiedTextView.setText(description);
                break;
        }
        // Runs after the switch, so a missing output file replaces any status text, even for a
        // completed file, and turns it red; a null output file skips this check.
        if (this.convertedFile.getOutputFile() != null && !this.convertedFile.getOutputFile().exists()) {
            this.lastModifiedTextView.setText(context.getString(R.string.file_not_found));
            this.lastModifiedTextView.setTextColor(ContextCompat.getColor(context, R.color.red));
        }
        // Set on every bind so that a tap reports the file now shown; the lambda reads the field
        // at tap time.
        this.itemView.setOnClickListener((View view) -> homeView.clickConvertedFile(this.convertedFile));
    }
}
