// Stand-in for me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters (binding-collection-adapter AAR, not available here).
package me.tatarka.bindingcollectionadapter2;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** The binding adapter that puts a list with its ItemBinding on a RecyclerView. */
public class BindingRecyclerViewAdapters {

    /**
     * Shows items on the RecyclerView through a BindingRecyclerViewAdapter, reusing the one it
     * already has. itemIds, viewHolderFactory and diffConfig are not supported here (the app
     * passes null). A null itemBinding (no view model bound yet) leaves the view as it is.
     */
    @SuppressWarnings("unchecked")
    public static <T> void setAdapter(RecyclerView recyclerView, ItemBinding<? super T> itemBinding, List<T> items,
                                      BindingRecyclerViewAdapter<T> adapter, Object itemIds,
                                      Object viewHolderFactory, Object diffConfig) {
        if (itemBinding == null) {
            return;
        }
        RecyclerView.Adapter<?> current = recyclerView.getAdapter();
        BindingRecyclerViewAdapter<T> oldAdapter =
                current instanceof BindingRecyclerViewAdapter ? (BindingRecyclerViewAdapter<T>) current : null;
        if (adapter == null) {
            adapter = oldAdapter != null ? oldAdapter : new BindingRecyclerViewAdapter<T>();
        }
        adapter.setItemBinding((ItemBinding<T>) itemBinding);
        adapter.setItems(items);
        if (oldAdapter != adapter) {
            recyclerView.setAdapter(adapter);
        }
    }
}
