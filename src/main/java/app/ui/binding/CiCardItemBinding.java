/*
 * Binds a card row to a CiCardViewModel: the view model's item supplies the two texts, and a click
 * on the card layout is passed to the view model's listener along with that item. setVariable()
 * and onChangeViewModel() only set bits in flags and request a rebind. executeBindings() later
 * takes and clears those bits under the same lock and applies only the parts they mark.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ci.card.CiCardViewModel;
import app.ui.click.PositionClickListener;

import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.activity.ci.common.vm.CiCommonCardItemDto;

/**
 * Binds one card row. Flag bit 1 marks the view model as replaced or changed, and bit 2 marks the
 * one-time listener setup queued by invalidateAll().
 */
public class CiCardItemBinding extends AbstractItemBinding implements PositionClickListener.OnPositionClickListener {

    public final LinearLayout cardLayout;

    public final TextView ciText;

    public final TextView pyText;

    /**
     * Single PositionClickListener with id 1 that calls back into onPositionClick(). It is
     * attached to cardLayout only when setup bit 2 is processed, so replacing the view model never
     * reattaches it.
     */
    public final View.OnClickListener clickListener;

    // dirty bits of the pending bindings
    public long flags = -1L;

    /**
     * Reads the three tagged views of root into bindings[0..2], then clears each tag once it has
     * been read. The final invalidateAll() call queues the first full bind.
     */
    public CiCardItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One local field (id 0) is reserved for watching the view model.
        super(bindingComponent, root, 1);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent,
                root,
                3,
                null,
                null);
        this.cardLayout = (LinearLayout) bindings[0];
        this.cardLayout.setTag(null);
        this.ciText = (TextView) bindings[1];
        this.ciText.setTag(null);
        this.pyText = (TextView) bindings[2];
        this.pyText.setTag(null);
        // Tagging the root with this binding lets data binding find this instance again from the
        // view.
        root.setTag(R.id.dataBinding, this);

        this.clickListener = new PositionClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This replaces the flags rather than OR-ing into them. Since 2 & 3 is nonzero, the
            // next executeBindings() binds both the listener and the texts.
            flags = +2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads flags under the same lock the writers use, so a bit set on another thread is seen.
        // Any nonzero value counts as pending, including the -1 start value.
        synchronized(this) {
            if (flags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // 31 is the only variable id this binding accepts, and any other id returns false. A value
        // that is not a CiCardViewModel throws ClassCastException at the cast.
        if (31 == i) {
            CiCardViewModel viewModel = (CiCardViewModel) obj;
            // Local field 0 is the id that onFieldChange() routes to onChangeViewModel.
            updateRegistration(0, viewModel);
            this.viewModel = viewModel;
            synchronized (this) {
                flags |= 1L;
            }
            // Observers of this binding are told about BR.item, while the bit set above is what
            // makes the texts rebind.
            notifyPropertyChanged(BR.item);
            requestRebind();
            return true;
        }

        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId,
                     Object object,
                     int fieldId) {
        if (localFieldId == 0) {
            return onChangeViewModel((CiCardViewModel) object, fieldId);
        }
        return false;
    }


    private boolean onChangeViewModel(CiCardViewModel viewModel, int fieldId) {
        // Only whole-object changes (BR._all) set bit 1. A change to a single field returns false
        // and does not refresh the texts.
        if (fieldId == BR._all) {
            synchronized (this) {
                flags |= 1L;
            }
            return true;
        }

        return false;
    }

    @Override
    public void executeBindings() {
        String pyStr = null;
        CiCommonCardItemDto item = null;
        String ciStr = null;

        long dirtyFlags = 0;
        // Taking the flags and zeroing them in one locked block means a change that arrives during
        // this pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = flags;
            flags = 0;
        }

        CiCardViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 3L) != 0L) {
            // A null view model or a null item leaves ciStr and pyStr null, so both TextViews are
            // set to null rather than keeping their old text.
            if (viewModel != null) {
                item = viewModel.item;
            }

            if (item != null) {
                ciStr = item.ci;
                pyStr = item.py;
            }
        }
        if ((dirtyFlags & 2L) != 0L) {
            cardLayout.setOnClickListener(this.clickListener);
        }

        if ((dirtyFlags & 3L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ciText, ciStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pyText, pyStr);
        }
    }

    @Override
    public void onPositionClick(int position, View view) {
        // The position argument is not read because this binding creates only one click listener.
        // A null view model or a null listener drops the click, but a null item is still passed to
        // onCardClick.
        CiCardViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            CiCardViewModel.CiCardListener listener = viewModel.listener;
            if (listener != null) {
                listener.onCardClick(viewModel.item);
            }
        }
    }
}
