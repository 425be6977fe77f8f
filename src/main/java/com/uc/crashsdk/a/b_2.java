/*
 * Reads and writes files through a reversible byte encoding that adds two check bytes at the end,
 * and can gzip a file. The text reader decodes with a_4, gives null when the check fails, and
 * drops one trailing newline. The text writer encodes with the same key, so text written by one
 * method reads back through the other. The gzip method returns the path to use: the compressed
 * file's path on success, otherwise the path it was given.
 */
package com.uc.crashsdk.a;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.GZIPOutputStream;

public final class b_2 {

    /**
     * The encoders accept a key only if it has exactly eight entries.
     */
    private static final int[] a_4    = {
        0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
    };

    private static final int[] b  = {
        0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
    };

    private static final int[] c   = {
        0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
    };

    // ---- Public APIs ----

    public static String a(String filePath) {
        File inputFile = new File(filePath);
        if (!inputFile.exists()) {
            return null;
        }

        FileInputStream fis = null;
        try {
            fis = new FileInputStream(inputFile);
            // The buffer is sized from the file length cast to int.
            byte[] encoded = new byte[(int) inputFile.length()];
            fis.read(encoded);
            g_2.a(fis);
            fis = null;
            // decoded is null when the file is shorter than two bytes or its check bytes do not
            // match, and the method then returns null.
            byte[] decoded = a(encoded, a_4);
            if (decoded != null && decoded.length > 0) {
                // Example: decoded bytes "ab\n" give "ab", and only one trailing newline is
                // removed. The string uses the default charset, as getBytes does in the writer.
                if (decoded[decoded.length - 1] == '\n') {
                    return new String(decoded, 0, decoded.length - 1);
                } else {
                    return new String(decoded);
                }
            }
        } catch (Exception e) {
            g_2.a(e);
        } finally {
            g_2.a(fis);
        }
        return null;
    }

    public static boolean a(String filePath, String content) {
        FileOutputStream fos = null;
        try {
            File outputFile = new File(filePath);
            // Any existing file is deleted first. If the stream cannot be opened, the method
            // returns false without encoding.
            if (outputFile.exists()) {
                outputFile.delete();
            }
            fos = new FileOutputStream(outputFile);
        } catch (Throwable e) {
            g_2.a(e);
        }

        if (fos == null) {
            return false;
        }

        boolean success = false;
        // content must be non-null, because getBytes is called on it directly.
        byte[] encoded = b(content.getBytes(), a_4);
        if (encoded == null) {
            g_2.a(fos);
        } else {
            try {
                fos.write(encoded);
                success = true;
            } catch (Throwable e) {
                g_2.a(e);
            } finally {
                g_2.a(fos);
            }
        }
        return success;
    }

    public static String a(String filePath, String encExtension, boolean enable) {
        if (!enable) {
            return filePath;
        }
        // The original path comes back when compression is off, when g_2.a(filePath) is true, when
        // the file is missing or empty, or when it is over 3 * 1024 * 1024 = 3,145,728 bytes.
        if (g_2.a(filePath)) {
            return filePath;
        }

        File originalFile = new File(filePath);
        if (!originalFile.exists()) {
            return filePath;
        }
        if (originalFile.length() > 3 * 1024 * 1024) {
            return filePath;
        }

        byte[] fileBytes = g_2.e(originalFile);
        if (fileBytes == null || fileBytes.length <= 0) {
            return filePath;
        }

        boolean success = false;
        String outputPath = filePath;
        if (enable) {
            ByteArrayOutputStream bos = null;
            GZIPOutputStream gos = null;
            try {
                bos = new ByteArrayOutputStream();
                gos = new GZIPOutputStream(bos);
                gos.write(fileBytes);
                bos.flush();
            } catch (Throwable e) {
                g_2.a(e);
            } finally {
                g_2.a(bos);
                g_2.a(gos);
            }
            try {
                // The compressed bytes are read from bos after the finally block has run.
                fileBytes = bos.toByteArray();
                success = true;
            } catch (Throwable e) {
                g_2.a(e);
            }
            if (!success || fileBytes == null || fileBytes.length <= 0) {
                return filePath;
            }
            // Example: "crash.log" with ".gz" becomes "crash.log.gz".
            outputPath = filePath + encExtension;
        }

        if (success) {
            // The full output path is compared with the original's bare name. Only when they
            // match, as with a relative path and an empty extension, is the data written to a
            // ".tmp" file and renamed over the original. Otherwise it goes to the new path and the
            // original file remains.
            boolean isSameName = outputPath.equals(originalFile.getName());
            String writeTargetPath = outputPath;
            if (isSameName) {
                writeTargetPath = outputPath + ".tmp";
            }
            File writeTarget = new File(writeTargetPath);
            success = g_2.a(writeTarget, fileBytes);
            if (success) {
                if (isSameName) {
                    originalFile.delete();
                    writeTarget.renameTo(originalFile);
                }
            }
            if (success) {
                return outputPath;
            }
        }
        return filePath;
    }

    // ---- Internal algorithms ----

    // The last two bytes carry the XOR of all plain bytes, masked with the first two key bytes.
    private static byte[] a(byte[] data, int[] key) {
        // At least two bytes are needed for the check. Example: 5 input bytes decode to 3.
        if (data.length - 0 < 2 || key == null || key.length != 8) {
            return null;
        }
        int decodedLen = data.length - 2 - 0;
        byte[] result = null;
        byte xorDerived = 0;
        try {
            result = new byte[decodedLen];
            for (int i = 0; i < decodedLen; i++) {
                // Byte i uses key[i % 8], so the key repeats every eight bytes.
                result[i] = (byte) (data[i + 0] ^ key[i % 8]);
                xorDerived = (byte) (xorDerived ^ result[i]);
            }
            // Example: plain bytes 0x01, 0x02 and 0x04 give xorDerived 0x07, which is compared
            // against key[0] ^ 0x07 and key[1] ^ 0x07.
            if (data[decodedLen + 0] != (byte) ((key[0] ^ xorDerived) & 255)) {
                return null;
            }
            if (data[decodedLen + 1 + 0] != (byte) ((key[1] ^ xorDerived) & 255)) {
                return null;
            }
        } catch (Exception e) {
            // If an exception occurs, it goes to g_2.a and result is still returned.
            g_2.a(e);
        }
        return result;
    }

    private static byte[] b(byte[] data, int[] key) {
        if (data == null || key == null || key.length != 8) {
            return null;
        }
        // The output is always two bytes longer than the input, so empty input gives only the two
        // check bytes.
        int encodedLen = data.length + 2;
        byte[] result = null;
        byte xorDerived = 0;
        try {
            result = new byte[encodedLen];
            for (int i = 0; i < data.length; i++) {
                result[i] = (byte) (data[i] ^ key[i % 8]);
                // The check is taken over the plain bytes, matching the decoder, which XORs the
                // decoded bytes.
                xorDerived = (byte) (xorDerived ^ data[i]);
            }
            result[data.length] = (byte) (xorDerived ^ key[0]);
            result[data.length + 1] = (byte) (xorDerived ^ key[1]);
        } catch (Exception e) {
            g_2.a(e);
        }
        return result;
    }
}
