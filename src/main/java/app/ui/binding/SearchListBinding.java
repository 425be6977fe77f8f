package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synotra.zucizaoju.R;

/**
 * Binds a list to searchBoxData.searchItems and hosts an included search box layout.
 */
public class SearchListBinding extends SuggestListBinding  {
    public static final ViewDataBinding.g_2 sIncludes;
    static {
        // Three slots. The included widget_layout_search_box sits in slot 2 under the view in slot
        // 0, and the constructor reads it as bindings[2].
        sIncludes = new ViewDataBinding.g_2(3);
        sIncludes.a(0, new String[] {"widget_layout_search_box"}, new int[] {2}, new int[] {R.layout.widget_layout_search_box});
    }
    @NonNull
    public final ConstraintLayout container;
    public final AbstractSearchBoxBinding searchBox;

    public SearchListBinding(@NonNull d.k.d_2 bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.q(bindingComponent, root, 3, sIncludes, null));
    }
    private SearchListBinding(d.k.d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (RecyclerView) bindings[1]
            );
        this.recyclerView.setTag(null);
        this.searchBox = (AbstractSearchBoxBinding) bindings[2];
        if (this.searchBox != null) {
            this.searchBox.m = this;
        }
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        n();
    }

    @Override
    public void n() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included box is reset too, so a full rebind reaches both layouts.
        searchBox.n();
        super.u();
    }

    @Override
    public boolean l() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included box also counts as pending here.
        if (searchBox.l()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean w(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable 40 holds searchBoxData; every other id is rejected.
        if (40 == variableId) {
            app.ci.search.list.SearchCatViewModel SearchBoxData = (app.ci.search.list.SearchCatViewModel) variable;
            x(1, SearchBoxData);
            this.searchBoxData = SearchBoxData;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            e(40);
            u();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean r(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchBoxDataSearchItems((d.k.i_2) object, fieldId);
            case 1 :
                return onChangeSearchBoxData((app.ci.search.list.SearchCatViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchBoxDataSearchItems(d.k.i_2 SearchBoxDataSearchItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchBoxData(app.ci.search.list.SearchCatViewModel SearchBoxData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void g() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.ci.search.list.SearchCatViewModel searchBoxData = this.searchBoxData;
        d.k.i_2 searchBoxDataSearchItems = null;
        h.a.a.d_2 searchBoxDataAdapter = null;

        // 0x7 covers three cases: searchItems changed (0x1), searchBoxData replaced or changed
        // (0x2), or full rebind (0x4).
        if ((dirtyFlags & 0x7L) != 0) {



                if (searchBoxData != null) {
                    // read searchBoxData.searchItems
                    searchBoxDataSearchItems = searchBoxData.searchItems;
                    // read searchBoxData.adapter
                    searchBoxDataAdapter = searchBoxData.adapter;
                }


                // Slot 0 matches case 0 in r(). Null is passed when searchBoxData is null.
                y(0, searchBoxDataSearchItems);


        }
        if ((dirtyFlags & 0x7L) != 0) {

            e.f.c.n.e.q.R(this.recyclerView, searchBoxDataAdapter, searchBoxDataSearchItems, null, null, null, null);
        }
        // Runs on every pass, even when this layout's own flags were clear.
        searchBox.h();
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void v(d.o.i_2 lifecycleOwner) {
        super.v(lifecycleOwner);
        // The same lifecycle owner goes to the included box.
        searchBox.v(lifecycleOwner);
    }
}
