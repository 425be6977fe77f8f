/*
 * Base binding for a drawer screen. It keeps the DrawerLayout, a content RecyclerView, a side
 * RecyclerView and a nested AbstractSearchBoxBinding as final fields set once in the constructor.
 * It also holds three mutable view-model fields, for the tag filter, search results and player
 * base. Subclasses must implement setters for the history, tag and side view models, which is
 * where any observer registration and rebind requests would happen.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ju.catfilter.CatFilterModel;
import app.search.result.SearchResultViewModel;
import app.ui.pinyin.player.PinYinPlayerBase;

public abstract class MainActivityBinding extends ViewDataBinding {

    @NonNull
    public final DrawerLayout drawerLayout;
    public CatFilterModel tagVm;
    @NonNull
    public final RecyclerView contentList;
    public SearchResultViewModel searchVm;
    public PinYinPlayerBase historyVm;
    @NonNull
    public final AbstractSearchBoxBinding sideBar;
    @NonNull
    public final RecyclerView sideList;

    public MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               DrawerLayout drawerLayout, LinearLayout headerLayout, RecyclerView contentList,
                               AbstractSearchBoxBinding sideBar, RecyclerView sideList, LinearLayout footerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
        this.contentList = contentList;
        this.sideBar = sideBar;
        this.sideList = sideList;
    }

    public abstract void setHistoryVm(@Nullable PinYinPlayerBase historyVm);

    public abstract void setTagVm(@Nullable CatFilterModel tagVm);

    public abstract void setSideVm(@Nullable SearchResultViewModel sideVm);
}
