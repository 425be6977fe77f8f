/*
 * Shows search suggestions in a RecyclerView; each row is inflated through data binding and bound
 * to a CiSuggestItem wrapping the suggestion at that position. One shared click listener is
 * attached to every row's container, and the row's position is stored as a view tag for that
 * listener to read. Each suggestion's tags are rebuilt as chips on every bind. suggestItems is a
 * plain public list, so the owner has to notify the adapter after replacing or changing it.
 */
package app.ci.search.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZCiSuggestItemDto;

import app.util.CommonUtils;
import app.ui.binding.CiSuggestBinding;

import java.util.List;

/**
 * 搜词建议列表的 adapter
 */
public class CiSuggestAdapter extends RecyclerView.Adapter {

    public CiSuggestAdapter(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public final View.OnClickListener clickListener;

    /**
     * 搜索建议数据
     */
    public List<ZZCiSuggestItemDto> suggestItems;

    /**
     * Every row uses the same layout, so viewType is ignored. attachToParent is false because
     * RecyclerView adds the view itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        CiSuggestBinding suggestItemBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.item_layout_ci_search_suggest_item,
                parent,
                false
        );

        View itemView = suggestItemBinding.getRoot();
        return new SuggestViewHolder(itemView, suggestItemBinding, clickListener);
    }

    /**
     * 展示搜索建议内容的 holder
     */
    public static class SuggestViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views are looked up once per holder. The click listener is set here rather than in
         * onBindViewHolder, so rebinding never attaches it again.
         */
        public SuggestViewHolder(@NonNull View itemView,
                                 @NonNull CiSuggestBinding binding,
                                 @Nullable View.OnClickListener listener) {
            super(itemView);
            TextView pinyin = itemView.findViewById(R.id.pinyin);
            tagChipGroup = itemView.findViewById(R.id.tag_chip_group);

            container = itemView.findViewById(R.id.container_view);
            if (listener != null) {
                container.setOnClickListener(listener);
            }

            this.binding = binding;
        }

        public CiSuggestBinding binding;

        public View container;
        public ChipGroup tagChipGroup;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SuggestViewHolder suggestViewHolder = (SuggestViewHolder) holder;

        if (suggestViewHolder.container != null) {
            // The tag is refreshed on every bind because a recycled container may now show a
            // different position.
            suggestViewHolder.container.setTag(R.id.search_suggest_tag_pos, position);
        }

        ZZCiSuggestItemDto sug = null;
        // A position beyond the list leaves sug null, and a CiSuggestItem wrapping null is still
        // bound.
        if (this.suggestItems != null && position < this.suggestItems.size()) {
            sug = this.suggestItems.get(position);
        }
        if (sug != null) {
            List<String> tags = sug.tags;
            ChipGroup tagChipGroup = suggestViewHolder.tagChipGroup;
            if (tagChipGroup != null) {
                // Chips left from the holder's previous binding are removed before the new ones
                // are added.
                tagChipGroup.removeAllViews();
                if (CommonUtils.isNotEmpty(tags)) {
                    for (String tag : tags) {
                        // Each chip is inflated without a parent and then added to the group; a
                        // tag such as idiom is shown as #idiom.
                        Chip chip = (Chip) LayoutInflater.from(tagChipGroup.getContext())
                                .inflate(R.layout.item_layout_ci_tag_chip_for_ci_suggest, null);
                        chip.setText("#" + tag);
                        tagChipGroup.addView(chip);
                    }
                }
            }
        } else {
            suggestViewHolder.tagChipGroup.removeAllViews();
        }

        CiSuggestItem suggestItem = new CiSuggestItem(sug);
        suggestViewHolder.binding.setSuggestion(suggestItem);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return this.suggestItems != null ? this.suggestItems.size() : 0;
    }
}
