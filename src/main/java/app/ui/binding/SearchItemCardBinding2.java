/*
 * Binds a search-result card to a SearchItem: its id, text, source line, tag chips, like and
 * dislike texts, favorite icon, and six click targets. Setting the item, or a change to one of its
 * observed properties, ORs a bit into mDirtyFlags. executeBindings takes and clears the flags and
 * recomputes only the values whose masks include a set bit, so a like-count change rewrites one
 * text rather than the whole card. Clicks arrive in onPositionClick as a source id and go to the
 * SearchItem or its listener; the action icon first queues a NeedToDelJuTask.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.storage.TaskExecutor;
import app.ju.action.NeedToDelJuTask;
import app.search.result.SearchItem;
import app.ui.click.PositionClickListener;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZIxneRiaItemDto;

import java.util.List;

public class SearchItemCardBinding2 extends CardBinding implements PositionClickListener.OnPositionClickListener {
    
    public final MaterialCardView mboundView0;
    public final TextView mboundView1;
    public final ChipGroup mboundView4;
    /**
     * Source id 4, set on titleText; it calls onDislikeClick.
     */
    public final View.OnClickListener mCallback10;
    /**
     * Source id 2, set on the id text mboundView1; it calls listener.onShare.
     */
    public final View.OnClickListener mCallback14;
    /**
     * Source id 6, set on actionIcon; it queues the delete task, then calls listener.onItemClick.
     */
    public final View.OnClickListener mCallback11;
    /**
     * Source id 5, set on iconImage; it calls listener.onDetail.
     */
    public final View.OnClickListener mCallback12;
    /**
     * Source id 3, set on subtitleText; it calls onLikeClick.
     */
    public final View.OnClickListener mCallback15;
    /**
     * Source id 1, set on the card root; it calls listener.onCopy.
     */
    public final View.OnClickListener mCallback9;
    
    // bit 0: tagViewModel, bit 1: like text, bit 2: dislike text, bit 3: checked state, bit 4: initial bind
    public long mDirtyFlags = -1L;
    
    public SearchItemCardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps nine tagged views first, so the private constructor can hand six of them to
        // CardBinding before its own fields are assigned.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, null));
    }

    private SearchItemCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes 2, 3, 5, 6, 7 and 8 go to CardBinding, while 0, 1 and 4 are kept here as the
        // card, the id text and the chip group. The argument 1 is the single observable slot, used
        // for the SearchItem.
        super(bindingComponent, root, 1, (TextView) bindings[6], (ImageView) bindings[7], (TextView) bindings[5], (ImageView) bindings[8], (TextView) bindings[2], (TextView) bindings[3]);
        this.titleText.setTag((Object)null);
        this.iconImage.setTag((Object)null);
        this.subtitleText.setTag((Object)null);
        this.actionIcon.setTag((Object)null);
        MaterialCardView cardView = (MaterialCardView)bindings[0];
        this.mboundView0 = cardView;
        this.mboundView0.setTag((Object)null);
        TextView idTextView = (TextView)bindings[1];
        this.mboundView1 = idTextView;
        this.mboundView1.setTag((Object)null);
        ChipGroup tagChipGroup = (ChipGroup)bindings[4];
        this.mboundView4 = tagChipGroup;
        this.mboundView4.setTag((Object)null);
        this.primaryText.setTag((Object)null);
        this.secondaryText.setTag((Object)null);
        root.setTag(R.id.dataBinding, this);
        this.mCallback10 = new PositionClickListener(this, 4);
        this.mCallback14 = new PositionClickListener(this, 2);
        this.mCallback11 = new PositionClickListener(this, 6);
        this.mCallback12 = new PositionClickListener(this, 5);
        this.mCallback15 = new PositionClickListener(this, 3);
        this.mCallback9 = new PositionClickListener(this, 1);
        // Runs last, after every listener exists, because the initial bind attaches them.
        this.invalidateAll();
    }
    
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 16 is set. Every mask in executeBindings includes 16, so the first pass
            // computes every value and attaches all listeners.
            this.mDirtyFlags = 16L;
        }
        
        this.requestRebind();
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.item is accepted. There is no separate setter, so registration, dirty bit,
        // notification and rebind happen inline.
        boolean variableSet = false;
        if (BR.item == variableId) {
            SearchItem tagViewModel = (SearchItem) variable;
            this.updateRegistration(0, tagViewModel);
            this.tagViewModel = tagViewModel;
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(BR.item);
            this.requestRebind();
            variableSet = true;
        }
        
        return variableSet;
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so bits set during this pass survive
            // for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        
        SearchItem class_tagContainer = this.tagViewModel;
        String tagDislikeText = null;
        String tagContainerSourceText;
        int tagIsPermittedVisibility;
        String tagViewModelItemJu;
        List<String> tagViewModelItemDemoTags;
        String stringResultStringStringValue1;
        Drawable tagIconDrawable;
        String tagLikeText;
        // Mask 31 covers all five bits, and sub-masks pick what to recompute. Mask 17 (item or
        // initial) covers the id, text, tags and source; 25 adds the checked bit for the icon; 19
        // adds liked for the like text; 21 adds disliked for the dislike text. Example: a
        // favChecked change sets 8, so 8 & 25 = 8 recomputes the icon while 8 & 17 = 0 leaves the
        // texts alone.
        if ((dirtyFlags & 31L) != 0L) {
            long itemDirtyFlags = dirtyFlags & 17L;
            if (itemDirtyFlags != 0L) {
                boolean tagContainerHasSource;
                ZZIxneRiaItemDto tagContainerItem;
                if (class_tagContainer != null) {
                    // read tagContainer.getSourceText()
                    tagContainerSourceText = class_tagContainer.getSourceText();
                    // read tagContainer.hasSource()
                    tagContainerHasSource = class_tagContainer.hasSource();
                    // read tagContainer.item
                    tagContainerItem = class_tagContainer.item;
                } else {
                    tagContainerHasSource = false;
                    tagContainerSourceText = null;
                    tagContainerItem = null;
                }
                if (itemDirtyFlags != 0L) {
                    if (tagContainerHasSource) {
                        dirtyFlags |= 64L;
                    } else {
                        dirtyFlags |= 32L;
                    }
                }
                // The source text stays visible only when hasSource() is true; otherwise it is
                // View.GONE (8).
                tagIsPermittedVisibility = tagContainerHasSource ? 0 : 8;
                Long tagViewModelItemId;
                if (tagContainerItem != null) {
                    // read tagViewModel.item.ju
                    tagViewModelItemJu = tagContainerItem.ju;
                    // read tagViewModel.item.id
                    tagViewModelItemId = tagContainerItem.id;
                    // read tagViewModel.item.demo_tags
                    tagViewModelItemDemoTags = tagContainerItem.demo_tags;
                } else {
                    tagViewModelItemJu = null;
                    tagViewModelItemDemoTags = null;
                    tagViewModelItemId = null;
                }
                // String concatenation turns id 42 into "#42"; a null id, or no item at all,
                // yields "#null".
                stringResultStringStringValue1 = "#" + tagViewModelItemId;
            } else {
                tagIsPermittedVisibility = 0;
                tagContainerSourceText = null;
                tagViewModelItemJu = null;
                tagViewModelItemDemoTags = null;
                stringResultStringStringValue1 = null;
            }

            long checkedDirtyFlags = dirtyFlags & 25L;
            if (checkedDirtyFlags != 0L) {
                // read tagViewModel.checked
                boolean tagIsChecked;
                if (class_tagContainer != null) {
                    // A null item counts as unchecked, so the bordered icon is chosen.
                    tagIsChecked = class_tagContainer.checked;
                } else {
                    tagIsChecked = false;
                }
                if (checkedDirtyFlags != 0L) {
                    if (tagIsChecked) {
                        dirtyFlags |= 256L;
                    } else {
                        dirtyFlags |= 128L;
                    }
                }
                Context iconContext;
                int iconResId;
                if (tagIsChecked) {
                    iconContext = this.iconImage.getContext();
                    iconResId = R.drawable.ic_round_favorite_24;
                } else {
                    iconContext = this.iconImage.getContext();
                    iconResId = R.drawable.ic_round_favorite_border_24;
                }
                // Uses the filled favorite drawable when checked and the bordered one otherwise,
                // resolved through AppCompatResources against the icon view's own context.
                tagIconDrawable = AppCompatResources.getDrawable(iconContext, iconResId);
            } else {
                tagIconDrawable = null;
            }

            // The like and dislike texts are read only when their own bit, the item bit or the
            // initial bit is set. With no item both stay null and the views are cleared.
            tagLikeText = (dirtyFlags & 19L) != 0L && class_tagContainer != null ? class_tagContainer.getLikedText() : null;
            if ((dirtyFlags & 21L) != 0L && class_tagContainer != null) {
                tagDislikeText = class_tagContainer.getDislikedText();
            }
        } else {
            tagIsPermittedVisibility = 0;
            tagContainerSourceText = null;
            tagIconDrawable = null;
            tagLikeText = null;
            tagViewModelItemJu = null;
            tagViewModelItemDemoTags = null;
            stringResultStringStringValue1 = null;
        }

        // On the initial bind, the action icon and the id text are set to View.GONE (8). Later
        // passes do not touch their visibility.
        long initialDirtyFlags = dirtyFlags & 16L;
        int tagContainerHasSourceVisibility;
        if (initialDirtyFlags != 0L) {
            if (initialDirtyFlags != 0L) {
                dirtyFlags |= 512L;
            }
            tagContainerHasSourceVisibility = 8;
        } else {
            tagContainerHasSourceVisibility = 0;
        }

        // All six listeners are attached once, on the initial bind.
        if ((dirtyFlags & 16L) != 0L) {
            this.titleText.setOnClickListener(this.mCallback10);
            this.iconImage.setOnClickListener(this.mCallback12);
            this.subtitleText.setOnClickListener(this.mCallback15);
            this.actionIcon.setOnClickListener(this.mCallback11);
            this.actionIcon.setVisibility(tagContainerHasSourceVisibility);
            this.mboundView0.setOnClickListener(this.mCallback9);
            this.mboundView1.setOnClickListener(this.mCallback14);
            this.mboundView1.setVisibility(tagContainerHasSourceVisibility);
        }
        
        if ((dirtyFlags & 21L) != 0L) {
            // titleText carries the disliked text and subtitleText, below, carries the liked text;
            // each is written only under its own mask.
            TextViewBindingAdapter.setText(this.titleText, tagDislikeText);
        }
        
        if ((dirtyFlags & 25L) != 0L) {
            this.iconImage.setImageDrawable(tagIconDrawable);
        }
        
        if ((dirtyFlags & 19L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, tagLikeText);
        }
        
        if ((dirtyFlags & 17L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, stringResultStringStringValue1);
            // bindTags receives null when there is no item or the item has no demo_tags.
            SearchItem.bindTags(this.mboundView4, tagViewModelItemDemoTags);
            TextViewBindingAdapter.setText(this.primaryText, tagViewModelItemJu);
            TextViewBindingAdapter.setText(this.secondaryText, tagContainerSourceText);
            this.secondaryText.setVisibility(tagIsPermittedVisibility);
        }
    }
    
    @Override
    public final void onPositionClick(int sourceId, View callbackArg_0) {
        boolean tagViewModelJavaLangObjectNull = false;
        SearchItem tagViewModel = this.tagViewModel;
        // sourceId is the number given to PositionClickListener in the constructor. Each branch
        // first requires a non-null tagViewModel and otherwise does nothing; unknown ids fall to
        // the default.
        switch (sourceId) {
            case 6: {
                tagViewModelJavaLangObjectNull = tagViewModel != null;
                if (tagViewModelJavaLangObjectNull) {
                    // read tagViewModel.item
                    ZZIxneRiaItemDto item = tagViewModel.item;
                    if (item != null) {
                        Long itemId = item.id;
                        // The task is queued with item.id, which may be null, before the listener
                        // is notified; neither step runs when item is null.
                        TaskExecutor.execute(new NeedToDelJuTask(itemId));
                        // read tagViewModel.listener
                        SearchItem.SearchItemListener listener = tagViewModel.listener;
                        if (listener != null) {
                            listener.onItemClick(tagViewModel);
                        }
                    }
                }
                break;
            }
            case 1: {
                tagViewModelJavaLangObjectNull = tagViewModel != null;
                if (tagViewModelJavaLangObjectNull) {
                    // read tagViewModel.listener
                    SearchItem.SearchItemListener listener = tagViewModel.listener;
                    if (listener != null) {
                        listener.onCopy(tagViewModel);
                    }
                }
                break;
            }
            case 3: {
                tagViewModelJavaLangObjectNull = tagViewModel != null;
                if (tagViewModelJavaLangObjectNull) {
                    // Like and dislike go to the SearchItem itself, with the clicked view, rather
                    // than through the listener.
                    tagViewModel.onLikeClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                tagViewModelJavaLangObjectNull = tagViewModel != null;
                if (tagViewModelJavaLangObjectNull) {
                    tagViewModel.onDislikeClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                tagViewModelJavaLangObjectNull = tagViewModel != null;
                if (tagViewModelJavaLangObjectNull) {
                    // read tagViewModel.listener
                    SearchItem.SearchItemListener listener = tagViewModel.listener;
                    if (listener != null) {
                        listener.onShare(tagViewModel);
                    }
                }
                break;
            }
            case 5: {
                tagViewModelJavaLangObjectNull = tagViewModel != null;
                if (tagViewModelJavaLangObjectNull) {
                    // read tagViewModel.listener
                    SearchItem.SearchItemListener listener = tagViewModel.listener;
                    if (listener != null) {
                        listener.onDetail(tagViewModel);
                    }
                }
                break;
            }
            default:
                break;
        }
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration; any other slot is reported as not handled.
        switch (localFieldId) {
            case 0: {
                return localFieldId0((SearchItem) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Maps the SearchItem's property ids to dirty bits: BR._all to 1, likedCountStr to 2,
     * actionDislikedCountStr to 4 and favChecked to 8. Any other property returns false and causes
     * no rebind.
     */
    private boolean localFieldId0(SearchItem object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        if (fieldId == BR.likedCountStr) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        if (fieldId == BR.actionDislikedCountStr) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        if (fieldId == BR.favChecked) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }
    
}
