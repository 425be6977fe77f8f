/*
 * Abstract base for bindings whose content comes from a JuCardListViewModel. It holds the current
 * model in mItem, and subclasses implement setItem to replace it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.ju.card.JuCardListViewModel;

public abstract class HeaderBinding extends ViewDataBinding {
  public JuCardListViewModel mItem;

  public HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appLogo, TextView appSlogan, LinearLayout btnBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(JuCardListViewModel item);
}
