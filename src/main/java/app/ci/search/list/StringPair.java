/*
 * Mutable holder for two strings, stored as first and second.
 */
package app.ci.search.list;

/**
 * 包含两个字符串的 Pair
 */
public class StringPair {
    public StringPair(String t, String s) {
        this.first = t;
        this.second = s;
    }

    public String first;

    public String second;
}
