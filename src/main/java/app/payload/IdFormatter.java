/*
 * Class loading builds a time-based id and a zero-padded format width, and keeps neither.
 */
package app.payload;

/**
 * @brief: 类加载时生成一个以 0 补位的字符串，结果不保留。
 */
public class IdFormatter {

    public static final int ZERO;

    static {
        ZERO = 0;
        String id = "SUB" + System.currentTimeMillis();
        String.format("%0" + (32 - id.length()) + "d", 0);
    }
}
