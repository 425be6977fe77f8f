/*
 * Binds the text of a SearchResultHeader to a single TextView. The header is observed in slot 0. A
 * new header or a whole-object change sets bit 1, a change to field id 50 sets bit 2, and
 * invalidateAll sets bit 4. Any of these bits makes executeBindings rewrite the label from the
 * header's text.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;

import app.search.result.SearchResultHeader;

public class TextItemBinding extends BaseBinding {
    /**
     * Starts at -1; the constructor's invalidateAll replaces it with 4.
     */
    public long dirtyFlags = -1L;
    public final TextView label;

    public TextItemBinding(DataBindingComponent bindingComponent, View root) {
        // One view is mapped: the label at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    // Receives the views mapped once by the public constructor.
    private TextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.label = (TextView) bindings[0];
        this.label.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled = false;
        // Only BR.item is accepted, and the value must be a SearchResultHeader or the cast fails;
        // it is stored in sortOptionsState.
        if (BR.item == variableId) {
            SearchResultHeader panel = (SearchResultHeader) value;
            // Slot 0 follows the new header and drops any previous one.
            updateRegistration(0, panel);
            this.sortOptionsState = panel;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(BR.item);
            requestRebind();
            handled = true;
        }
        return handled;
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SearchResultHeader panel = this.sortOptionsState;
        String header = null;
        long mask = dirty & 7L;
        // With no header, the label text is set to null.
        if (mask != 0L && panel != null) {
            header = panel.text;
        }
        if (mask != 0L) {
            TextViewBindingAdapter.setText(this.label, header);
        }
    }

    @Override
    public boolean onFieldChange(int index, Object target, int fieldId) {
        // Only slot 0 is in use; other slots return false.
        if (index != 0) {
            return false;
        }
        return updatePanelFields((SearchResultHeader) target, fieldId);
    }

    private boolean updatePanelFields(SearchResultHeader target, int fieldId) {
        // Whole-object changes set bit 1 and field id 50 sets bit 2; both lead to the same text
        // update under mask 7.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        if (fieldId != 50) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }
}
