/*
 * Binds a CiSearchHeader to a single TextView that shows the result count between a fixed prefix
 * and suffix. Setting the header, or a whole-object change on it, sets bit 1. executeBindings
 * formats and writes the text when bit 1 or the initial-bind bit 2 is set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ci.search.list.CiSearchHeader;

import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;

public class SearchResultCountBinding extends PanelBinding {
    public final TextView mboundView0;
    // bit 0: panelModel, bit 1: initial bind
    public long mDirtyFlags = -1L;

    public SearchResultCountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Exactly one tagged view is mapped, the count TextView at index 0.
        Object[] bindings = mapBindings(bindingComponent, root, 1, null, null);
        TextView countTextView = (TextView)bindings[0];
        this.mboundView0 = countTextView;
        this.mboundView0.setTag((Object)null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 alone is enough for the first text write, because the text mask is 3.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        if (BR.item == variableId) {
            CiSearchHeader panelModel = (CiSearchHeader) variable;
            this.updateRegistration(0, panelModel);
            this.panelModel = panelModel;
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(BR.item);
            this.requestRebind();
            variableSet = true;
        }

        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String stringValuePluralStrings0 = null;
        CiSearchHeader panelModel = this.panelModel;
        // Count formatting: null becomes "0", 10000 or more becomes "10000+", and anything else
        // becomes its decimal text. For example, 12345 shows "10000+" and 42 shows "42". With no
        // panelModel the middle part stays null and concatenates as "null".
        if ((dirtyFlags & 3L) != 0L) {
            if (panelModel != null) {
                // read panelModel.count
                Integer panelModelCount = panelModel.count;
                if (panelModelCount == null) {
                    stringValuePluralStrings0 = "0";
                } else {
                    if (panelModelCount.intValue() >= 10000) {
                        stringValuePluralStrings0 = "10000+";
                    } else {
                        stringValuePluralStrings0 = panelModel.count.toString();
                    }
                }
            }

            String stringValuePluralStrings = "共找到 " + stringValuePluralStrings0 + " 条结果";

            stringValuePluralStrings0 = stringValuePluralStrings;
        }

        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView0, stringValuePluralStrings0);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return localFieldId0((CiSearchHeader) object, fieldId);
            }
        }
        return false;
    }

    private boolean localFieldId0(CiSearchHeader object, int fieldId) {
        // Only whole-object changes are observed; any other property id returns false and triggers
        // no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        }

        return false;
    }

}
