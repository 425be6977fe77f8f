package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.cat.group.CatGroupListViewModel;

import com.synotra.zucizaoju.R;

/**
 * Flag bits: 1 means the children list changed, 2 means the view model was replaced or changed,
 * and 4 means the initial setup from n().
 */
public class ResultListBinding extends AbstractStatusBinding {

    public final LinearLayout container;

    public final RecyclerView resultList;

    // dirty bits of the pending bindings
    public long flags = -1L;

    public ResultListBinding(d.k.d_2 bindingComponent, View root) {
        super(bindingComponent, root, 2);
        Object[] bindings = ViewDataBinding.q(bindingComponent,
                root,
                2,
                null,
                null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.resultList = (RecyclerView) bindings[1];
        this.resultList.setTag(null);
        root.setTag(R.id.dataBinding, this);

        n();
    }

    @Override
    public void n() {
        synchronized(this) {
            flags = +4L;
        }
        u();
    }

    @Override
    public boolean l() {
        synchronized(this) {
            if (flags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean w(int i, Object obj) {
        if (31 == i) {
            CatGroupListViewModel viewModel = (CatGroupListViewModel) obj;
            // Registered as local field 1, which matches case 1 in r().
            x(1, viewModel);
            this.viewModel = viewModel;
            synchronized (this) {
                this.flags |= 2L;
            }
            e(31);
            u();
            return true;
        }
        return false;
    }

    @Override
    public boolean r(int localFieldId,
                     Object object,
                     int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Field 0 is the children list, registered by y(0, ...) in g().
                return onChangeViewModelChildren((d.k.i_2) object, fieldId);
            }
            case 1: {
                return onChangeViewModel((CatGroupListViewModel) object, fieldId);
            }
            default:
                break;
        }
        return false;
    }

    private boolean onChangeViewModelChildren(d.k.i_2 children, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.flags |= 1L;
                }
                return true;
            }
            default:
                break;
        }

        return false;
    }

    private boolean onChangeViewModel(CatGroupListViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.flags |= 2L;
            }
            return true;
        }

        return false;
    }

    @Override
    public void g() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.flags;
            this.flags = 0L;
        }

        CatGroupListViewModel viewModel = this.viewModel;
        d.k.i_2 viewModelChildren = null;
        h.a.a.d_2 viewModelAdapter = null;

        // Mask 7 covers every bit, so any change rereads both the children and the adapter
        // together.
        if ((dirtyFlags & 7L) != 0L) {
            if (viewModel != null) {
                viewModelChildren = viewModel.children;
                viewModelAdapter = viewModel.adapter;
            }
            // This runs even when the view model is null, so null children are passed to y for
            // field 0.
            y(0, viewModelChildren);

        }

        // Adapter and children are always handed over together, so a change to either one
        // refreshes the list with both.
        if ((dirtyFlags & 7L) != 0L) {
            e.f.c.n.e.q.R(this.resultList,
                    viewModelAdapter,
                    viewModelChildren,
                    null,
                    null,
                    null,
                    null);
        }
    }
}
