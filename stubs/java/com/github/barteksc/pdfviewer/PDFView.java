// Stand-in for AndroidPdfViewer's PDFView (com.github.barteksc.pdfviewer): the served viewer needs native pdfium,
// which this host cannot load. This one shows the pages in a scrolling list, each rendered by the PDFBox-based
// PdfiumCore stand-in when it comes into view (a page that cannot be rendered shows a numbered blank page).
// Swipe, double-tap zoom, annotation and antialiasing settings are accepted and not used.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.scroll.ScrollHandle;
import com.github.barteksc.pdfviewer.source.UriSource;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.File;
import java.io.IOException;

public class PDFView extends FrameLayout {
    private static final String TAG = "PDFView";

    private final PdfiumCore pdfiumCore;
    private final RecyclerView pages;
    private final LinearLayoutManager layoutManager;
    private PdfDocument document;
    private int pageCount;
    private int spacingPx;
    private ScrollHandle scrollHandle;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
        pdfiumCore = new PdfiumCore(context);
        pages = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context);
        pages.setLayoutManager(layoutManager);
        pages.setAdapter(new PageAdapter());
        pages.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                updateScrollHandle();
            }
        });
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Configurator fromFile(File file) {
        return new Configurator(new UriSource(Uri.fromFile(file)));
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getCurrentPage() {
        return Math.max(layoutManager.findFirstVisibleItemPosition(), 0);
    }

    public void recycle() {
        if (document != null) {
            pdfiumCore.closeDocument(document);
            document = null;
        }
        pageCount = 0;
    }

    @Override
    protected void onDetachedFromWindow() {
        recycle();
        super.onDetachedFromWindow();
    }

    private void load(Configurator configurator) {
        recycle();
        try {
            // Opens the document synchronously on the calling thread, so the page count is set
            // when load() returns, whereas AndroidPdfViewer decodes in a background task and knows
            // the count only once loading completes.
            document = configurator.source.createDocument(getContext(), pdfiumCore, null);
            pageCount = pdfiumCore.getPageCount(document);
        } catch (IOException e) {
            // A failed open is only logged and leaves zero pages; this Configurator has no onError
            // listener to report it, unlike PDFView's.
            Log.e(TAG, "Cannot open the document", e);
        }
        spacingPx = Math.round(configurator.spacing * getResources().getDisplayMetrics().density);
        layoutManager.setOrientation(configurator.swipeHorizontal ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL);
        if (configurator.scrollHandle != null && scrollHandle == null) {
            scrollHandle = configurator.scrollHandle;
            scrollHandle.setupLayout(this);
        }
        pages.getAdapter().notifyDataSetChanged();
        if (configurator.defaultPage > 0 && configurator.defaultPage < pageCount) {
            pages.scrollToPosition(configurator.defaultPage);
        }
        updateScrollHandle();
    }

    private void updateScrollHandle() {
        if (scrollHandle != null) {
            scrollHandle.setPageNum(getCurrentPage() + 1);
        }
    }

    private class PageAdapter extends RecyclerView.Adapter<PageHolder> {
        @NonNull
        @Override
        public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PageHolder(getContext());
        }

        @Override
        public void onBindViewHolder(@NonNull PageHolder holder, int position) {
            holder.bind(position);
        }

        @Override
        public int getItemCount() {
            return pageCount;
        }
    }

    private class PageHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView label;

        PageHolder(Context context) {
            super(new FrameLayout(context));
            FrameLayout frame = (FrameLayout) itemView;
            image = new ImageView(context);
            image.setBackgroundColor(Color.WHITE);
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            label = new TextView(context);
            label.setTextColor(Color.DKGRAY);
            frame.addView(image);
            frame.addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }

        void bind(int pageIndex) {
            int width = pages.getWidth() > 0 ? pages.getWidth() : getResources().getDisplayMetrics().widthPixels;
            // Each page is rendered whole, at most 1080 wide, into one bitmap while the row is
            // bound on the UI thread, whereas PDFView renders page parts on a background thread.
            width = Math.max(1, Math.min(width, 1080));
            float pageWidth = Math.max(1, pdfiumCore.getPageWidthPoint(document, pageIndex));
            int height = Math.max(1, Math.round(width * pdfiumCore.getPageHeightPoint(document, pageIndex) / pageWidth));
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(width, height);
            params.setMargins(0, spacingPx / 2, 0, spacingPx / 2);
            itemView.setLayoutParams(params);
            image.setLayoutParams(new LayoutParams(width, height));
            Bitmap bitmap = null;
            try {
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                pdfiumCore.renderPageBitmap(document, bitmap, pageIndex, 0, 0, width, height);
            } catch (IOException | RuntimeException | LinkageError e) {
                Log.w(TAG, "Page " + (pageIndex + 1) + " could not be rendered", e);
                bitmap = null;
            }
            image.setImageBitmap(bitmap);
            label.setText(bitmap == null ? String.valueOf(pageIndex + 1) : "");
        }
    }

    public class Configurator {
        private final UriSource source;
        private boolean swipeHorizontal;
        private int defaultPage;
        private int spacing;
        private ScrollHandle scrollHandle;

        private Configurator(UriSource source) {
            this.source = source;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            this.swipeHorizontal = swipeHorizontal;
            return this;
        }

        public Configurator enableDoubletap(boolean enableDoubletap) {
            return this;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        /** Space between pages, in dp. */
        public Configurator spacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        public Configurator enableAntialiasing(boolean antialiasing) {
            return this;
        }

        public Configurator scrollHandle(ScrollHandle scrollHandle) {
            this.scrollHandle = scrollHandle;
            return this;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }
}
