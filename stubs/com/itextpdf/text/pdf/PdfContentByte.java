// Small replacement of com.itextpdf.text.pdf (iText 5, AGPL, not used here): wraps OpenPDF's
// content byte.
package com.itextpdf.text.pdf;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Rectangle;

public class PdfContentByte {
    private final com.lowagie.text.pdf.PdfContentByte cb;

    /**
     * Takes OpenPDF's content byte, where iText's constructor takes a PdfWriter.
     */
    PdfContentByte(com.lowagie.text.pdf.PdfContentByte cb) {
        this.cb = cb;
    }

    public void setColorFill(BaseColor color) {
        cb.setColorFill(color);
    }

    public void rectangle(float x, float y, float w, float h) {
        cb.rectangle(x, y, w, h);
    }

    public void rectangle(Rectangle rectangle) {
        cb.rectangle(rectangle);
    }

    public void fill() {
        cb.fill();
    }
}
