/*
 * Base for the search page binding. It holds the drawer, result list, sort list and a nested
 * search box binding, plus three state objects that subclasses bind. The three abstract setters
 * receive those state objects, and the state fields start out null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.cat.filter.CatFilterViewModel;
import app.ci.search.list.CiSearchViewModel;
import app.ui.pinyin.player.PinYinPlayerBase;

public abstract class AbstractSearchPageBinding extends ViewDataBinding {
    public final DrawerLayout drawerLayout;
    public final RecyclerView resultList;
    /**
     * Nested binding for the included search box layout; SearchPageBinding passes invalidation,
     * pending checks, execution and the lifecycle owner on to it.
     */
    public final AbstractSearchBoxBinding searchBox;
    public final RecyclerView sortList;
    public PinYinPlayerBase searchState;
    public CiSearchViewModel sortState;
    public CatFilterViewModel filterState;

    public AbstractSearchPageBinding(Object bindingComponent, View root, int fieldCount,
                                     DrawerLayout drawerLayout,
                                     LinearLayout toolbarLayout,
                                     RecyclerView resultList,
                                     AbstractSearchBoxBinding searchBox,
                                     RecyclerView sortList,
                                     LinearLayout sortBarContainer) {
        super(bindingComponent, root, fieldCount);
        this.drawerLayout = drawerLayout;
        this.resultList = resultList;
        this.searchBox = searchBox;
        this.sortList = sortList;
    }

    public abstract void setSortState(CatFilterViewModel ciChangeSortState);

    public abstract void setFilterState(CiSearchViewModel ciChangeFilterState);

    public abstract void setSearchState(PinYinPlayerBase initInputItem);
}
