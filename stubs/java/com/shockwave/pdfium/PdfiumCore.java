// Stand-in for PdfiumAndroid (com.shockwave.pdfium): opens documents, counts and renders pages through PDFBox
// (pure Java) since the native pdfium library cannot be loaded on this host.
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.ImageType;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.awt.image.BufferedImage;
import java.io.IOException;

public class PdfiumCore {

    public PdfiumCore(Context context) {
    }

    public PdfDocument newDocument(byte[] data, String password) throws IOException {
        return new PdfDocument(password == null ? PDDocument.load(data) : PDDocument.load(data, password));
    }

    public int getPageCount(PdfDocument doc) {
        return doc.document.getNumberOfPages();
    }

    /** Page width in points, as displayed (rotation applied). */
    public int getPageWidthPoint(PdfDocument doc, int pageIndex) {
        return (int) pageSize(doc, pageIndex)[0];
    }

    /** Page height in points, as displayed (rotation applied). */
    public int getPageHeightPoint(PdfDocument doc, int pageIndex) {
        return (int) pageSize(doc, pageIndex)[1];
    }

    private float[] pageSize(PdfDocument doc, int pageIndex) {
        PDPage page = doc.document.getPage(pageIndex);
        PDRectangle box = page.getCropBox();
        boolean turned = page.getRotation() % 180 != 0;
        return turned ? new float[]{box.getHeight(), box.getWidth()} : new float[]{box.getWidth(), box.getHeight()};
    }

    /** Draws the page scaled to drawSizeX x drawSizeY at (startX, startY) of the bitmap. */
    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex,
                                 int startX, int startY, int drawSizeX, int drawSizeY) throws IOException {
        if (doc.renderer == null) {
            doc.renderer = new PDFRenderer(doc.document);
        }
        float scale = drawSizeX / pageSize(doc, pageIndex)[0];
        BufferedImage image = doc.renderer.renderImage(pageIndex, scale, ImageType.RGB);
        int width = Math.min(Math.min(image.getWidth(), drawSizeX), bitmap.getWidth() - startX);
        int height = Math.min(Math.min(image.getHeight(), drawSizeY), bitmap.getHeight() - startY);
        if (width <= 0 || height <= 0) {
            return;
        }
        int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
        bitmap.setPixels(pixels, 0, width, startX, startY, width, height);
    }

    public void closeDocument(PdfDocument doc) {
        try {
            doc.document.close();
        } catch (IOException ignored) {
            // Nothing left to release.
        }
    }
}
