// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer): what PDFView tells its page indicator.
package com.github.barteksc.pdfviewer.scroll;

import com.github.barteksc.pdfviewer.PDFView;

public interface ScrollHandle {
    void setupLayout(PDFView pdfView);

    void setPageNum(int pageNum);
}
