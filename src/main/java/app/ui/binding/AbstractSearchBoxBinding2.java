/*
 * Base for the search history and suggestion page bindings: it keeps the binding of the included
 * search box in a final field and leaves setItem, which takes the page's PinYinPlayerBase, to
 * subclasses.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synotra.zucizaoju.widget.SearchHistoryView;

import app.ui.pinyin.player.PinYinPlayerBase;

/**
 * 搜索历史与搜索建议页面的 binding 基类，包含搜索框
 */

public abstract class AbstractSearchBoxBinding2 extends ViewDataBinding {
    public final AbstractSearchBoxBinding searchBox;
    public PinYinPlayerBase item;

    public AbstractSearchBoxBinding2(Object bindingComponent, View root, int localFieldCount
            , SearchHistoryView historyView
            , RecyclerView listViewForSearchSuggest
            , AbstractSearchBoxBinding searchBox
    ) {
        super(bindingComponent, root, localFieldCount);
        this.searchBox = searchBox;
    }
    /**
     * SearchHistoryBinding2 implements this by storing the item, registering it for change
     * callbacks and requesting a rebind.
     */
    public abstract void setItem(@Nullable PinYinPlayerBase item);

}
