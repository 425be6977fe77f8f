/*
 * Abstract binding base for a layout with a RecyclerView and an ImageView that subclasses pass in
 * already found, plus a public item field; the constructor stores the bottomLogoIcon argument as
 * icon.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ju.catfilter.CatSubFilterItem;

public abstract class ImageItemBinding extends ViewDataBinding {

    public final RecyclerView itemList;
    public final ImageView icon;

    public CatSubFilterItem item;

    public ImageItemBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView itemList, ImageView bottomLogoIcon) {
        super(bindingComponent, root, localFieldCount);
        this.itemList = itemList;
        this.icon = bottomLogoIcon;
    }
}
