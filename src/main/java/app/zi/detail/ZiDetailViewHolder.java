/*
 * Holds the data binding of one detail page so the adapter can set its view model when binding.
 */
package app.zi.detail;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.DetailScrollBinding;

public class ZiDetailViewHolder extends RecyclerView.ViewHolder {
    public DetailScrollBinding binding;

    public ZiDetailViewHolder(DetailScrollBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
