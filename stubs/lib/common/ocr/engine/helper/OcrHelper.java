// Stand-in for lib.common.ocr.engine.helper.OcrHelper (wrapper of the native OCR engine, which
// cannot be had here). It hands the input bitmap to Debian's tesseract (packages tesseract-ocr and
// tesseract-ocr-chi-sim): the bitmap is written as a temporary PNG, `tesseract <png> stdout -l
// chi_sim --psm 6` reads it as one block of text (what the camera's frame holds), and each
// non-empty line of its output is one TextBlock. Like the engine before it draws its boxes, it
// copies the input into the output bitmap.
package lib.common.ocr.engine.helper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.benjaminwan.ocrlibrary.OcrResult;
import com.benjaminwan.ocrlibrary.TextBlock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public final class OcrHelper {
    private OcrHelper() {
    }

    public static OcrResult detect(Bitmap input, Bitmap output, int maxSideLen) {
        ArrayList<TextBlock> blocks = new ArrayList<TextBlock>();
        if (input == null) {
            return new OcrResult(blocks);
        }
        if (output != null && output.isMutable()) {
            new Canvas(output).drawBitmap(input, null, new Rect(0, 0, output.getWidth(), output.getHeight()), null);
        }
        File png = null;
        try {
            png = File.createTempFile("ocr", ".png");
            try (OutputStream out = new FileOutputStream(png)) {
                input.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Process tesseract = new ProcessBuilder("tesseract", png.getPath(), "stdout", "-l", "chi_sim", "--psm", "6")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String text = new String(tesseract.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            tesseract.waitFor();
            for (String line : text.split("\n")) {
                if (!line.trim().isEmpty()) {
                    blocks.add(new TextBlock(line.trim()));
                }
            }
        } catch (IOException e) {
            // no tesseract on this machine: nothing is recognised
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            if (png != null) {
                png.delete();
            }
        }
        return new OcrResult(blocks);
    }
}
