/*
 * Binds a search page to a SearchCatViewModel passed as BR.pageViewModel. The page is a
 * ConstraintLayout with a RecyclerView and an included search box layout. The model is observed in
 * slot 1 and its searchItems list in slot 0. executeBindings hands searchItems and the model's
 * adapter to the RecyclerView, then runs the search box's pending bindings. invalidateAll,
 * hasPendingBindings, executeBindings and setLifecycleOwner each forward to the included searchBox
 * binding, so parent and child are refreshed together and use the same lifecycle owner.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;

public class SearchListBinding extends SuggestListBinding  {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Declares one include under root index 0: the widget_layout_search_box layout goes into
        // bindings slot 2. The 3 is the total slot count.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"widget_layout_search_box"}, new int[] {2}, new int[] {R.layout.widget_layout_search_box});
    }
    @NonNull
    public final ConstraintLayout container;
    public final AbstractSearchBoxBinding searchBox;

    public SearchListBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the container, 1 the RecyclerView and 2 the included search box
        // binding created from sIncludes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, null));
    }
    private SearchListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (RecyclerView) bindings[1]
            );
        this.recyclerView.setTag(null);
        this.searchBox = (AbstractSearchBoxBinding) bindings[2];
        // When the included binding is present, it is linked as a contained binding of this one.
        if (this.searchBox != null) {
            setContainedBinding(this.searchBox);
        }
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs after searchBox is assigned, because invalidateAll also invalidates searchBox.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated as well, so both layouts rebind in the next pass.
        searchBox.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the included search box has dirty state.
        if (searchBox.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.pageViewModel == variableId) {
            app.ci.search.list.SearchCatViewModel SearchBoxData = (app.ci.search.list.SearchCatViewModel) variable;
            // Slot 1 pairs with case 1 in onFieldChange. The value must be a SearchCatViewModel or
            // the cast throws; any other id returns false.
            updateRegistration(1, SearchBoxData);
            this.searchBoxData = SearchBoxData;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.pageViewModel);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchBoxDataSearchItems((androidx.databinding.ObservableList) object, fieldId);
            case 1 :
                return onChangeSearchBoxData((app.ci.search.list.SearchCatViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchBoxDataSearchItems(androidx.databinding.ObservableList SearchBoxDataSearchItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchBoxData(app.ci.search.list.SearchCatViewModel SearchBoxData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.ci.search.list.SearchCatViewModel searchBoxData = this.searchBoxData;
        androidx.databinding.ObservableList searchBoxDataSearchItems = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding searchBoxDataAdapter = null;

        // 0x7 combines the list change 0x1, the model change 0x2 and the full rebind 0x4; any one
        // of them makes both fields be read again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (searchBoxData != null) {
                    // read searchBoxData.searchItems
                    searchBoxDataSearchItems = searchBoxData.searchItems;
                    // read searchBoxData.adapter
                    searchBoxDataAdapter = searchBoxData.adapter;
                }


                // Slot 0 matches case 0 in onFieldChange(). Null is passed when searchBoxData is null.
                updateRegistration(0, searchBoxDataSearchItems);


        }
        if ((dirtyFlags & 0x7L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, searchBoxDataAdapter, searchBoxDataSearchItems, null, null, null, null);
        }
        // Runs after this binding's own views and outside the mask check, so the search box is
        // flushed in the same pass even when none of this binding's bits was set.
        searchBox.executePendingBindings();
    }
    /**
     * The all-ones start value is replaced by 0x4 when the constructor calls invalidateAll.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner to the included layout, so both bindings use one owner.
        searchBox.setLifecycleOwner(lifecycleOwner);
    }
}
