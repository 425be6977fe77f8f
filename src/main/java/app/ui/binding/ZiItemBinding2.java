/*
 * Abstract base for a binding driven by a DetailPageViewModel, kept in mItem; subclasses implement
 * setItem to accept a new model.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.zi.detail.items.DetailPageViewModel;

public abstract class ZiItemBinding2 extends ViewDataBinding {
  public DetailPageViewModel mItem;

  public ZiItemBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(DetailPageViewModel item);
}
