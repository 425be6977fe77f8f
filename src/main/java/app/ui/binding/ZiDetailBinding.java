/*
 * Declares the base binding for a detail screen with previous and next buttons, a chip group, a
 * content container and a title, bound to a CiDetailViewModel. The constructor hands the root to
 * ViewDataBinding and keeps five views as public fields. A subclass implements setViewModel to
 * store the model and rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.ChipGroup;

import app.ci.detail.favorite.CiDetailViewModel;

public abstract class ZiDetailBinding extends ViewDataBinding {

	@NonNull
	public final AppCompatImageButton prevButton;

	@NonNull
	public final AppCompatImageButton nextButton;

	@NonNull
	public final ChipGroup chipGroup;

	@NonNull
	public final LinearLayout container;

	@NonNull
	public final TextView titleView;

	@Bindable
	public CiDetailViewModel mViewModel;

	public ZiDetailBinding(
			Object bindingComponent,
			View root,
			int localFieldCount,
			AppCompatImageButton prevButton,
			AppCompatImageButton nextButton,
			ConstraintLayout bottomNav,
			ChipGroup chipGroup,
			LinearLayout container,
			TextView titleView,
			Toolbar toolbar,
			AppBarLayout appbar
	) {
		// Only prevButton, nextButton, chipGroup, container and titleView are stored as fields
		// here.
		super(bindingComponent, root, localFieldCount);
		this.prevButton = prevButton;
		this.nextButton = nextButton;
		this.chipGroup = chipGroup;
		this.container = container;
		this.titleView = titleView;
	}

	/**
	 * Implementations are expected to assign mViewModel and request a rebind; null is allowed.
	 */
	public abstract void setViewModel(@Nullable CiDetailViewModel viewModel);
}
