package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synotra.zucizaoju.R;

/**
 * Binds recyclerView to suggestItem's adapter and children. A null suggestItem passes null for
 * both.
 */
public class RecyclerListItemBinding extends RecyclerListBinding  {
    @NonNull
    public final LinearLayout layout;

    public RecyclerListItemBinding(@NonNull d.k.d_2 bindingComponent, @NonNull View root) {
        // Two slots: 0 is the layout and 1 the RecyclerView, so no view-id map is needed.
        this(bindingComponent, root, ViewDataBinding.q(bindingComponent, root, 2, null, null));
    }
    private RecyclerListItemBinding(d.k.d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (RecyclerView) bindings[1]
            );
        this.recyclerView.setTag(null);
        this.layout = (LinearLayout) bindings[0];
        this.layout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        n();
    }

    @Override
    public void n() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask, so this forces the list to rebind.
                mDirtyFlags = 0x4L;
        }
        u();
    }

    @Override
    public boolean l() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean w(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable 31 is the only id accepted; its assignment and dirty bit are done inline here
        // rather than in a setter.
        if (31 == variableId) {
            app.cat.filter.CatGroupLevel2ViewModel SuggestItem = (app.cat.filter.CatGroupLevel2ViewModel) variable;
            // Slot 1 matches case 1 in r(). Slot 0 is used for the children list in g().
            x(1, SuggestItem);
            this.suggestItem = SuggestItem;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            e(31);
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
                return onChangeSuggestItemChildren((d.k.i_2) object, fieldId);
            case 1 :
                return onChangeSuggestItem((app.cat.filter.CatGroupLevel2ViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSuggestItemChildren(d.k.i_2 SuggestItemChildren, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSuggestItem(app.cat.filter.CatGroupLevel2ViewModel SuggestItem, int fieldId) {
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
        // Flags are snapshotted and cleared under the lock, so flags raised during the pass
        // survive to the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.cat.filter.CatGroupLevel2ViewModel suggestItem = this.suggestItem;
        d.k.i_2 suggestItemChildren = null;
        h.a.a.d_2 suggestItemAdapter = null;

        // 0x7 covers three cases: children changed (0x1), suggestItem replaced or changed (0x2),
        // or full rebind (0x4).
        if ((dirtyFlags & 0x7L) != 0) {



                if (suggestItem != null) {
                    // read suggestItem.children
                    suggestItemChildren = suggestItem.children;
                    // read suggestItem.adapter
                    suggestItemAdapter = suggestItem.adapter;
                }


                y(0, suggestItemChildren);


        }
        if ((dirtyFlags & 0x7L) != 0) {

            e.f.c.n.e.q.R(this.recyclerView, suggestItemAdapter, suggestItemChildren, null, null, null, null);
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
