/*
 * Header row that holds the result-count caption shown above search results, or a caption supplied
 * by the caller.
 */
package app.search.result;

import app.util2.CommonUtils;

public class SearchResultHeader extends SearchResultItem {
    public String text;

    /**
     * null gives "共找到 0 条结果", 250 gives "共找到 250 条结果", and any count of 10000 or more shows as
     * "10000+".
     */
    public final String formatCount(Integer totalCount) {
        String countStr = "0";
        if (totalCount != null) {
            if (totalCount >= 10000) {
                countStr = "10000+";
            }
            else {
                countStr = totalCount.toString();
            }
        }
        return "共找到 " + countStr + " 条结果";
    }

    public SearchResultHeader(Integer totalCount) {
        this.text =formatCount(totalCount);
    }

    /**
     * A blank text falls back to the formatted count.
     */
    public SearchResultHeader(Integer totalCount, String text) {
        if (CommonUtils.isBlank(text)) {
            this.text = this.formatCount(totalCount);
        }
        else {
            this.text = text;
        }
    }
}
