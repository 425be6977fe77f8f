// Stand-in for com.benjaminwan.ocrlibrary.OcrResult (OcrLibrary, native OCR): the recognised blocks.
package com.benjaminwan.ocrlibrary;

import java.util.ArrayList;

public class OcrResult {
    private final ArrayList<TextBlock> textBlocks;

    public OcrResult(ArrayList<TextBlock> textBlocks) {
        this.textBlocks = textBlocks != null ? textBlocks : new ArrayList<TextBlock>();
    }

    public ArrayList<TextBlock> getTextBlocks() {
        return textBlocks;
    }
}
