/*
 * Binds one search-result row: a text view shows the ju string of the row's DTO, and a tap on the
 * root layout opens a detail screen for that DTO. Setting the view model, or a change it reports,
 * only sets a dirty bit and requests a rebind. executeBindings later takes and clears the bits
 * under the object's lock and pushes only the affected values to the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.click.PositionClickListener;
import app.navigation.Navigator;
import app.ci.detail.favorite.SearchItemViewModel;

import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.activity.ci.detail.CiDetailActivity;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZIxneRiaItemDto;

public class CiSearchItemBinding extends ContentBinding implements PositionClickListener.OnPositionClickListener {
    /**
     * Bit 1 means the content view model or one of its properties changed. Bit 2 means a full
     * rebind, which also attaches the click listener.
     */
    public long dirtyFlags;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView juText;
    @NonNull
    public final View.OnClickListener onItemClick;

    public CiSearchItemBinding(@NonNull DataBindingComponent component, @NonNull View rootView) {
        // Two views are mapped: the root layout at index 0 and the text view at index 1, as the
        // private constructor reads them.
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 2, null, null));
    }

    private CiSearchItemBinding(DataBindingComponent component, View rootView, @NonNull Object[] bindings) {
        super(component, rootView, 1);
        // The -1 is replaced by invalidateAll at the end of the constructor, which leaves only bit
        // 2 set.
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.juText = (TextView) bindings[1];
        this.juText.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        this.onItemClick = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onPositionClick(int sourceId, View view) {
        SearchItemViewModel vm = this.contentVm;
        boolean hasViewModel = vm != null;
        if (hasViewModel) {
            SearchItemViewModel.Callback callback = vm.callback;
            if (callback != null) {
                CiDetailActivity activity = (CiDetailActivity) callback;
                ZZIxneRiaItemDto dto = vm.dto;
                if (dto != null) {
                    Navigator.openLanteBex(activity, dto.id, dto.ju);
                }
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id other than 31 returns false and binds nothing.
        if (31 != variableId) {
            return false;
        }
        // Registers the model at observer slot 0 so that its property changes reach onFieldChange.
        updateRegistration(0, (SearchItemViewModel) variable);
        this.contentVm = (SearchItemViewModel) variable;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        requestRebind();
        return true;
    }

    @Override
    public void executeBindings() {
        long dirty;
        String ju = null;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SearchItemViewModel vm = this.contentVm;
        // Mask 3 covers both a model change and a full rebind. For example, after invalidateAll
        // (bit 2) the text is set again even though the model is unchanged, and a null model or
        // DTO sets it to null.
        if ((dirty & 3) != 0) {
            ZZIxneRiaItemDto dto = (vm != null) ? vm.dto : null;
            if (dto != null) {
                ju = dto.ju;
            }
        }
        if ((dirty & 2) != 0) {
            this.rootLayout.setOnClickListener(this.onItemClick);
        }
        if ((dirty & 3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.juText, ju);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
}
