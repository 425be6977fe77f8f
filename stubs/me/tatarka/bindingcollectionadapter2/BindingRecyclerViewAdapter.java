// Stand-in for me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter (binding-collection-adapter AAR, not available here).
package me.tatarka.bindingcollectionadapter2;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

/**
 * A RecyclerView adapter that inflates each item's data-binding layout (chosen by the
 * ItemBinding), sets the item on its binding and follows the changes of an ObservableList.
 */
public class BindingRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ItemBinding<T> itemBinding;

    private List<T> items = Collections.emptyList();

    private WeakReferenceOnListChangedCallback<T> callback;

    private LayoutInflater inflater;

    public void setItemBinding(ItemBinding<T> itemBinding) {
        this.itemBinding = itemBinding;
    }

    /** Shows these items; an ObservableList is followed until other items are set. */
    @SuppressWarnings("unchecked")
    public void setItems(List<T> items) {
        if (this.items == items) {
            return;
        }
        if (this.items instanceof ObservableList && callback != null) {
            ((ObservableList<T>) this.items).removeOnListChangedCallback(callback);
            callback = null;
        }
        if (items instanceof ObservableList) {
            callback = new WeakReferenceOnListChangedCallback<>(this);
            ((ObservableList<T>) items).addOnListChangedCallback(callback);
        }
        this.items = items == null ? Collections.<T>emptyList() : items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        itemBinding.onItemBind(position, items.get(position));
        return itemBinding.layoutRes;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int layoutId) {
        if (inflater == null) {
            inflater = LayoutInflater.from(viewGroup.getContext());
        }
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, viewGroup, false);
        return new BindingViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewDataBinding binding = DataBindingUtil.getBinding(viewHolder.itemView);
        T item = items.get(position);
        itemBinding.onItemBind(position, item);
        itemBinding.bind(binding, item);
        binding.executePendingBindings();
    }

    private static final class BindingViewHolder extends RecyclerView.ViewHolder {
        BindingViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** Tells the adapter about list changes (on the main thread) without keeping it alive. */
    private static final class WeakReferenceOnListChangedCallback<T>
            extends ObservableList.OnListChangedCallback<ObservableList<T>> {
        private static final Handler MAIN = new Handler(Looper.getMainLooper());
        final WeakReference<BindingRecyclerViewAdapter<T>> adapterRef;

        WeakReferenceOnListChangedCallback(BindingRecyclerViewAdapter<T> adapter) {
            this.adapterRef = new WeakReference<>(adapter);
        }

        /**
         * Every kind of list change, including a single inserted, moved or removed range, ends
         * here as notifyDataSetChanged, so RecyclerView rebinds all visible rows and runs no item
         * animations. The library's adapter instead reports the exact range it was told, through
         * notifyItemRangeInserted, notifyItemRangeRemoved, notifyItemMoved and the like.
         */
        private void changed(ObservableList<T> sender) {
            final BindingRecyclerViewAdapter<T> adapter = adapterRef.get();
            if (adapter == null) {
                sender.removeOnListChangedCallback(this);
                return;
            }
            if (Looper.myLooper() == Looper.getMainLooper()) {
                adapter.notifyDataSetChanged();
            } else {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }

        @Override
        public void onChanged(ObservableList<T> sender) {
            changed(sender);
        }

        @Override
        public void onItemRangeChanged(ObservableList<T> sender, int positionStart, int itemCount) {
            changed(sender);
        }

        @Override
        public void onItemRangeInserted(ObservableList<T> sender, int positionStart, int itemCount) {
            changed(sender);
        }

        @Override
        public void onItemRangeMoved(ObservableList<T> sender, int fromPosition, int toPosition, int itemCount) {
            changed(sender);
        }

        @Override
        public void onItemRangeRemoved(ObservableList<T> sender, int positionStart, int itemCount) {
            changed(sender);
        }
    }
}
