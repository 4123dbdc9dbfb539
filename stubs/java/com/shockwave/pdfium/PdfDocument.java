// Stand-in for PdfiumAndroid (com.shockwave.pdfium): an open PDF document, here held by PDFBox (pure Java) since
// the native pdfium library cannot be loaded on this host.
package com.shockwave.pdfium;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;

public class PdfDocument {
    final PDDocument document;
    PDFRenderer renderer;

    PdfDocument(PDDocument document) {
        this.document = document;
    }
}
