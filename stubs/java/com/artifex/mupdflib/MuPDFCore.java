/*
 * Stand-in for the local MuPDF library: an open PDF document, read and rendered with the
 * platform PdfRenderer. The constructor throws when the file cannot be opened as a PDF.
 */
package com.artifex.mupdflib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.File;

public class MuPDFCore {
    private final PdfRenderer renderer;

    public MuPDFCore(Context context, String path) throws Exception {
        ParcelFileDescriptor file = ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
        try {
            renderer = new PdfRenderer(file);
        } catch (Throwable t) {
            // Not a PDF, or no PdfRenderer on this system (before Android 5.0).
            file.close();
            throw new Exception("Cannot open " + path + " as a PDF", t);
        }
    }

    public int countPages() {
        return renderer.getPageCount();
    }

    /**
     * Page index drawn on white, width pixels wide, keeping its proportions.
     */
    synchronized Bitmap renderPage(int index, int width) {
        PdfRenderer.Page page = renderer.openPage(index);
        try {
            int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            return bitmap;
        } finally {
            page.close();
        }
    }

    /** Closes the document. */
    public synchronized void onDestroy() {
        renderer.close();
    }
}
