/*
 * Writes a bitmap as a one-page PDF. createPdf opens an iText Document on a file stream, registers
 * Background so each finished page gets a white fill and a border, then scales and centres the
 * image on the page. The bitmap is recycled after it is added, so callers must not use it
 * afterwards.
 */
package com.jalletia.phoster.utils;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.CloseUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.FileOutputStream;

public class PdfUtil {

    public static class Background extends PdfPageEventHelper {
        @Override
        public void onEndPage(PdfWriter writer, Document document) {
            // The under-content layer lies beneath the page content, so the white fill becomes the
            // background without covering the image.
            PdfContentByte cb = writer.getDirectContentUnder();
            Rectangle rect = document.getPageSize();
            cb.setColorFill(BaseColor.WHITE);
            cb.rectangle(rect.getLeft(),
                    rect.getBottom(),
                    rect.getWidth(),
                    rect.getHeight());
            cb.fill();

            // The border rectangle goes on the normal content layer, above the image.
            cb = writer.getDirectContent();
            rect = document.getPageSize();
            rect.setBorder(Rectangle.BOX);
            rect.setBorderWidth(0);
            rect.setBorderColor(new BaseColor(120, 120, 120));
            rect.setUseVariableBorders(true);
            cb.rectangle(rect);
        }
    }


    /**
     * 以bitmap形式创建pdf文件
     *
     * @param bitmap   要导入pdf的bitmap
     * @param filePath pdf文件路径
     * @return boolean
     */
    public static boolean createPdf(Bitmap bitmap, String filePath) {

        Document document;
        FileOutputStream fileOutputStream = null;
        try {
            //1-创建Document对象
            document = new Document();
            //2-指定文件路径
            fileOutputStream = new FileOutputStream(filePath);
            PdfWriter pdfWriter = PdfWriter.getInstance(document, fileOutputStream);
            //3-给文档设置一个Page事件的类，进行一些操作，如填充背景等
            pdfWriter.setPageEvent(new PdfUtil.Background());
            document.open();
            document.newPage();
            //具体的内容操作，如添加图片或文字
            Image image = null;
            if (bitmap != null && !bitmap.isRecycled()) {
                image = Image.getInstance(ImageUtils.bitmap2Bytes(bitmap));
            }
            //图片大小比例调整
            image.scaleToFit(PageSize.A4.getWidth(), PageSize.A4.getHeight());
            //居中显示，默认居左上角
            image.setAbsolutePosition((PageSize.A4.getWidth() - image.getScaledWidth()) / 2,
                    (PageSize.A4.getHeight() - image.getScaledHeight()) / 2);

            // The image is scaled with its aspect ratio kept and centred on A4, 595x842 points,
            // which is also the default Document page; e.g. a 1000x2000 bitmap scales by 0.421 to
            // about 421x842 and sits at x 87, y 0.
            document.add(image);

            if (bitmap != null && !bitmap.isRecycled()) {
                // Recycling frees the bitmap's pixels once its bytes are in the PDF image, before
                // the document is closed.
                bitmap.recycle();
            }
            // close writes the PDF to disk. Any earlier exception returns false, closes the file
            // and deletes it.
            document.close();

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            CloseUtils.closeIOQuietly(fileOutputStream);
            FileUtils.delete(filePath);
            return false;
        }
    }
}
