// Stand-in for lib.common.ocr.engine.helper.OcrHelper (wrapper of the native OCR engine, which
// cannot be had here). It copies the input into the output bitmap, as the engine does before
// drawing its boxes, and recognises no text.
package lib.common.ocr.engine.helper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.benjaminwan.ocrlibrary.OcrResult;
import com.benjaminwan.ocrlibrary.TextBlock;

import java.util.ArrayList;

public final class OcrHelper {
    private OcrHelper() {
    }

    public static OcrResult detect(Bitmap input, Bitmap output, int maxSideLen) {
        if (input != null && output != null && output.isMutable()) {
            new Canvas(output).drawBitmap(input, null, new Rect(0, 0, output.getWidth(), output.getHeight()), null);
        }
        return new OcrResult(new ArrayList<TextBlock>());
    }
}
