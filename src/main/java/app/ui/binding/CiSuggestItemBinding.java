/*
 * Binds one suggestion row. A CiSuggestItem set through setVariable or setSuggestion is observed
 * in slot 0, sets dirty bit 0x1 and schedules a rebind. executeBindings later turns the item's ci
 * string and its space-separated pinyin into StringPair entries for ciView. Bits in mDirtyFlags
 * are the state shared between the setters, the change callback and executeBindings, and each of
 * these touches them inside synchronized(this). Bit 0x2 is the full-rebind bit that invalidateAll
 * sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ci.search.list.StringPair;
import app.util2.CommonUtils;
import com.google.android.material.chip.ChipGroup;
import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZCiSuggestItemDto;
import com.synotra.zucizaoju.widget.CiWithPinYinViewForCISuggest;

import java.util.ArrayList;
import java.util.List;

public class CiSuggestItemBinding extends CiSuggestBinding  {
    /**
     * Maps layout ids to slots in the array built by mapBindings: the start icon goes to 2, the
     * chip group to 3 and the end icon to 4. Slots 0 and 1, the container and ciView, are not
     * listed here.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.start_icon, 2);
        VIEW_IDS.put(R.id.tag_chip_group, 3);
        VIEW_IDS.put(R.id.end_icon, 4);
    }
    @NonNull
    public final CiWithPinYinViewForCISuggest ciView;

    public CiSuggestItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five binding slots match the indices 0 to 4 that the private constructor reads when it
        // unpacks the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }
    private CiSuggestItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, matching the single updateRegistration(0, ...) in
        // setSuggestion.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[4]
            , (ImageView) bindings[2]
            , (ChipGroup) bindings[3]
            );
        // The views' layout tags are cleared once mapping is done, and the root then stores this
        // binding under R.id.dataBinding so it can be looked up from the view.
        this.container.setTag(null);
        this.ciView = (CiWithPinYinViewForCISuggest) bindings[1];
        this.ciView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Called last, after the field initializers, so the full-rebind bit replaces the all-ones
        // start value and the first executeBindings fills ciView.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask read by executeBindings().
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.ciItemViewModel is accepted; any other id returns false and leaves the binding
        // unchanged. A value of the wrong type fails the cast with ClassCastException.
        if (BR.ciItemViewModel == variableId) {
            setSuggestion((app.ci.search.list.CiSuggestItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSuggestion(@Nullable app.ci.search.list.CiSuggestItem Suggestion) {
        // The new item is registered in slot 0 so its BR._all notifications reach
        // onChangeSuggestion. It is then stored, bit 0x1 is set and a rebind is scheduled; the
        // view itself changes later, in executeBindings.
        updateRegistration(0, Suggestion);
        this.suggestion = Suggestion;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ciItemViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSuggestion((app.ci.search.list.CiSuggestItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSuggestion(app.ci.search.list.CiSuggestItem Suggestion, int fieldId) {
        // Only BR._all marks the row dirty; notifications for a single property return false and
        // cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.ci.search.list.CiSuggestItem suggestion = this.suggestion;
        ArrayList<StringPair> suggestionItemCiPiniyList = null;

        // Example: if splitChars gives three entries and pinyin has two space-separated parts, the
        // result is three pairs, and the third has a null pinyin; pinyin parts beyond the
        // character count are ignored. A null suggestion leaves the list null, while a null item
        // or an empty ci gives an empty list.
        if ((dirtyFlags & 0x3L) != 0 && suggestion != null) {
                suggestionItemCiPiniyList = new ArrayList<>();
                ZZCiSuggestItemDto item = suggestion.item;
                if (item != null) {
                    String ci = item.ci;
                    if (!android.text.TextUtils.isEmpty(ci)) {
                        // pair each character of the word with its pinyin syllable, if there is one
                        String ciText = ci.replace("\uff0c", "");
                        String pinyin = suggestion.item.pinyin;
                        List<String> ziList = CommonUtils.splitChars(ciText);
                        // pinyinList may be null; the bounds check below then gives every pair a
                        // null pinyin.
                        List<String> pinyinList = CommonUtils.splitToList(" ", pinyin);
                        ArrayList<String> ziArrayList = (ArrayList) ziList;
                        int size = ziArrayList.size();
                        for (int i = 0; i < size; i++) {
                            String zi = ziArrayList.get(i);
                            // The size check keeps index i inside pinyinList when it has fewer
                            // parts than there are characters.
                            String ziPinyin = pinyinList != null && pinyinList.size() > i ? pinyinList.get(i) : null;
                            suggestionItemCiPiniyList.add(new StringPair(zi, ziPinyin));
                        }
                    }
                }
        }
        // Runs for bit 0x1 or 0x2 even when suggestion is null, so ciView receives null instead of
        // keeping the previous row's list.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ciView.setZiDtoList(suggestionItemCiPiniyList);
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll runs after this initializer and
     * narrows it to 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
