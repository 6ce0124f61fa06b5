// Small replacement of com.itextpdf.text (iText 5, AGPL, not used here): OpenPDF's Document, A4 by
// default.
package com.itextpdf.text;

public class Document extends com.lowagie.text.Document {

    public boolean add(Image image) throws com.lowagie.text.DocumentException {
        return super.add(image.image);
    }

    @Override
    public Rectangle getPageSize() {
        return new Rectangle(super.getPageSize());
    }
}
