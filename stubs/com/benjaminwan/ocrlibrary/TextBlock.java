// Stand-in for com.benjaminwan.ocrlibrary.TextBlock (OcrLibrary, native OCR; not on Maven Central):
// one recognised line of text.
package com.benjaminwan.ocrlibrary;

public class TextBlock {
    private final String text;

    public TextBlock(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
