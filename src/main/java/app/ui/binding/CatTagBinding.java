/*
 * Binds a selectable tag chip: the tag's name in a TextView, plus a background drawable and text
 * color that both follow the view model's checked value. setVariable stores the view model in the
 * inherited filterViewModel field and registers it in slot 0; its notifications set 0x1 for a
 * whole-object change or 0x2 for checked, and invalidateAll sets 0x4. executeBindings takes and
 * clears these bits under the lock and writes only the views they reach. Clicks go through
 * mCallback1 into onPositionClick, which forwards the view model held at click time to its
 * listener.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.cat.group.CatTagClickListener;
import app.cat.group.CatTagItemViewModel;
import app.ui.click.PositionClickListener;
import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZCiTagDto;

public class CatTagBinding extends FilterBaseBinding implements PositionClickListener.OnPositionClickListener {
    // views
    public final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView mboundView1;
    // listeners
    public final android.view.View.OnClickListener mCallback1;

    public CatTagBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings yields two views: index 0 the LinearLayout that gets the background and
        // click listener, and 1 the TextView for the name and color.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private CatTagBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // 1 is the source id handed back to onPositionClick, which does not look at it.
        this.mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.item and returns false for other ids. Registering slot 0 lets later
     * BR.checked notifications from the same view model set 0x2 without calling this method again.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            CatTagItemViewModel viewModel = (CatTagItemViewModel) variable;
            updateRegistration(0, viewModel);
            this.filterViewModel = viewModel;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.item);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFilterViewModel((CatTagItemViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * A whole-object change sets 0x1, which rebinds both text and styling; a BR.checked change
     * sets only 0x2, which restyles without rewriting the text. Any other property id returns
     * false.
     */
    private boolean onChangeFilterViewModel(CatTagItemViewModel FilterViewModel, int fieldId) {
        // field id 0 stands for a change of the whole object
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.checked) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxFilterViewModelTagName = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxFilterViewModelChecked = false;
        int androidxDatabindingViewDataBindingSafeUnboxFilterViewModelCheckedViewMboundView1AndroidColorColorTextBgViewMboundView1AndroidColorColorText = 0;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxFilterViewModelCheckedViewMboundView0AndroidDrawableBgLayoutRoundCornerCatItemBoxCheckedViewMboundView0AndroidDrawableBgLayoutRoundCornerCatItemBox = null;
        CatTagItemViewModel filterViewModel = this.filterViewModel;
        int androidxDatabindingViewDataBindingSafeUnboxFilterViewModelCheckedColorLevel2 = 0;

        // Any bit recomputes the styling. Example: a checked notification gives flags 0x2, which
        // passes this 0x7 test but fails the 0x5 test below, so the shown name is left as it is.
        if ((dirtyFlags & 0x7L) != 0) {

                if ((dirtyFlags & 0x5L) != 0) {
                    // read filterViewModel.tag
                    ZZCiTagDto filterViewModelTag = null;
                    if (filterViewModel != null) {
                        filterViewModelTag = filterViewModel.tag;
                    }
                    if (filterViewModelTag != null) {
                        // read filterViewModel.tag.name
                        androidxDatabindingViewDataBindingSafeUnboxFilterViewModelTagName = filterViewModelTag.name;
                    }
                }
                // checked is read whenever any bit is set because both the drawable and the color
                // derive from it; a null view model counts as unchecked.
                if (filterViewModel != null) {
                    // read filterViewModel.checked
                    androidxDatabindingViewDataBindingSafeUnboxFilterViewModelChecked = filterViewModel.checked;
                }
                // Records the chosen branch in the local flag copy only: 0x10 and 0x40 when
                // checked, 0x8 and 0x20 when not; mDirtyFlags is not touched.
                if((dirtyFlags & 0x7L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxFilterViewModelChecked) {
                        dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }

                // filterViewModel.checked ? @color/color_text_bg : @color/color_text
                androidxDatabindingViewDataBindingSafeUnboxFilterViewModelCheckedColorLevel2 = androidxDatabindingViewDataBindingSafeUnboxFilterViewModelChecked
                    ? R.color.color_text_bg
                    : R.color.color_text;
                // Resolves the chosen color resource id to a color int through mboundView1's
                // context, the form setTextColor needs below.
                androidxDatabindingViewDataBindingSafeUnboxFilterViewModelCheckedViewMboundView1AndroidColorColorTextBgViewMboundView1AndroidColorColorText = androidx.databinding.ViewDataBinding.getColorFromResource(mboundView1, androidxDatabindingViewDataBindingSafeUnboxFilterViewModelCheckedColorLevel2);

                // filterViewModel.checked ? @drawable/bg_layout_round_corner_cat_item_box_checked : @drawable/bg_layout_round_corner_cat_item_box
                androidxDatabindingViewDataBindingSafeUnboxFilterViewModelCheckedViewMboundView0AndroidDrawableBgLayoutRoundCornerCatItemBoxCheckedViewMboundView0AndroidDrawableBgLayoutRoundCornerCatItemBox = androidxDatabindingViewDataBindingSafeUnboxFilterViewModelChecked
                    ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.bg_layout_round_corner_cat_item_box_checked)
                    : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.bg_layout_round_corner_cat_item_box);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView0.setBackground(androidxDatabindingViewDataBindingSafeUnboxFilterViewModelCheckedViewMboundView0AndroidDrawableBgLayoutRoundCornerCatItemBoxCheckedViewMboundView0AndroidDrawableBgLayoutRoundCornerCatItemBox);
            this.mboundView1.setTextColor(androidxDatabindingViewDataBindingSafeUnboxFilterViewModelCheckedViewMboundView1AndroidColorColorTextBgViewMboundView1AndroidColorColorText);
        }
        // The listener is attached only on a 0x4 pass, after construction or invalidateAll; later
        // item changes keep the same mCallback1.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxFilterViewModelTagName);
        }
    }

    /**
     * Both the source id and the clicked view are ignored. The view model and its listener are
     * read at click time, so after setVariable a click reaches the new item's listener, and a null
     * view model or listener makes the click do nothing.
     */
    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
            CatTagItemViewModel vm = this.filterViewModel;

            boolean hasListener = (null != vm);

            if (hasListener) {
                CatTagClickListener clickListener = vm.listener;

                if (clickListener != null) {
                    clickListener.onTagClick(vm);
                }
            }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
