package app.search.result;

/**
 * State starts as IDLE and is switched by SearchResultViewModel.setLoadingMore; after the last page
 * IxneRiaStopLoading sets 3 (no more).
 */
public class SearchResultFooter extends SearchResultItem {
    public int state = STATE_IDLE;

    public static final int STATE_IDLE = 1;
    public static final int STATE_LOADING = 2;
}
