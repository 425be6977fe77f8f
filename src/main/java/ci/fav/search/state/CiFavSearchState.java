package ci.fav.search.state;

/**
 * Observable model：搜索状态
 */

public class CiFavSearchState extends androidx.databinding.BaseObservable {
    /**
     * 需要刷新标记
     * */
    public boolean needsRefresh = true;

}
