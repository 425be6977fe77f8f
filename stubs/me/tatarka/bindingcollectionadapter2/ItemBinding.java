// Stand-in for me.tatarka.bindingcollectionadapter2.ItemBinding (binding-collection-adapter AAR, not available here).
package me.tatarka.bindingcollectionadapter2;

import androidx.databinding.ViewDataBinding;

/**
 * Which layout an item of a list is shown with and under which BR variable id it is set on the
 * layout's binding; either fixed or chosen per item by an OnItemBind.
 */
public final class ItemBinding<T> {

    /** Marks an unset variable id. */
    public static final int VAR_NONE = 0;

    private static final int VAR_INVALID = -1;

    private static final int LAYOUT_NONE = 0;

    private final OnItemBind<T> onItemBind;

    public int variableId;

    public int layoutRes;

    public static <T> ItemBinding<T> of(int variableId, int layoutRes) {
        return new ItemBinding<T>(null).set(variableId, layoutRes);
    }

    /** An ItemBinding that asks onItemBind per item; null (no view model bound yet) gives null. */
    public static <T> ItemBinding<T> of(OnItemBind<T> onItemBind) {
        if (onItemBind == null) {
            return null;
        }
        return new ItemBinding<>(onItemBind);
    }

    private ItemBinding(OnItemBind<T> onItemBind) {
        this.onItemBind = onItemBind;
    }

    public final ItemBinding<T> set(int variableId, int layoutRes) {
        this.variableId = variableId;
        this.layoutRes = layoutRes;
        return this;
    }

    /** Lets the OnItemBind (if any) choose variable id and layout for the item at position. */
    public void onItemBind(int position, T item) {
        if (onItemBind != null) {
            variableId = VAR_INVALID;
            layoutRes = LAYOUT_NONE;
            onItemBind.onItemBind(this, position, item);
            if (variableId == VAR_INVALID) {
                throw new IllegalStateException("the item binder gave no variable id");
            }
            if (variableId != VAR_NONE && layoutRes == LAYOUT_NONE) {
                throw new IllegalStateException("the item binder gave no layout");
            }
        }
    }

    /** Sets the item on the binding; true when the layout has the variable. */
    public boolean bind(ViewDataBinding binding, T item) {
        if (variableId == VAR_NONE) {
            return false;
        }
        boolean result = binding.setVariable(variableId, item);
        if (!result) {
            throw new IllegalStateException("layout " + binding.getRoot().getResources().getResourceName(layoutRes)
                    + " has no variable with id " + variableId);
        }
        return true;
    }
}
