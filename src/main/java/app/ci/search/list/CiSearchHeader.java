/*
 * Header row of the search result list, carrying a result count that may be null.
 */
package app.ci.search.list;

/**
 * 搜词列表 header
 */
public class CiSearchHeader extends CiSearchRow {
    public Integer count;

    public CiSearchHeader(Integer count) {
        this.count = count;
    }
}
