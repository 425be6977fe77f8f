/*
 * Footer row that ends the search result list; state holds one of three load-state constants and
 * starts at has-more.
 */
package app.ci.search.list;

/**
 * 搜词列表的 footer
 */
public class CiSearchFooter extends CiSearchRow {

    public static final int FOOTER_STATE_IS_LOADING = 2;
    public static final int FOOTER_STATE_HAS_MORE = 1;
    public static final int FOOTER_STATE_NO_MORE = 3;

    public int state = FOOTER_STATE_HAS_MORE;
}
