/*
 * Binds one row of the converted-files list: an icon chosen by extension, the file name, its
 * last-modified time, and a progress area whose look depends on the ConvertedFile's status text. A
 * row being canceled shows only a spinner and a message. A running row shows its state, its
 * percentage and a cancel card that calls mainBehaviourView.cancelProgress. A finished row hides
 * all of these, and a tap on the whole row calls mainBehaviourView.clickConvertedFile. The view
 * fields are filled once in the constructor, so bind can run any number of times as RecyclerView
 * reuses the row.
 */
package com.zallario.file.converter.main_behaviour.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallario.file.converter.ConvertedFile;
import com.zallario.file.converter.R;
import com.zallario.file.converter.main_behaviour.MainBehaviourView;

import java.io.File;
import java.text.SimpleDateFormat;

public class ConvertedFileViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.thumbnail_iv)
    ImageView thumbnailImageView;

    @BindView(R.id.file_name_tv)
    TextView fileNameTextView;

    @BindView(R.id.file_last_modified_tv)
    TextView lastModifiedTextView;

    @BindView(R.id.item_conversion_state)
    TextView tvConversionState;

    @BindView(R.id.item_conversion_percentage)
    TextView tvConversionPercentage;

    @BindView(R.id.item_conversion_progress)
    ProgressBar pBConversionProgress;

    @BindView(R.id.progress_cancel)
    CardView cVCancelConversion;

    @BindView(R.id.progress_block)
    RelativeLayout rLProgressBlock;

    @BindView(R.id.progress_canceling_bar)
    ProgressBar pBCancelConversion;

    @BindView(R.id.progress_canceling_message)
    TextView tVCancelMessage;

    /**
     * Receives the cancel and open clicks from this row. It is set once per holder, so it serves
     * every item later bound to the holder.
     */
    private MainBehaviourView mainBehaviourView;

    public ConvertedFileViewHolder(View view, MainBehaviourView mainBehaviourView) {
        super(view);
        // This must run before bind, which writes to the @BindView fields that this call fills.
        ButterKnife.bind(this, view);
        this.mainBehaviourView = mainBehaviourView;
    }

    public void bind(Context context, ConvertedFile convertedFile, int position) {
        File file = convertedFile.getFile();
        // Takes everything after the last dot, so "clip.final.mp4" gives "mp4". A name with no dot
        // yields the whole name, because lastIndexOf returns -1 and the substring starts at 0.
        String extension = file.getName().substring(file.getName().lastIndexOf(".") + 1);
        // Matching is case-sensitive, so "MP4" or "jpeg" matches no case. No icon is set then, and
        // the image view keeps what it showed before.
        switch (extension)
        {
            case "aac":
                thumbnailImageView.setImageResource(R.drawable.ic_aac);
                break;
            case "avi":
                thumbnailImageView.setImageResource(R.drawable.ic_avi);
                break;
            case "azw":
                thumbnailImageView.setImageResource(R.drawable.ic_azw);
                break;
            case "azw3":
                thumbnailImageView.setImageResource(R.drawable.ic_azw3);
                break;
            case "bmp":
                thumbnailImageView.setImageResource(R.drawable.ic_bmp);
                break;
            case "cbr":
                thumbnailImageView.setImageResource(R.drawable.ic_cbr);
                break;
            case "cbz":
                thumbnailImageView.setImageResource(R.drawable.ic_cbz);
                break;
            // Fall-through cases share an icon: doc and docx both show the Word icon, as ppt/pptx
            // and xls/xlsx do below.
            case "docx":
            case "doc":
                thumbnailImageView.setImageResource(R.drawable.ic_word);
                break;
            case "epub":
                thumbnailImageView.setImageResource(R.drawable.ic_epub);
                break;
            case "flac":
                thumbnailImageView.setImageResource(R.drawable.ic_flac);
                break;
            case "flv":
                thumbnailImageView.setImageResource(R.drawable.ic_flv);
                break;
            case "gif":
                thumbnailImageView.setImageResource(R.drawable.ic_gif);
                break;
            case "html":
                thumbnailImageView.setImageResource(R.drawable.ic_html);
                break;
            case "iso":
                thumbnailImageView.setImageResource(R.drawable.ic_iso);
                break;
            case "jar":
                thumbnailImageView.setImageResource(R.drawable.ic_jar);
                break;
            case "jpg":
                thumbnailImageView.setImageResource(R.drawable.ic_jpg);
                break;
            case "m4a":
                thumbnailImageView.setImageResource(R.drawable.ic_m4a);
                break;
            case "mobi":
                thumbnailImageView.setImageResource(R.drawable.ic_mobi);
                break;
            case "mp3":
                thumbnailImageView.setImageResource(R.drawable.ic_mp3);
                break;
            case "mp4":
                thumbnailImageView.setImageResource(R.drawable.ic_mp4);
                break;
            case "mpg":
                thumbnailImageView.setImageResource(R.drawable.ic_mpg);
                break;
            case "odt":
                thumbnailImageView.setImageResource(R.drawable.ic_odt);
                break;
            case "ogg":
                thumbnailImageView.setImageResource(R.drawable.ic_ogg);
                break;
            case "pdf":
                thumbnailImageView.setImageResource(R.drawable.ic_pdf);
                break;
            case "png":
                thumbnailImageView.setImageResource(R.drawable.ic_png);
                break;
            case "pptx":
            case "ppt":
                thumbnailImageView.setImageResource(R.drawable.ic_ppt);
                break;
            case "rar":
                thumbnailImageView.setImageResource(R.drawable.ic_rar);
                break;
            case "rtf":
                thumbnailImageView.setImageResource(R.drawable.ic_rtf);
                break;
            case "tar":
                thumbnailImageView.setImageResource(R.drawable.ic_tar);
                break;
            case "txt":
                thumbnailImageView.setImageResource(R.drawable.ic_txt);
                break;
            case "wav":
                thumbnailImageView.setImageResource(R.drawable.ic_wav);
                break;
            case "wma":
                thumbnailImageView.setImageResource(R.drawable.ic_wma);
                break;
            case "wmv":
                thumbnailImageView.setImageResource(R.drawable.ic_wmv);
                break;
            case "xlsx":
            case "xls":
                thumbnailImageView.setImageResource(R.drawable.ic_excel);
                break;
            case "zip":
                thumbnailImageView.setImageResource(R.drawable.ic_zip);
                break;
            case "7z":
                thumbnailImageView.setImageResource(R.drawable.ic_7z);
                break;
        }

        fileNameTextView.setText(file.getName());

        // Formats in the default locale and time zone. File.lastModified returns 0 for a missing
        // file, which prints as the epoch in that zone.
        String formatString = "dd/MM/yyyy HH:mm:ss";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formatString);
        String dateString = simpleDateFormat.format(file.lastModified());
        // The colour is set on each bind, so the date always shows in the normal text colour.
        lastModifiedTextView.setTextColor(ContextCompat.getColor(context, android.R.color.tertiary_text_dark));
        lastModifiedTextView.setText(dateString);

        // Statuses are compared as exact strings, so getStatus must return exactly these texts. A
        // null status throws here. While canceling, only the spinner and message are shown. The
        // open listener a reused row kept is cleared first; only finished rows set a new one.
        itemView.setOnClickListener(null);
        if (convertedFile.getStatus().equals("STATUS ON CANCELING")){
            // With the cancel card hidden and the item listener cleared above, the row has no
            // click target while canceling.
            cVCancelConversion.setVisibility(View.GONE);
            rLProgressBlock.setVisibility(View.GONE);
            pBCancelConversion.setVisibility(View.VISIBLE);
            tVCancelMessage.setVisibility(View.VISIBLE);
        } else if (!convertedFile.getStatus().equals("STATUS FINISHED")) {
            rLProgressBlock.setVisibility(View.VISIBLE);
            cVCancelConversion.setVisibility(View.VISIBLE);
            pBCancelConversion.setVisibility(View.GONE);
            tVCancelMessage.setVisibility(View.GONE);
            // ProgressBar clamps the value to its range, but the label below shows the raw number,
            // so 42 reads "42%".
            pBConversionProgress.setProgress(convertedFile.getPercentage());
            tvConversionState.setText(convertedFile.getState());
            tvConversionPercentage.setText(String.valueOf(convertedFile.getPercentage()).concat("%"));
            // A new lambda replaces the previous card listener on each bind. It passes no row
            // data.
            cVCancelConversion.setOnClickListener(v -> mainBehaviourView.cancelProgress());
        } else if (convertedFile.getStatus().equals("STATUS FINISHED")) {
            // Finished rows hide every progress control, leaving only the icon, name and date.
            rLProgressBlock.setVisibility(View.GONE);
            cVCancelConversion.setVisibility(View.GONE);
            pBCancelConversion.setVisibility(View.GONE);
            tVCancelMessage.setVisibility(View.GONE);
            // The lambda captures file and position as they were passed to this bind, so a tap
            // reports the values from the row's most recent binding.
            itemView.setOnClickListener(v -> mainBehaviourView.clickConvertedFile(file, position));
        }
    }
}
