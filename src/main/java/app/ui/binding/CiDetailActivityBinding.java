/*
 * Binds a CiDetailViewModel to a detail screen. The view model's ciName fills a title TextView,
 * and its searchItems list feeds the RecyclerView and decides whether the whole root layout is
 * shown. A tap on the favorite button opens a lookup for the current word. Setters and change
 * callbacks only set bits in mDirtyFlags under a lock and request a rebind; executeBindings later
 * takes those bits and updates only the views whose bits are set. Observer slot 0 watches the view
 * model and slot 1 watches its searchItems list, so each is re-registered whenever the object it
 * points to changes.
 */
package app.ui.binding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import app.ci.detail.favorite.CiDetailViewModel;
import app.navigation.Navigator;
import app.ui.click.PositionClickListener;
import app.util2.CommonUtils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.activity.ci.detail.CiDetailActivity;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZCiDetailItemDto;

public class CiDetailActivityBinding extends CiDetailTitleBinding implements PositionClickListener.OnPositionClickListener {
    // values
    public static final SparseIntArray sViewsWithIds;

    // listeners
    public final View.OnClickListener mCallback1;

    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView sTitleView;
    @NonNull
    public final MaterialButton favoriteButton;
    @NonNull
    public final RecyclerView detailList;
    /**
     * Bits: 0x1 view model replaced or fully changed, 0x2 searchItems list changed, 0x4
     * totalDemoJuCountStr changed, 0x8 full invalidation. 0x10 and 0x20 only record the list-size
     * branch taken inside one executeBindings pass.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // The R.id.title view goes to index 4 of the five-entry bindings array; indices 0 to 3 are
        // the root, title text, favorite button and list.
        sViewsWithIds.put(R.id.title, 4);
    }

    public CiDetailActivityBinding(DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 5, null, sViewsWithIds));
    }

    private CiDetailActivityBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Local field count 2 reserves observer slots 0 and 1; the view at index 4 is handed to
        // the superclass as the title view.
        super(component, view, 2, (MaterialTextView) bindings[4]);
        mDirtyFlags = -1L;
        rootLayout = (LinearLayout) bindings[0];
        // setTag(null) clears the layout tag each bound view carried once it has been located.
        rootLayout.setTag(null);
        sTitleView = (TextView) bindings[1];
        sTitleView.setTag(null);
        favoriteButton = (MaterialButton) bindings[2];
        favoriteButton.setTag(null);
        detailList = (RecyclerView) bindings[3];
        detailList.setTag(null);
        view.setTag(R.id.dataBinding, this);
        mCallback1 = new PositionClickListener(this, 1);
        // invalidateAll overwrites the -1 with 0x8, which every mask in executeBindings includes,
        // so the first pass sets every view and listener.
        invalidateAll();
    }

    @Override
    public final void onPositionClick(int position, View view) {
        // localize variables for thread safety
        // titleVm
        final CiDetailViewModel titleVM = this.titleVm;
        // titleVm != null
        final boolean titleVMJavaLangObjectNull = titleVM != null;
        // The click is ignored unless a listener is set and detailItem.ci is non-blank. Only then
        // does it open Navigator.openIxneRiaByCat with that word.
        if (titleVMJavaLangObjectNull) {
            CiDetailViewModel.Listener viewModelListener = titleVM.listener;
            if (viewModelListener != null) {
                ZZCiDetailItemDto detailItem = titleVM.detailItem;
                if (detailItem != null) {
                    String ci = detailItem.ci;
                    if (ci != null) {
                        // The view model's listener must be a CiDetailActivity, or this cast
                        // throws ClassCastException; the position and view arguments are not read.
                        CiDetailActivity activity = (CiDetailActivity) viewModelListener;
                        if (CommonUtils.isNotBlank(ci)) {
                            Navigator.openIxneRiaByCat(activity, ci, null);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared inside the lock, so a change that arrives while views
        // are being updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // titleVm
        CiDetailViewModel titleVm = this.titleVm;
        // titleVm.ciName
        java.lang.String titleVmCiName = null;
        // titleVm != null
        boolean titleVmJavaLangObjectNull = false;
        // titleVm.searchItemBinding
        me.tatarka.bindingcollectionadapter2.ItemBinding titleVmSearchItemBinding = null;
        // titleVm.searchItems
        ObservableList titleVmSearchItems = null;
        // titleVm.searchItems.size()
        int titleVmSearchItemsSize = 0;
        // titleVm.searchItems.size() > 0
        boolean titleVmSearchItemsSize0 = false;
        // titleVm.searchItems.size() > 0 ? View.VISIBLE : View.GONE
        int titleVmSearchItemsSize0ViewVISIBLEViewGONE = 0;

        // 0xf covers bits 0x1 to 0x8; 0xd is 0x1|0x4|0x8 for the title text; 0xb is 0x1|0x2|0x8
        // for the list. For example, a totalDemoJuCountStr change alone (0x4) rereads ciName and
        // resets the title, but leaves the list and the visibility untouched.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                titleVmJavaLangObjectNull = (titleVm) != (null);
                if (titleVmJavaLangObjectNull) {
                    titleVmCiName = titleVm.ciName;
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if (titleVm != null) {
                    // read titleVm.searchItemBinding
                    titleVmSearchItemBinding = titleVm.searchItemBinding;
                    // read titleVm.searchItems
                    titleVmSearchItems = titleVm.searchItems;
                }

                // Re-registering slot 1 on every list pass moves the observer to whichever list
                // the view model now holds. If titleVm or its list is null, the observer is
                // dropped.
                updateRegistration(1, titleVmSearchItems);

                // A null list counts as size 0, so with no view model the root layout becomes
                // GONE; with 3 items it is VISIBLE.
                titleVmSearchItemsSize0 = ((titleVmSearchItemsSize = (titleVmSearchItems != null ? titleVmSearchItems.size() : 0)) > 0);
                if ((dirtyFlags & 0xbL) != 0) {
                    if (titleVmSearchItemsSize0) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }

                titleVmSearchItemsSize0ViewVISIBLEViewGONE = ((titleVmSearchItemsSize0) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Runs only when 0x8 is set, which only invalidateAll does; the other change bits never
        // reach the click listener or divider setup.
        if ((dirtyFlags & 0x8L) != 0) {
            this.favoriteButton.setOnClickListener(mCallback1);
            RecyclerView view = this.detailList;
            // vertical divider in the ghost-white color
            if (view instanceof RecyclerView) {
                DividerItemDecoration divider = new DividerItemDecoration(view.getContext(), DividerItemDecoration.VERTICAL);
                divider.setDrawable(new ColorDrawable(ContextCompat.getColor(view.getContext(), R.color.color_ghost_white)));
                view.addItemDecoration(divider);
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.rootLayout.setVisibility(titleVmSearchItemsSize0ViewVISIBLEViewGONE);
            // The adapter gets the current item binding and list; with titleVm null, both are
            // passed as null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.detailList, titleVmSearchItemBinding, titleVmSearchItems, null, null, null, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sTitleView, titleVmCiName);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleVm((CiDetailViewModel) object, fieldId);
            case 1:
                return onChangeTitleVmSearchItems((ObservableList) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleVm(CiDetailViewModel titleVm, int fieldId) {
        // Any field id other than BR._all and BR.totalDemoJuCountStr returns false and schedules
        // nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.totalDemoJuCountStr) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleVmSearchItems(ObservableList titleVmSearchItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setCiDetailVm(@Nullable CiDetailViewModel ciDetailVm) {
        // Moves the slot-0 observer from the previous view model to this one, or removes it for
        // null, so later property changes arrive at onFieldChange case 0.
        updateRegistration(0, ciDetailVm);
        this.titleVm = ciDetailVm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.pageViewModel);
        // requestRebind defers executeBindings rather than updating views at once, so several
        // setter calls made before then are applied in one pass.
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.pageViewModel is accepted; for any other id nothing is stored and false is
        // returned.
        if (BR.pageViewModel == variableId) {
            setCiDetailVm((CiDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
