/*
 * Wraps one search-result DTO as a bindable list row. Getters turn its counts and source fields
 * into display strings. Click handlers raise the counts locally and tell the listener, and
 * bindTags fills a chip group with shortened tags. Count and checked changes reach the UI through
 * notifyPropertyChanged, so bound views refresh without the row being rebound.
 */
package app.search.result;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZIxneRiaItemDto;

import app.util2.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchItem extends SearchResultItem{
    /**
     * May be null; every getter and click handler checks it, returning empty text or skipping the
     * count update.
     */
    public ZZIxneRiaItemDto item;

    public SearchItemListener listener;

    public interface SearchItemListener {
        void onItemClick(SearchItem item);
        void onLike(SearchItem item);
        void onShare(SearchItem item);
        void onDetail(SearchItem item);
        void onCopy(SearchItem item);
        void onDislike(SearchItem item);
    }

    /**
     * The snackbar and the listener call run even when item is null; the count is raised locally
     * after the listener call.
     */
    public void onLikeClick(View v) {
        app.util.CommonUtils.showLikeSnackbar(v);

        if (this.listener != null) {
            this.listener.onLike(this);
        }

        if (this.item != null) {
            // A null count becomes 1 instead of failing on unboxing; 4 becomes 5.
            this.item.liked_count = (this.item.liked_count == null ? 1 : this.item.liked_count + 1);
            notifyPropertyChanged(BR.likedCountStr);
        }
    }

    public void onDislikeClick(View v) {
        app.util.CommonUtils.showDislikeSnackbar(v);

        if (this.listener != null) {
            this.listener.onDislike(this);
        }

        if (this.item != null) {
            this.item.disliked_count = (this.item.disliked_count == null ? 1 : this.item.disliked_count + 1);
            notifyPropertyChanged(BR.actionDislikedCountStr);
        }
    }

    public String getLikedText() {
        if(this.item != null && this.item.liked_count != null && this.item.liked_count > 0) {
            // Only positive counts are shown: null or 0 gives "", 42 gives "42", and 1000 or more
            // is capped at "999+".
            if (this.item.liked_count > 999) {
                return "999+";
            }
            else {
                return this.item.liked_count.toString();
            }
        }
        else {
            return "";
        }
    }

    public String getDislikedText() {
        if(this.item != null && this.item.disliked_count != null && this.item.disliked_count > 0) {
            if (this.item.disliked_count > 999) {
                return "999+";
            }
            else {
                return this.item.disliked_count.toString();
            }
        }
        else {
            return "";
        }
    }

    /**
     * Builds "— " followed by the author, then the title and the book, each wrapped in 《》 unless
     * it already starts with 《; blank parts are skipped. For example, author X, title 春晓 and book
     * 诗选 give "— X《春晓》《诗选》".
     */
    public String getSourceText() {
        if (this.item == null) {
            return "";
        }

        String author = this.item.from_author;
        String fromTitle = this.item.from_title;
        String book = this.item.from_book;

        List<String> allTags = new ArrayList<>();

        if (CommonUtils.isNotBlank(this.item.from_author)) {
            author = this.item.from_author;
        }

        // A title already contained in the book name is dropped to avoid repeating it: title 春晓
        // with book 春晓集 gives just 《春晓集》.
        if (CommonUtils.isNotBlank(book) && CommonUtils.isNotBlank(fromTitle) && book.contains(fromTitle)) {
            fromTitle = null;
        }

        final StringBuilder sourceSB = new StringBuilder();
        sourceSB.append("— ");

        if (CommonUtils.isNotBlank(author)) {
            sourceSB.append(author);
        }

        if (CommonUtils.isNotBlank(fromTitle)) {
            if (fromTitle.startsWith("《") == false) {
                fromTitle = "《" + fromTitle + "》";
            }
            sourceSB.append(fromTitle);
        }

        if (CommonUtils.isNotBlank(book)) {
            if (book.startsWith("《") == false) {
                book = "《" + book + "》";
            }
            sourceSB.append(book);
        }

        // If the item is present but all three fields are blank, the result is the bare "— ", and
        // hasSource reports false.
        return sourceSB.toString();
    }

    public boolean hasSource() {
        return this.item != null && (CommonUtils.isNotBlank(this.item.from_author) || CommonUtils.isNotBlank(this.item.from_title) || CommonUtils.isNotBlank(this.item.from_book));
    }

    public boolean checked = false;

    /**
     * notifyPropertyChanged(BR.favChecked) runs only when the value actually changes.
     */
    public void setChecked(boolean val) {
        if (val != this.checked) {
            this.checked = val;
            notifyPropertyChanged(BR.favChecked);
        }
    }

    /**
     * Starts unchecked; both constructors set checked directly, so neither raises a favChecked
     * notification.
     */
    public SearchItem(ZZIxneRiaItemDto item, SearchItemListener listener) {
        this.item = item;
        this.listener = listener;
        this.checked = false;
    }

    public SearchItem(ZZIxneRiaItemDto item, SearchItemListener listener, boolean checked) {
        this.item = item;
        this.listener = listener;
        this.checked = checked;
    }

    /**
     * Clears the group first, so calling it again replaces the chips instead of appending to them;
     * a null or empty list leaves the group empty. Blank tags are skipped, and each other tag
     * becomes one chip prefixed with #.
     */
    @SuppressLint("SetTextI18n")
    public static void bindTags(ChipGroup chips, List<String> tagList) {
        boolean empty = app.util.CommonUtils.isCollectionEmpty(tagList);
        chips.removeAllViews();
        if (!empty) {
            for (final String tagText : tagList) {
                if (CommonUtils.isBlank(tagText)) {
                    continue;
                }

                int maxCount = 5;
                String text = tagText;
                // Length is checked on the trimmed text, which is cut to 5 characters plus an
                // ellipsis, so " abcdefgh" shows as "#abcde…"; a tag of 5 or fewer characters
                // keeps its original spacing.
                if (text.trim().length() > maxCount) {
                    text = CommonUtils.safeSubstring(text.trim(), 0, maxCount) + "…";
                }

                final Chip chip = (Chip) LayoutInflater
                        .from(chips.getContext())
                        .inflate(R.layout.item_tag_chip_for_ju_result_item, null);
                chip.setText("#" + text);
                chips.addView(chip);
            }
        }
    }
}
