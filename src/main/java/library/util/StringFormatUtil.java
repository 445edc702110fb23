/*
 * Rewrites period codes found inside a string into fixed display text, using chained literal
 * replacements.
 */
package library.util;

/**
 * 字符串格式化工具类
 */

public class StringFormatUtil {

    /**
     * 考期英文参数转中文
     *
     * @param period 英文
     * @return 中文
     */
    public static String formatPriod(String period) {
        // Each code is matched in both upper and lower case, and every occurrence anywhere in the
        // string is replaced. For example, "2019Q1" keeps "2019" and swaps only "Q1", while text
        // without codes comes back unchanged. A null period throws NullPointerException.
        return period.replace("Q1", "\u7b2c\u4e00\u5b63\u5ea6").replace("q1", "\u7b2c\u4e00\u5b63\u5ea6")
                .replace("Q2", "\u7b2c\u4e8c\u5b63\u5ea6").replace("q2", "\u7b2c\u4e8c\u5b63\u5ea6")
                .replace("Q3", "\u7b2c\u4e09\u5b63\u5ea6").replace("q3", "\u7b2c\u4e09\u5b63\u5ea6")
                .replace("Q4", "\u7b2c\u56db\u5b63\u5ea6").replace("q4", "\u7b2c\u56db\u5b63\u5ea6")
                .replace("Y0", "\u5168\u5e74").replace("y0", "\u5168\u5e74")
                .replace("Y1", "\u4e0a\u534a\u5e74").replace("y1", "\u4e0a\u534a\u5e74")
                .replace("Y2", "\u4e0b\u534a\u5e74").replace("y2", "\u4e0b\u534a\u5e74");
    }
}
