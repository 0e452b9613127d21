// Stand-in for tess-two's TessBaseAPI (Tesseract for Android), whose native code does not load
// here: each call goes on through JNA to the machine's libtesseract (Debian's libtesseract5).
package com.googlecode.tesseract.android;

import android.graphics.Rect;

import com.googlecode.leptonica.android.Pixa;
import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.IntByReference;

import java.util.ArrayList;

public class TessBaseAPI {
    public static final String VAR_CHAR_WHITELIST = "tessedit_char_whitelist";
    public static final String VAR_CHAR_BLACKLIST = "tessedit_char_blacklist";

    interface Tesseract extends Library {
        Tesseract LIB = Native.load("tesseract", Tesseract.class);
        Pointer TessBaseAPICreate();
        int TessBaseAPIInit3(Pointer api, String datapath, String language);
        int TessBaseAPISetVariable(Pointer api, String name, String value);
        void TessBaseAPISetImage(Pointer api, byte[] data, int width, int height, int bytesPerPixel, int bytesPerLine);
        Pointer TessBaseAPIGetUTF8Text(Pointer api);
        void TessDeleteText(Pointer text);
        Pointer TessBaseAPIGetIterator(Pointer api);
        Pointer TessResultIteratorGetPageIterator(Pointer iterator);
        int TessPageIteratorBoundingBox(Pointer iterator, int level, IntByReference left, IntByReference top,
                IntByReference right, IntByReference bottom);
        int TessPageIteratorNext(Pointer iterator, int level);
        void TessResultIteratorDelete(Pointer iterator);
        void TessBaseAPIEnd(Pointer api);
        void TessBaseAPIDelete(Pointer api);
    }

    private final Pointer api = Tesseract.LIB.TessBaseAPICreate();

    /** A null datapath lets Tesseract use its own installed language data. */
    public boolean init(String datapath, String language) {
        // Here a null datapath goes straight to Tesseract, whereas tess-two's init throws
        // IllegalArgumentException for a null path and first checks for a tessdata folder.
        return Tesseract.LIB.TessBaseAPIInit3(api, datapath, language) == 0;
    }

    public boolean setVariable(String var, String value) {
        return Tesseract.LIB.TessBaseAPISetVariable(api, var, value) != 0;
    }

    public void setImage(byte[] imagedata, int width, int height, int bpp, int bpl) {
        Tesseract.LIB.TessBaseAPISetImage(api, imagedata, width, height, bpp, bpl);
    }

    public String getUTF8Text() {
        Pointer text = Tesseract.LIB.TessBaseAPIGetUTF8Text(api);
        // The text comes back untrimmed, unlike tess-two, which trims the recognised text before
        // returning it.
        String result = text.getString(0, "UTF-8");
        Tesseract.LIB.TessDeleteText(text);
        return result;
    }

    /** The text-line boxes of the last recognition. */
    public Pixa getTextlines() {
        return boxes(2);
    }

    /** The word boxes of the last recognition. */
    public Pixa getWords() {
        return boxes(3);
    }

    private Pixa boxes(int level) {
        ArrayList<Rect> rects = new ArrayList<>();
        Pointer results = Tesseract.LIB.TessBaseAPIGetIterator(api);
        if (results != null) {
            Pointer page = Tesseract.LIB.TessResultIteratorGetPageIterator(results);
            IntByReference l = new IntByReference(), t = new IntByReference(), r = new IntByReference(), b = new IntByReference();
            do {
                if (Tesseract.LIB.TessPageIteratorBoundingBox(page, level, l, t, r, b) != 0) {
                    rects.add(new Rect(l.getValue(), t.getValue(), r.getValue(), b.getValue()));
                }
            } while (Tesseract.LIB.TessPageIteratorNext(page, level) != 0);
            Tesseract.LIB.TessResultIteratorDelete(results);
        }
        return new Pixa(rects);
    }

    public void end() {
        Tesseract.LIB.TessBaseAPIEnd(api);
        Tesseract.LIB.TessBaseAPIDelete(api);
    }
}
