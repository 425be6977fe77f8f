/*
 * Shows a list of ZZZiSuggestItemDto suggestions in a RecyclerView. onCreateViewHolder inflates
 * the suggestion layout through data binding and SuggestViewHolder looks up its text views once.
 * onBindViewHolder then fills those views from the DTO at the position and sets a new
 * SuggestItemViewModel, carrying the shared listener, on the binding. The list is read from the
 * public suggestions field on each call, so swapping it only shows up after the RecyclerView is
 * notified.
 */
package app.zi.detail.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZZiSuggestItemDto;

import app.ui.binding.ConstraintItemBinding;
import app.util2.CommonUtils;

import java.util.List;

public class SuggestAdapter extends RecyclerView.Adapter {
    /**
     * May be null, which getItemCount treats as zero rows.
     */
    public List<ZZZiSuggestItemDto> suggestions;
    public final SuggestItemViewModel.Listener listener;

    public SuggestAdapter(SuggestItemViewModel.Listener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself; the cast
        // requires the layout to produce a ConstraintItemBinding.
        ConstraintItemBinding itemBinding = (ConstraintItemBinding) DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_layout_search_zi_suggest_item,
                parent, false);
        View itemView = itemBinding.getRoot();
        return new SuggestViewHolder(itemView, itemBinding, this.listener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SuggestViewHolder _holder = (SuggestViewHolder) holder;
        if (_holder.containerView != null) {
            // Tags the row container with its adapter position so click handling can recover it;
            // the null check covers a layout without container_view.
            _holder.containerView.setTag(R.id.search_suggest_tag_pos, position);
        }

        ZZZiSuggestItemDto item = null;
        // A position past the end of the list leaves item null, which then blanks every text view.
        if (this.suggestions != null && position < this.suggestions.size()) {
            item = this.suggestions.get(position);
        }

// zi
        if (item != null && CommonUtils.isNotBlank(item.zi)) {
            _holder.ziView.setText(item.zi);
        } else {
            // Blank or missing text is reset to empty so a recycled row never keeps the previous
            // suggestion's text.
            _holder.ziView.setText("");
        }

// pinyin
        if (item != null && CommonUtils.isNotBlank(item.py)) {
            _holder.pinyinView.setText(item.py);
        } else {
            _holder.pinyinView.setText("");
        }

// ci_str_list_view
        if (item != null && CommonUtils.isNotBlank(item.ci_str_list)) {
            _holder.ciStrListView.setText(item.ci_str_list);
        } else {
            _holder.ciStrListView.setText("");
        }

        // A fresh view model is created on every bind, pairing the item, possibly null, with the
        // listener shared by all rows.
        SuggestItemViewModel itemViewModel = new SuggestItemViewModel(item, _holder.listener);
        _holder.binding.setItem(itemViewModel);
    }

    @Override
    public int getItemCount() {
        return this.suggestions != null ? this.suggestions.size() : 0;
    }

    public static class SuggestViewHolder extends RecyclerView.ViewHolder {
        public ConstraintItemBinding binding;
        public View containerView;
        public TextView pinyinView;
        public TextView ziView;
        public TextView ciStrListView;
        public SuggestItemViewModel.Listener listener;

        public SuggestViewHolder(View itemView, ConstraintItemBinding binding, SuggestItemViewModel.Listener listener) {
            super(itemView);

            this.pinyinView = itemView.findViewById(R.id.pinyin_view);
            this.ziView = itemView.findViewById(R.id.zi_view);
            // findViewById returns null when the id is absent, which is why onBindViewHolder
            // checks containerView before tagging it.
            this.containerView = itemView.findViewById(R.id.container_view);
            this.ciStrListView = itemView.findViewById(R.id.ci_str_list_view);

            this.listener = listener;
            this.binding = binding;
        }
    }
}
