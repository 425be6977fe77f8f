/*
 * Abstract base for a row binding that keeps a favorite image view and the CiSearchResultItem it
 * shows; the subclass's setVariable assigns mItem.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.ci.search.list.CiSearchResultItem;

public abstract class ImageItemBinding2 extends ViewDataBinding {
  public final ImageView imageView;

  public CiSearchResultItem mItem;

  public ImageItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }
}
