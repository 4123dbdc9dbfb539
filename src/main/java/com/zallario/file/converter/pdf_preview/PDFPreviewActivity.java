/*
 * Shows a PDF file whose path arrives in the launching Intent. startPDFPreviewActivity packs the
 * path into an Intent. onCreate inflates the layout, binds pdfView, and reads the path and a
 * "page" int back out. readFile then sets pdfView up to load that file at that page.
 */
package com.zallario.file.converter.pdf_preview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.zallario.file.converter.R;

import java.io.File;

public class PDFPreviewActivity extends AppCompatActivity {
    public static String EXTRA_PDF_PATH;
    public static String EXTRA_PDF_NAME;

    @BindView(R.id.pdfView)
    PDFView pdfView;

    private String pdfPath;
    private String pdfName;

    /**
     * Sets only the path extra. A preview started this way therefore opens at page 0, because
     * onCreate falls back to 0 when "page" is absent.
     */
    public static void startPDFPreviewActivity(Activity activity,
                                               String path) {
        Intent intent = new Intent(activity, PDFPreviewActivity.class);

        intent.putExtra(EXTRA_PDF_PATH, path);

        activity.startActivity(intent);
    }

    /**
     * Makes the toolbar Up action act like the Back button.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();

        return false;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pdf_preview);

        // Must follow setContentView so pdfView is found in the inflated layout. It must also come
        // before readFile, which uses pdfView.
        ButterKnife.bind(this);

        Intent intent = getIntent();

        pdfPath = intent.getStringExtra(EXTRA_PDF_PATH);

        readFile(intent.getIntExtra("page", 0));
    }

    private void readFile(int page) {
        // A null path, as when the extra is absent, loads nothing and leaves the view blank.
        if (pdfPath != null) {
            pdfView.fromFile(new File(pdfPath))
                    .enableSwipe(true)
                    .swipeHorizontal(false)
                    .enableDoubletap(true)
                    .defaultPage(page)
                    .spacing(4) // in dp
                    .enableAnnotationRendering(true) // render annotations (such as comments, colors or forms)
                    .enableAntialiasing(true)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .load();
        }
    }
}
