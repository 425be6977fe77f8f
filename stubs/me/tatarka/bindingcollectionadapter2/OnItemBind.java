// Stand-in for me.tatarka.bindingcollectionadapter2.OnItemBind (binding-collection-adapter AAR, not available here).
package me.tatarka.bindingcollectionadapter2;

/** Chooses, per item, the variable id and layout an ItemBinding uses. */
public interface OnItemBind<T> {
    void onItemBind(ItemBinding itemBinding, int position, T item);
}
