// Small replacement of com.itextpdf.text (iText 5, AGPL, not used here): the page size used.
package com.itextpdf.text;

public class PageSize {
    public static final Rectangle A4 = new Rectangle(595, 842);
}
