/*
 * Binds the home screen: a scroll view holding three included card layouts and three clickable
 * cards, all driven by one JuCardListViewModel. setItem observes the view model. executeBindings
 * reads the model's citation and adapter, re-registers them as observed fields 1 and 2, and passes
 * them and the model to the included bindings. Invalidation, pending checks, the lifecycle owner
 * and execution are each forwarded to the three included bindings so they stay in step with this
 * one. Clicks on the three cards arrive in onPositionClick with ids 1 to 3 and open a screen
 * through Navigator.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.activity.main.ui.home.HomeFragment;

import app.ci.card.CiCardListViewModel;
import app.ju.card.JuCardListViewModel;
import app.ju.card.JuSourceCitation;
import app.navigation.Navigator;
import app.ui.click.PositionClickListener;

@SuppressWarnings("unchecked")
public class FragmentHomeBinding extends HeaderBinding implements PositionClickListener.OnPositionClickListener  {
    /**
     * sIncludes places the included layouts inside view 1 at binding indexes 5, 6 and 7.
     * sViewsWithIds gives indexes 8 to 10 to views that have ids but no expressions.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

	// views
    public final ItemListBinding hotZiCard;
    public final ItemBinding commonZuCiCard;
    public final ScrollView scrollRoot;
    public final CardView mboundView2;
    public final CardView mboundView3;
    public final CardView mboundView4;
    public final LinearLayout container;
    public final AbstractViewModelBinding oneJuCard;


    /**
     * Bits: 0x1 is the view model, 0x2 its citation, 0x4 its adapter, and 0x8 a full rebind
     * including click listeners. The constructor's invalidateAll replaces the -1 start with 8.
     */
    public long mask = -1L;

    public final View.OnClickListener ixneRiaClickListener;
    public final View.OnClickListener ziSearchClickListener;
    public final View.OnClickListener ciSuggestClickListener;

    static {
        // 11 is the total binding count: views 0 to 4, includes 5 to 7 and id-only views 8 to 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(
            1, new String[] {"fragment_home_one_ju_card", "fragment_home_item_layout_hot_zi_card", "item_layout_common_zuci_card"},
            new int[] {5, 6, 7}, new int[] {R.layout.fragment_home_one_ju_card, R.layout.fragment_home_item_layout_hot_zi_card, R.layout.item_layout_common_zuci_card});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_logo, 8);
        sViewsWithIds.put(R.id.app_slogan, 9);
        sViewsWithIds.put(R.id.btn_bar_layout, 10);
    }

    public FragmentHomeBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentHomeBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Three observed local fields: the view model (0), the citation (1) and the adapter (2).
        // Views 8 to 10 go to the header base class.
        super(component, root,  3 , (AppCompatImageView) bindings[8], (TextView) bindings[9], (LinearLayout) bindings[10]);
        scrollRoot = (ScrollView) bindings[0];
        scrollRoot.setTag(null);


        container = (LinearLayout) bindings[1];
        container.setTag(null);
        this.oneJuCard = (AbstractViewModelBinding) bindings[5];
        // Links each included binding to this one as its containing binding.
        setContainedBinding(this.oneJuCard);
        this.hotZiCard = (ItemListBinding) bindings[6];
        setContainedBinding(this.hotZiCard);
        this.commonZuCiCard = (ItemBinding) bindings[7];
        setContainedBinding(this.commonZuCiCard);


        this.mboundView2 = (CardView) bindings[2];
        this.mboundView2.setTag(null);

        this.mboundView3 = (CardView) bindings[3];
        this.mboundView3.setTag(null);

        this.mboundView4 = (CardView) bindings[4];
        this.mboundView4.setTag(null);


        root.setTag(R.id.dataBinding, this);

        // Each listener carries the position under which onPositionClick handles its card.
        this.ixneRiaClickListener = new PositionClickListener(this, 3);
        this.ziSearchClickListener = new PositionClickListener(this, 1);
        this.ciSuggestClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed. 0x8 is in every mask tested in executeBindings (0xf, 0xb,
                // 0xd, 0x9, 0x8), so all branches run.
                mask = 0x8L;
        }
        // The included bindings keep their own dirty flags, separate from mask, so they are
        // invalidated as well.
        this.oneJuCard.invalidateAll();
        this.hotZiCard.invalidateAll();
        this.commonZuCiCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mask != 0) {
                return true;
            }
        }
        // Pending work in any included binding counts as pending for this one.
        if (oneJuCard.hasPendingBindings()) {
            return true;
        }
        if (hotZiCard.hasPendingBindings()) {
            return true;
        }
        if (commonZuCiCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.pageViewModel == variableId) {
            // Only BR.pageViewModel is accepted; any other id returns false.
            setItem((JuCardListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(JuCardListViewModel Item) {
        // Observes the model as field 0 and announces the change under the same pageViewModel id
        // that setVariable accepts.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mask |= 0x1L;
        }
        notifyPropertyChanged(BR.pageViewModel);
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passed to each include so they share this binding's lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.oneJuCard.setLifecycleOwner(lifecycleOwner);
        this.hotZiCard.setLifecycleOwner(lifecycleOwner);
        this.commonZuCiCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((JuCardListViewModel) object, fieldId);
            case 1 :
                return onChangeItemOneJuCard((JuSourceCitation) object, fieldId);
            case 2 :
                return onChangeItemCommonZuCiCard((CiCardListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(JuCardListViewModel Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mask |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.famousJuViewModel) {
            synchronized(this) {
                    mask |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.hotCiCardViewModel) {
            synchronized(this) {
                    mask |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemOneJuCard(JuSourceCitation ItemOneJuCard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mask |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemCommonZuCiCard(CiCardListViewModel ItemCommonZuCiCard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mask |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mask;
            this.mask = 0;
        }
            JuCardListViewModel dto = mItem;
            CiCardListViewModel dtoAdapter = null;
            JuSourceCitation dtoCitation = null;

            if ((dirtyFlags & 0xfL) != 0) {
                // Mask 0xb covers the model, the citation and a full rebind. The citation is
                // re-read and re-registered as field 1, which replaces the observer on the
                // previous one; a null model registers null.
                if ((dirtyFlags & 0xbL) != 0) {
                        if (dto != null) {
                            // read dto.citation
                            dtoCitation = dto.citation;
                        }
                    updateRegistration(1, dtoCitation);
                }
                // Mask 0xd does the same for the adapter as field 2.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (dto != null) {
                            // read dto.adapter
                            dtoAdapter = dto.adapter;
                        }
                    updateRegistration(2, dtoAdapter);
                }
            }
        if ((dirtyFlags & 0xbL) != 0) {

            // A citation change alone (0x2) passes only the 0xb test, so the new citation is set
            // while setItemBViewModel, setViewModel and setItemData are skipped.
            this.oneJuCard.setItemAViewModel(dtoCitation);
        }
        // Mask 0x9 means the model itself changed or a full rebind; the whole model goes to the
        // one-ju and hot-zi cards.
        if ((dirtyFlags & 0x9L) != 0) {

            this.oneJuCard.setItemBViewModel(dto);
            this.hotZiCard.setViewModel(dto);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.commonZuCiCard.setItemData(dtoAdapter);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView2.setOnClickListener(ziSearchClickListener);
            this.mboundView3.setOnClickListener(ciSuggestClickListener);
            this.mboundView4.setOnClickListener(ixneRiaClickListener);
        }

        // Runs the included bindings in this same pass instead of waiting for their own scheduled
        // rebind.
        this.oneJuCard.executePendingBindings();
        this.hotZiCard.executePendingBindings();
        this.commonZuCiCard.executePendingBindings();
    }
    @Override
    public final void onPositionClick(int position, View view) {
        // localize variables for thread safety
        JuCardListViewModel dto = mItem;

        // The callback is read at click time and cast to HomeFragment to reach its activity; a
        // callback of any other type throws ClassCastException. Nothing happens if the model or
        // the callback is null.
        JuCardListViewModel.Callback dtoCallback = null;
        // Position 1 opens zi search, 2 ci suggest and 3 IxneRia, each with a null string
        // argument.
        switch (position) {
            case 2:
            {
                if (dto != null) {
                    dtoCallback = dto.callback;
                    if (dtoCallback != null) {
                        Navigator.openCiSuggest(((HomeFragment) dtoCallback).getActivity(), (String)null);
                    }
                }
                break;
            }
            case 1:
            {
                if (dto != null) {
                    dtoCallback = dto.callback;
                    if (dtoCallback != null) {
                        Navigator.openZiSearch(((HomeFragment) dtoCallback).getActivity(), (String)null);
                    }
                }
                break;
            }
            case 3:
            {
                if (dto != null) {
                    dtoCallback = dto.callback;
                    if (dtoCallback != null) {
                        Navigator.openIxneRia(((HomeFragment) dtoCallback).getActivity(), (String)null);
                    }
                }
                break;
            }
        }
        }

    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.citation
        flag 2 (0x4L): item.adapter
    flag mapping end*/
}
