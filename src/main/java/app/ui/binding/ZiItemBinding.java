/*
 * Binds a pronunciation row with a title and a subtitle, and tapping the title opens a detail
 * screen for that title through the item's listener. The item is observed at slot 0. Model changes
 * and full rebinds are kept as separate dirty bits, so both refresh the texts but only a full
 * rebind attaches the listener.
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
import app.zi.detail.items.PronunciationItem;

import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.activity.zi.ZiDetailActivity;

public class ZiItemBinding extends ItemBinding2 implements PositionClickListener.OnPositionClickListener {
    /**
     * Bit 1 means the item or one of its properties changed, and bit 2 means a full rebind.
     */
    public long dirtyFlags;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View.OnClickListener onTitleClick;

    public ZiItemBinding(@NonNull DataBindingComponent component, @NonNull View rootView) {
        // Three views are mapped: the root layout at index 0, the subtitle at 1 and the title at
        // 2.
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 3, null, null));
    }

    private ZiItemBinding(DataBindingComponent component, View rootView, @NonNull Object[] bindings) {
        super(component, rootView, 1);
        // Replaced by invalidateAll's value of 2 before the constructor returns.
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText = (TextView) bindings[1];
        this.subtitleText.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        this.onTitleClick = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onPositionClick(int sourceId, View view) {
        PronunciationItem vm = this.itemVm;
        boolean hasVm = vm != null;
        if (hasVm) {
            PronunciationItem.Listener listener = vm.listener;
            if (listener != null) {
                ZiDetailActivity activity = (ZiDetailActivity) listener;
                Navigator.openZiDetail(activity, vm.title);
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirty;
        String subtitle;
        String title;
        // The flags are copied and cleared under the lock, so a change during this pass sets fresh
        // bits for the next one.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PronunciationItem vm = this.itemVm;
        // Mask 3 means an item change or a full rebind. A null item sets both texts to null.
        if ((dirty & 3) != 0) {
            subtitle = vm != null ? vm.subtitle : null;
            title = vm != null ? vm.title : null;
        } else {
            title = null;
            subtitle = null;
        }
        if ((dirty & 3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
        // Only a full rebind (bit 2) attaches the listener; it stays in place across later item
        // changes.
        if ((dirty & 2) != 0) {
            this.titleText.setOnClickListener(this.onTitleClick);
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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the item, is observed, and only its all-properties notification marks the
        // row dirty.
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
        // Only variable id 31 is accepted; any other id returns false.
        if (31 != variableId) {
            return false;
        }
        // Registering at slot 0 lets the item's later property changes reach onFieldChange as bit
        // 1.
        updateRegistration(0, (PronunciationItem) variable);
        this.itemVm = (PronunciationItem) variable;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        requestRebind();
        return true;
    }
}
