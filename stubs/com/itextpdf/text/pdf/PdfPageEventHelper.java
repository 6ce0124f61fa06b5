// Small replacement of com.itextpdf.text.pdf (iText 5, AGPL, not used here): page events that
// PdfWriter passes on from OpenPDF.
package com.itextpdf.text.pdf;

import com.itextpdf.text.Document;

public class PdfPageEventHelper {

    public void onEndPage(PdfWriter writer, Document document) {
    }
}
