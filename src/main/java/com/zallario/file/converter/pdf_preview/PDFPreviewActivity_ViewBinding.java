/*
 * Looks up pdfView once, when constructed, and keeps the activity only until unbind. unbind drops
 * the target before clearing the field, so a second unbind finds null and throws instead of
 * clearing twice.
 */
package com.zallario.file.converter.pdf_preview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.zallario.file.converter.R;

/**
 * Butter Knife binding for PDFPreviewActivity: fills pdfView on construction and clears it on
 * unbind.
 */
public class PDFPreviewActivity_ViewBinding implements Unbinder {
  private PDFPreviewActivity target;

  @UiThread
  public PDFPreviewActivity_ViewBinding(PDFPreviewActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PDFPreviewActivity_ViewBinding(PDFPreviewActivity target, View source) {
    this.target = target;

    // Butter Knife throws IllegalStateException naming field 'pdfView' if the source has no view
    // with this id or the view is not a PDFView.
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PDFPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfView = null;
  }
}
