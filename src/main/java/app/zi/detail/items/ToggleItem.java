/*
 * Keeps a label and an observable expanded flag that starts false.
 */
package app.zi.detail.items;

import com.synotra.zucizaoju.BR;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class ToggleItem extends BaseObservable {
    public String label;

    @Bindable
    public Boolean expanded = false;

    public ToggleItem(String label) {
        super();
        this.label = label;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        // Observers of BR.isActive are notified, so layout expressions using that id are
        // re-evaluated after the field changes.
        notifyPropertyChanged(BR.isActive);
    }
}
