/*
 * Abstract binding for a screen with an app bar and an included search-box binding, both kept as
 * final fields from the constructor, plus a PinYinPlayerBase reference. Subclasses decide how
 * setTitleState stores that model and which views it reaches.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.pinyin.player.PinYinPlayerBase;

import com.google.android.material.appbar.AppBarLayout;
import com.synotra.zucizaoju.activity.zi.widget.ZiActivityTabLayout;

public abstract class ZiActivityBinding extends ViewDataBinding {

    @NonNull
    public final AbstractSearchBoxBinding searchBox;
    @NonNull
    public final AppBarLayout appBar;
    public PinYinPlayerBase historyVm1;

    public abstract void setTitleState(@Nullable PinYinPlayerBase pinYinPlayerBase);

    /**
     * Only the search box and the app bar are stored here; the other views are passed to the base
     * constructor along with it.
     */
    public ZiActivityBinding(Object obj, View rootView, int binderIndex, AbstractSearchBoxBinding abstractSearchBoxBinding, ZiActivityTabLayout ziActivityTabLayout, AppBarLayout appBarLayout, ViewPager2 viewPager2) {
        super(obj, rootView, binderIndex);
        this.searchBox = abstractSearchBoxBinding;
        this.appBar = appBarLayout;
    }
}
