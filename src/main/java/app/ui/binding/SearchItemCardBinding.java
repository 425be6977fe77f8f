/*
 * Binds one search result card: it copies the item's texts, tags, favourite icon and visibilities
 * onto the card's views, and routes six view clicks back to the item or its listener. setVariable
 * and onChangeViewModel only record which inputs changed as bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits under the object lock, then updates
 * only the views whose inputs changed. Each click listener is a PositionClickListener holding a
 * small id, and onPositionClick switches on that id to act on whatever mViewModel holds at click
 * time.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZIxneRiaItemDto;

import app.ju.action.NeedToDelJuTask;
import app.search.result.SearchItem;
import app.storage.TaskExecutor;
import app.ui.click.PositionClickListener;
import ju.fav.search.list.JuFavSearchItem;

public class SearchItemCardBinding extends CharCardBinding implements PositionClickListener.OnPositionClickListener {
    /**
     * Bit set of pending work: 0x1 whole item, 0x2 liked text, 0x4 disliked text, 0x8 favourite
     * state, 0x10 full refresh including listeners and fixed visibilities. It starts at -1, but
     * the constructor's invalidateAll call replaces it with 0x10 before any binding runs.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final MaterialCardView mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final ChipGroup tagGroup;
    // click listeners, numbered by the id passed to onPositionClick
    public final android.view.View.OnClickListener mCallback2;
    /**
     * Ids map to views as 1 card root, 2 id text, 3 subtitle, 4 title, 5 icon and 6 action icon;
     * the wiring happens in executeBindings under the 0x10 bit.
     */
    public final android.view.View.OnClickListener mCallback1;
    public final android.view.View.OnClickListener mCallback5;
    public final android.view.View.OnClickListener mCallback6;
    public final android.view.View.OnClickListener mCallback4;
    public final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings walks the inflated view tree and returns the nine tagged views, with index 0 as
     * the card root; the private constructor depends on that order when it casts each slot.
     */
    public SearchItemCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, null));
    }
    private SearchItemCardBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 tells the base binding there is one observed field slot, the item registered as
        // localFieldId 0, which is the only case onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing each tag removes the lookup marker the layout placed on the view, leaving the
        // tag free once the view has been found.
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.subtitleView.setTag(null);
        this.actionIcon.setTag(null);
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tagGroup = (ChipGroup) bindings[4];
        this.tagGroup.setTag(null);
        this.pinyinView.setTag(null);
        this.meaningView.setTag(null);
        // Stores this binding on the root view so it can be fetched back from that view.
        setRootTag(root);
        // Each listener keeps the id it was built with; those ids must match the case labels in
        // onPositionClick, or a click falls into the default branch and does nothing.
        mCallback2 = new PositionClickListener(this, 2);
        mCallback1 = new PositionClickListener(this, 1);
        mCallback5 = new PositionClickListener(this, 5);
        mCallback6 = new PositionClickListener(this, 6);
        mCallback4 = new PositionClickListener(this, 4);
        mCallback3 = new PositionClickListener(this, 3);
        // Sets the full-refresh bit and schedules the first bind, so listeners and all texts are
        // applied once.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough for a full refresh because every mask tested in
                // executeBindings includes it; for example 0x10 & 0x13 is non-zero, so the
                // subtitle text is reloaded too.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work; reading under the same lock as the
            // writers keeps the long value consistent.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
        // Only BR.item is accepted, and other ids return false. The item is registered in slot 0,
        // which is why onFieldChange forwards slot 0 to onChangeViewModel.
        if (BR.item == variableId) {
            JuFavSearchItem ViewModel = (JuFavSearchItem) variable;
            updateRegistration(0, ViewModel);
            this.mViewModel = ViewModel;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.item);
            requestRebind();
            variableSet = true;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((JuFavSearchItem) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property change on the item to one dirty bit, so only the views depending on that
     * property are redrawn; BR._all marks the whole item. Returning true asks for a rebind, while
     * false ignores properties no view uses.
     */
    private boolean onChangeViewModel(JuFavSearchItem ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.likedCountStr) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.actionDislikedCountStr) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.favChecked) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshotting and clearing under the lock means a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchItem viewModel = mViewModel;
        java.lang.String viewModelSource = null;
        java.lang.String viewModelLikedText = null;
        java.lang.String viewModelDislikedText = null;
        java.lang.String itemIdText = null;
        java.util.List<java.lang.String> viewModelItemDemoTags = null;
        java.lang.Long viewModelItemId = null;
        java.lang.String viewModelItemJu = null;
        android.graphics.drawable.Drawable viewModelLikedIcon = null;
        boolean viewModelHasSource = false;
        boolean viewModelLiked = false;
        ZZIxneRiaItemDto viewModelItem = null;
        int viewModelHasSourceVisibility = 0;
        int hiddenVisibility = 0;

        // 0x1f covers all five input bits; each inner mask pairs one item bit with 0x10, so a full
        // refresh recomputes every value.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Whole-item change or full refresh: source text, id, reading and tags are reloaded
            // together. With a null item or nested item these stay null or false, so the meaning
            // view goes GONE.
            if ((dirtyFlags & 0x11L) != 0) {
                if (viewModel != null) {
                    viewModelSource = viewModel.getSourceText();
                    viewModelHasSource = viewModel.hasSource();
                    viewModelItem = viewModel.item;
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if (viewModelHasSource) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                viewModelHasSourceVisibility = ((viewModelHasSource) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if (viewModelItem != null) {
                    viewModelItemJu = viewModelItem.ju;
                    viewModelItemId = viewModelItem.id;
                    viewModelItemDemoTags = viewModelItem.demo_tags;
                }
                // item id shown as "#<id>"
                itemIdText = "#" + viewModelItemId + "";
            }
            // checked picks the filled favourite drawable, otherwise the outline one; both are
            // loaded through iconView's context so they resolve against that view's theme.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    viewModelLiked = viewModel.checked;
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModelLiked) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                viewModelLikedIcon = ((viewModelLiked)
                        ? (AppCompatResources.getDrawable(iconView.getContext(), R.drawable.ic_round_favorite_24))
                        : (AppCompatResources.getDrawable(iconView.getContext(), R.drawable.ic_round_favorite_border_24)));
            }
            // Each text getter runs only when its own bit or the full refresh is set; with a null
            // item the text stays null and the view is given no text.
            if ((dirtyFlags & 0x13L) != 0 && viewModel != null) {
                viewModelLikedText = viewModel.getLikedText();
            }
            if ((dirtyFlags & 0x15L) != 0 && viewModel != null) {
                viewModelDislikedText = viewModel.getDislikedText();
            }
        }
        // The fixed visibility is computed only on a full refresh, so actionIcon and the id text
        // view are set to GONE at that point and not touched by later partial passes.
        if ((dirtyFlags & 0x10L) != 0) {
            if ((dirtyFlags & 0x10L) != 0) {
                dirtyFlags |= 0x200L;
            }
            hiddenVisibility = android.view.View.GONE;
        }
        // Listeners are attached only on a full refresh because the same listener objects are
        // reused for the life of the binding.
        if ((dirtyFlags & 0x10L) != 0) {
            this.titleView.setOnClickListener(this.mCallback4);
            this.iconView.setOnClickListener(this.mCallback5);
            this.subtitleView.setOnClickListener(this.mCallback3);
            this.actionIcon.setOnClickListener(this.mCallback6);
            this.actionIcon.setVisibility(hiddenVisibility);
            this.mboundView0.setOnClickListener(this.mCallback1);
            this.mboundView1.setOnClickListener(this.mCallback2);
            this.mboundView1.setVisibility(hiddenVisibility);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // The title shows the disliked text and the subtitle the liked text, matching click
            // ids 4 and 3, which call onDislikeClick and onLikeClick.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelDislikedText);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.iconView.setImageDrawable(viewModelLikedIcon);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelLikedText);
        }
        // Id text, tags, reading and source come from one read of the item, so they are written
        // together; bindTags receives null tags when the nested item is null.
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemIdText);
            SearchItem.bindTags(this.tagGroup, viewModelItemDemoTags);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pinyinView, viewModelItemJu);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.meaningView, viewModelSource);
            this.meaningView.setVisibility(viewModelHasSourceVisibility);
        }
    }

    @Override
    public final void onPositionClick(int sourceId, android.view.View callbackArg_0) {
        SearchItem viewModel = mViewModel;
        SearchItem.SearchItemListener viewModelListener = null;

        switch(sourceId) {
            case 1: {
                if (viewModel != null) {
                    viewModelListener = viewModel.listener;
                    if (viewModelListener != null) {
                        viewModelListener.onCopy(viewModel);
                    }
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    viewModelListener = viewModel.listener;
                    if (viewModelListener != null) {
                        viewModelListener.onShare(viewModel);
                    }
                }
                break;
            }
            case 3: {
                if (viewModel != null) {
                    viewModel.onLikeClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                if (viewModel != null) {
                    viewModel.onDislikeClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                if (viewModel != null) {
                    viewModelListener = viewModel.listener;
                    if (viewModelListener != null) {
                        viewModelListener.onDetail(viewModel);
                    }
                }
                break;
            }
            case 6: {
                // Queues a NeedToDelJuTask for the item's id on TaskExecutor and then notifies the
                // listener through onItemClick. Nothing runs when the nested item is null, but a
                // null id is still passed to the task.
                if (viewModel != null) {
                    ZZIxneRiaItemDto viewModelItem = viewModel.item;
                    if (viewModelItem != null) {
                        java.lang.Long viewModelItemId = viewModelItem.id;
                        TaskExecutor.execute(new NeedToDelJuTask(viewModelItemId));
                        viewModelListener = viewModel.listener;
                        if (viewModelListener != null) {
                            viewModelListener.onItemClick(viewModel);
                        }
                    }
                }
                break;
            }
            default:
                break;
        }
    }
}
