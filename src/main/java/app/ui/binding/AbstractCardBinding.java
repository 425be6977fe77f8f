/*
 * Base for the category card binding: it keeps the card's nested item list and icon views, which
 * are fixed at construction, and a CatSubGroupViewModel that subclasses assign and bind into them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.cat.group.CatSubGroupViewModel;

public abstract class AbstractCardBinding extends ViewDataBinding {
    public final RecyclerView itemList;
    public final ImageView iconImage;
    public CatSubGroupViewModel viewModel;

    public AbstractCardBinding(Object bindingComponent, View root, int fieldCount,
                               RecyclerView itemList, ImageView iconImage) {
        super(bindingComponent, root, fieldCount);
        this.itemList = itemList;
        this.iconImage = iconImage;
    }
}
