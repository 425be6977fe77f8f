/*
 * RecyclerView adapter behind the detail ViewPager2, with one page per DetailPageViewModel. Each
 * page is inflated from the detail page layout and bound by setting its view model on the binding.
 * Besides bounds-checked lookup, it builds the string of still-unloaded characters that the tab
 * listener uses for preloading.
 */
package app.zi.detail;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.synotra.zucizaoju.R;

import app.ui.binding.DetailScrollBinding;
import app.util2.CommonUtils;
import app.zi.detail.items.DetailPageViewModel;

import java.util.List;

public class ZiDetailPagerAdapter extends RecyclerView.Adapter<ZiDetailViewHolder> {
    public List<DetailPageViewModel> items;

    public ZiDetailPagerAdapter(List<DetailPageViewModel> items) {
        super();
        this.items = items;
    }

    public DetailPageViewModel getItem(int position) {
        // Out-of-range positions, including any position when items is null, return null instead
        // of throwing.
        if (position >= 0 && position < this.getItemCount()) {
            return items.get(position);
        } else {
            return null;
        }
    }

    /**
     * Concatenates the zi of up to six pages from startPos, skipping null pages, blank characters
     * and pages for which isModeThree() holds; e.g. startPos 4 of 7 pages covers positions 4 to 6.
     * An out-of-range startPos returns null, and a thrown exception is reported and also yields
     * null.
     */
    public String getUnloadStringFromPos(int startPos) {
        String batch = null;

        try {
            int size = this.getItemCount();
            if (startPos >= 0 && startPos < size) {
                int toPos = Math.min(size, startPos + 6);
                final StringBuilder sb = new StringBuilder();
                for (int k = startPos; k < toPos; k++) {
                    DetailPageViewModel item = this.getItem(k);
                    if (item == null) {
                        continue;
                    }
                    if (CommonUtils.isNotBlank(item.zi)) {
                        if (!item.isModeThree()) {
                            sb.append(item.zi);
                        }
                    }
                }
                batch = sb.toString();
            }
        } catch (Exception exception) {
            app.util.CommonUtils.reportError(exception, "in getUnloadStringFromPos startPos:" + startPos);
        }
        return batch;


    }

    @Override
    public int getItemCount() {
        // A null item list counts as zero pages.
        if (this.items != null) {
            return this.items.size();
        } else {
            return 0;
        }
    }

    @Override
    public ZiDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        DetailScrollBinding binding = (DetailScrollBinding) DataBindingUtil.inflate(inflater,
                R.layout.item_layout_zi_detail_vp_page,
                parent,
                false
        );
        return new ZiDetailViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ZiDetailViewHolder holder, int position) {
        if (position < this.items.size() && position >= 0) {
            DetailPageViewModel item = this.items.get(position);

            DetailScrollBinding binding = holder.binding;

            // A null view model leaves the binding as it was.
            if (item != null && binding != null) {
                binding.setViewModel(item);
            }
        }
    }
}
