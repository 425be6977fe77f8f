/*
 * Declares the data-binding holder for a card layout with three text rows, two images and a
 * pinyin/meaning pair, all tied to a JuFavSearchItem view model. A concrete subclass supplies the
 * views and runs the bindings. The @Bindable mViewModel field is what layout expressions read when
 * the binding is executed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ju.fav.search.list.JuFavSearchItem;

public abstract class CharCardBinding extends ViewDataBinding {

	@Bindable
	public JuFavSearchItem mViewModel;

	@NonNull
	public final TextView titleView;

	@NonNull
	public final ImageView iconView;

	@NonNull
	public final TextView subtitleView;

	@NonNull
	public final ImageView actionIcon;

	@NonNull
	public final TextView pinyinView;

	@NonNull
	public final TextView meaningView;


	/**
	 * Passes bindingComponent, root and localFieldCount to ViewDataBinding, which uses them to
	 * size its listener table, then keeps each view as a final field so callers can reach it
	 * without findViewById.
	 */
	public CharCardBinding(
			Object bindingComponent,
			View root, int localFieldCount,
			TextView titleView,
			ImageView iconView,
			TextView subtitleView,
			ImageView actionIcon,
			TextView pinyinView,
			TextView meaningView
	) {
		super(bindingComponent, root, localFieldCount);
		this.titleView = titleView;
		this.iconView = iconView;
		this.subtitleView = subtitleView;
		this.actionIcon = actionIcon;
		this.pinyinView = pinyinView;
		this.meaningView = meaningView;
	}

}
