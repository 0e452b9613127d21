// Stand-in for tess-two's Pixa (Leptonica for Android): here only the boxes that TessBaseAPI read.
package com.googlecode.leptonica.android;

import android.graphics.Rect;

import java.util.ArrayList;

public class Pixa {
    private final ArrayList<Rect> boxes;

    public Pixa(ArrayList<Rect> boxes) {
        this.boxes = boxes;
    }

    public ArrayList<Rect> getBoxRects() {
        return boxes;
    }
}
