/*
 * Abstract data-binding base that holds the views of a chip-style list row and the FavController
 * it shows, leaving setItem to subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

import app.ju.detail.favorite.FavController;

public abstract class ChipItemBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final ImageView iconView;

  public final ChipGroup tagGroup;

  public final TextView subtitleView;

  public final TextView titleView;

  public final ImageView unfoldIcon;

  public final TextView likeText;

  public final TextView dislikeText;

  public final ImageView favoriteIcon;

  public final ChipGroup tagsContainer;

  public FavController mItem;

  public ChipItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView titleView, ImageView iconView, TextView subtitleView,
      ChipGroup tagGroup, LinearLayout item) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleView = titleView;
    this.iconView = iconView;
    this.subtitleView = subtitleView;
    this.tagGroup = tagGroup;
    // unfoldIcon, likeText, dislikeText, favoriteIcon and tagsContainer are not separate views.
    // Each is assigned the same object as imageView, subtitleView, titleView, iconView or
    // tagGroup, so a change made through either name affects one view.
    this.unfoldIcon = imageView;
    this.likeText = subtitleView;
    this.dislikeText = titleView;
    this.favoriteIcon = iconView;
    this.tagsContainer = tagGroup;
  }

  /**
   * Subclasses bind the row to the given item.
   */
  public abstract void setItem(FavController item);
}
