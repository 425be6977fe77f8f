/*
 * Binds one search-result row to a CiSearchResultItem: a favorite icon, a card, a summary text, a
 * word-with-pinyin view and a chip group of tags. setVariable and onChangeItem set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object's lock and updates only the views whose bits are set. Clicks on the icon and on the card
 * go through PositionClickListener with ids 2 and 1 into onPositionClick, which forwards them to
 * the item's listener.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZCiSearchItemDto;
import com.synotra.zucizaoju.widget.CiWithPinYinView;

import java.util.ArrayList;
import java.util.List;

import app.ci.search.list.CiSearchResultItem;
import app.ci.search.list.StringPair;
import app.search.result.SearchItem;
import app.ui.click.PositionClickListener;
import app.util2.CommonUtils;

public class CiSearchItemBinding2 extends ImageItemBinding2 implements PositionClickListener.OnPositionClickListener  {
    /**
     * Bits: 0x1 means the item was replaced or all of its fields changed, 0x2 means favChecked
     * changed, and 0x4 means a full rebind including listeners. The -1 start is replaced by 4 when
     * the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public final MaterialCardView mboundView0;

    public final AppCompatTextView mboundView1;
    public final CiWithPinYinView mboundView2;
    public final ChipGroup mboundView3;
    public final View.OnClickListener imageClickListener;
    public final View.OnClickListener cardClickListener;
    public CiSearchItemBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers the layout's 5 bound views into an array indexed by binding number,
        // and the private constructor casts each entry by position.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private CiSearchItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 4 is the favorite icon, handed to the base class as imageView; one observable
        // local field, slot 0 for the item, is tracked.
        super(bindingComponent, root, 1
        , (ImageView) bindings[4]
        );
        this.imageView.setTag(null);
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (CiWithPinYinView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ChipGroup) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be looked up from
        // the view.
        root.setTag(R.id.dataBinding, this);
        // Distinct position ids let the single onPositionClick tell an icon click from a card
        // click.
        this.imageClickListener = new PositionClickListener(this, 2);
        this.cardClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, leaving only 0x4. Every mask tested in executeBindings (7,
            // 4, 7, 5) includes 0x4, so every branch runs.
            mDirtyFlags = 4L;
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            CiSearchResultItem item = (CiSearchResultItem) variable;
            // Observes the new item as field 0 so its property changes reach onFieldChange.
            updateRegistration(0, item);
            this.mItem = item;
            synchronized(this) {
                mDirtyFlags |= 1L;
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
            case 0 :
                return onChangeItem((CiSearchResultItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(CiSearchResultItem Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.favChecked) {
            synchronized(this) {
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
            // Copying and clearing under the lock keeps any flag set while binding runs for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<String> itemItemDemoTags = null;
        CiSearchResultItem item = mItem;
        ArrayList<StringPair> itemCiStringPairs = null;
        boolean itemSelected = false;
        Drawable itemSelectedDrawable = null;
        String itemItemCiSummaryText = null;

        if ((dirtyFlags & 7L) != 0) {


            // read item.selected
            itemSelected = (item != null) ? item.selected : false;


            if((dirtyFlags & 7L) != 0) {
                if(itemSelected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // item.selected picks the filled or outline favorite drawable; a null item shows
                // the outline.
                itemSelectedDrawable = AppCompatResources.getDrawable(this.imageView.getContext(), itemSelected ? R.drawable.ic_round_favorite_24 : R.drawable.ic_round_favorite_border_24);

            // Text, pinyin and tags are recomputed only under mask 5, meaning an item change or a
            // full rebind, not favChecked alone.
            if ((dirtyFlags & 5L) != 0) {
                ZZCiSearchItemDto itemItem = null;
                if (item != null) {
                    ZZCiSearchItemDto dto = item.item;
                    String ci;
                    if (dto != null && (ci = dto.ci) != null) {
                        // pinyin syllables are joined with "9" so they can be split one per character
                        String pinyin = dto.pinyin;
                        // A null pinyin becomes an empty string rather than null, so the split
                        // below always receives a string.
                        String pinyinText = pinyin != null ? CommonUtils.removeSymbols(pinyin.replace(" ", "9")) : "";
                        String ciText = CommonUtils.removeSymbols(ci);
                        List<String> pinyinList = CommonUtils.splitToList("9", pinyinText);
                        int pinyinCount = pinyinList.size();
                        // The cast requires splitChars to return an ArrayList; any other List type
                        // would throw ClassCastException here.
                        ArrayList<String> ziList = (ArrayList<String>) CommonUtils.splitChars(ciText);
                        int ziCount = ziList.size();
                        // Pinyin is paired with characters by position. Characters beyond the
                        // syllable count map to null, and extra syllables are dropped. A
                        // three-character ci with two syllables leaves the third character with
                        // null pinyin.
                        // A character that appears twice keeps the reading of each occurrence.
                        itemCiStringPairs = new ArrayList<>();
                        for (int i = 0; i < ziCount; i++) {
                            String ziPinyin = i < pinyinCount ? pinyinList.get(i) : null;
                            itemCiStringPairs.add(new StringPair(ziList.get(i), ziPinyin));
                        }
                    } else {
                        // A null dto or null ci gives an empty list; a null item leaves
                        // itemCiStringPairs null for setZiDtoList.
                        itemCiStringPairs = new ArrayList<>(0);
                    }
                    // read item.item
                    itemItem = item.item;
                }


                // With a null item or dto, the summary and tags stay null and are still passed to
                // their views.
                if (itemItem != null) {
                    // read item.item.ci_summary_text
                    itemItemCiSummaryText = itemItem.ci_summary_text;
                    // read item.item.demo_tags
                    itemItemDemoTags = itemItem.demo_tags;
                }
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listeners do not depend on the item, so they are attached only on a full rebind
            // (0x4).
            this.imageView.setOnClickListener(imageClickListener);
            this.mboundView0.setOnClickListener(cardClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.imageView.setImageDrawable(itemSelectedDrawable);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemItemCiSummaryText);
            this.mboundView2.setZiDtoList(itemCiStringPairs);
            SearchItem.bindTags(this.mboundView3, itemItemDemoTags);
        }
    }
    @Override
    public final void onPositionClick(int position, View view) {
        // localize variables for thread safety
        CiSearchResultItem item = mItem;
        // item.listener is read at click time, so the current listener is used; nothing happens if
        // the item or the listener is null.
        CiSearchResultItem.ResultItemListener itemListener = null;
        switch (position) {
            // Position 2 is the favorite icon and calls onItemClicked; position 1 is the card and
            // calls onItemChecked.
            case 2:
            {
                if (item != null && item.listener != null) {
                    item.listener.onItemClicked(item);
                }
                break;
            }
            case 1:
            {
                if (item != null) {
                    itemListener = item.listener;
                    if (itemListener != null) {
                        itemListener.onItemChecked(item);
                    }
                }
                break;
            }
        }
        }
}
