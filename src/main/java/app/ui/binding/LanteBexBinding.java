/*
 * Binds one detail screen to a FavController. It fills in the sentence text, the source line
 * (author, title and book), the like and dislike counts, the favorite icon and a chip for each
 * tag. All nine click listeners go through one onPositionClick switch. setItem and the item's
 * property notifications set bits in mDirtyFlags and request a rebind; executeBindings then takes
 * and clears those bits and refreshes only the view groups whose masks match. Click handlers
 * either change the item and notify it, which feeds back into that same cycle, or act through the
 * LanteBexActivity stored as the item's chipListener.
 */
package app.ui.binding;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ju.action.JuActionManager;
import app.ju.detail.favorite.FavController;
import app.ju.detail.favorite.FavDeleteCallback;
import app.ju.detail.favorite.FavSaveCallback;
import app.ju.detail.favorite.LanteBexData;
import app.ju.detail.favorite.LanteBexHost;
import app.ju.detail.favorite.TagClickListener;
import app.ui.click.PositionClickListener;
import app.util.CommonUtils;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.activity.ju.detail.LanteBexActivity;
import com.synotra.zucizaoju.activity.ju.search.IxneRiaResultActivity;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZLanteBexDto;

import fav.realm.async.FavManager;

import java.util.List;

public class LanteBexBinding extends ChipItemBinding implements PositionClickListener.OnPositionClickListener {

    /**
     * Gives mapBindings the view for R.id.tags_container at binding slot 13; the other slots, 0 to
     * 12, are found by their layout tags.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.tags_container, 13);
    }

    /**
     * Dirty bits, guarded by synchronized(this): 1 = item replaced or BR._all, 2 = detailDto, 4 =
     * detailDtoWrapper, 8 = likedCountStr, 16 = dislikedCountStr, 32 = juFavChecked, 64 = full
     * invalidation. executeBindings tests combined masks, for example 67 = 64|2|1.
     */
    public long mDirtyFlags;

    public final LinearLayout rootLayout;
    public final ImageView backIcon;
    public final TextView juText;
    public final LinearLayout sourceLayout;
    public final TextView authorText;
    public final TextView titleText;
    public final TextView bookText;
    public final TextView showAllTagsText;
    /**
     * All nine are created once in the constructor and attached to their views only on a pass
     * where bit 64 is set.
     */
    public final View.OnClickListener showAllTagsClickListener;
    public final View.OnClickListener backClickListener;
    public final View.OnClickListener favoriteClickListener;
    public final View.OnClickListener copyClickListener;
    public final View.OnClickListener authorClickListener;
    public final View.OnClickListener likeClickListener;
    public final View.OnClickListener titleClickListener;
    public final View.OnClickListener bookClickListener;
    public final View.OnClickListener dislikeClickListener;

    /**
     * Asks mapBindings for 14 views under root, slots 0 to 13, then hands the array to the private
     * constructor.
     */
    public LanteBexBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 14, null, VIEWS_WITH_IDS));
    }

    private LanteBexBinding(DataBindingComponent bindingComponent, View root, Object[] b) {
        // The inherited views come from slots 7 and 9 to 13. The 1 matches the single observable
        // slot, index 0, that setItem registers.
        super(bindingComponent, root, 1
                , (ImageView) b[9]
                , (TextView) b[11]
                , (ImageView) b[12]
                , (TextView) b[10]
                , (ChipGroup) b[7]
                , (LinearLayout) b[13]
        );
        mDirtyFlags = -1;
        // Clears the layout tags that mapBindings used to find each view.
        unfoldIcon.setTag(null);
        dislikeText.setTag(null);
        favoriteIcon.setTag(null);
        likeText.setTag(null);
        rootLayout = (LinearLayout) b[0];
        rootLayout.setTag(null);
        backIcon = (ImageView) b[1];
        backIcon.setTag(null);
        juText = (TextView) b[2];
        juText.setTag(null);
        sourceLayout = (LinearLayout) b[3];
        sourceLayout.setTag(null);
        authorText = (TextView) b[4];
        authorText.setTag(null);
        titleText = (TextView) b[5];
        titleText.setTag(null);
        bookText = (TextView) b[6];
        bookText.setTag(null);
        showAllTagsText = (TextView) b[8];
        showAllTagsText.setTag(null);
        tagsContainer.setTag(null);
        // Lets the binding be found again from its root view through R.id.dataBinding.
        root.setTag(R.id.dataBinding, this);
        // the number is the position passed back to onPositionClick
        showAllTagsClickListener = new PositionClickListener(this, 5);
        backClickListener = new PositionClickListener(this, 1);
        favoriteClickListener = new PositionClickListener(this, 9);
        copyClickListener = new PositionClickListener(this, 6);
        authorClickListener = new PositionClickListener(this, 2);
        likeClickListener = new PositionClickListener(this, 7);
        titleClickListener = new PositionClickListener(this, 3);
        bookClickListener = new PositionClickListener(this, 4);
        dislikeClickListener = new PositionClickListener(this, 8);
        // Runs last so that every listener field is assigned before the first binding pass
        // attaches them under bit 64.
        invalidateAll();
    }

    /**
     * Dispatches on the position given to each PositionClickListener. Every branch does nothing
     * when mItem is null. Branches 1, 2, 3, 4 and 6 also return quietly when item.chipListener is
     * null.
     */
    @Override
    public final void onPositionClick(int pos, View view) {
        TextView unfoldText = null;
        boolean itemNise = false;
        switch (pos) {
            case 2: { // search by author
                FavController item = this.mItem;
                itemNise = (item != null) ? true : false;
                if (itemNise) {
                    FavController.ChipListener tagClickListener = item.chipListener;
                    if (tagClickListener == null) {
                        return;
                    }
                    ZZLanteBexDto dto = item.detailData;
                    // The chip listener must be the LanteBexActivity itself, or this cast throws.
                    // Only FROM_AUTHOR can be added here, and a blank author opens the search with
                    // no extras.
                    Activity activity = (LanteBexActivity) tagClickListener;
                    // Only fromAuthor gets a value here, so of the four isNotBlank checks below
                    // only FROM_AUTHOR can add an extra.
                    String query = null;
                    String fromAuthor = dto.from_author;
                    String fromTitle = null;
                    String fromBook = null;

                    Intent intent = new Intent(activity, IxneRiaResultActivity.class);
                    if (app.util2.CommonUtils.isNotBlank(query)) {
                        intent.putExtra("JU_QUERY", query);
                    }
                    if (app.util2.CommonUtils.isNotBlank(fromAuthor)) {
                        intent.putExtra("FROM_AUTHOR", fromAuthor);
                    }
                    if (app.util2.CommonUtils.isNotBlank(fromTitle)) {
                        intent.putExtra("FROM_TITLE", fromTitle);
                    }
                    if (app.util2.CommonUtils.isNotBlank(fromBook)) {
                        intent.putExtra("FROM_BOOK", fromBook);
                    }
                    activity.startActivity(intent);
                }
                break;
            }
            case 3: { // search by title
                FavController item = this.mItem;
                itemNise = (item != null) ? true : false;
                if (itemNise) {
                    FavController.ChipListener tagClickListener = item.chipListener;
                    if (tagClickListener == null) {
                        return;
                    }

                    // Same intent building as position 2, except that only fromTitle is set, so
                    // FROM_TITLE is the only extra that can be added.
                    String query = null;
                    String fromAuthor = null;
                    String fromBook = null;

                    ZZLanteBexDto dto = item.detailData;
                    Activity activity = (LanteBexActivity) tagClickListener;
                    String fromTitle = dto.from_title;

                    Intent intent = new Intent(activity, IxneRiaResultActivity.class);
                    if (app.util2.CommonUtils.isNotBlank(query)) {
                        intent.putExtra("JU_QUERY", query);
                    }
                    if (app.util2.CommonUtils.isNotBlank(fromAuthor)) {
                        intent.putExtra("FROM_AUTHOR", fromAuthor);
                    }
                    if (app.util2.CommonUtils.isNotBlank(fromTitle)) {
                        intent.putExtra("FROM_TITLE", fromTitle);
                    }
                    if (app.util2.CommonUtils.isNotBlank(fromBook)) {
                        intent.putExtra("FROM_BOOK", fromBook);
                    }
                    activity.startActivity(intent);
                }
                break;
            }
            case 4: { // search by book
                FavController item = this.mItem;
                itemNise = (item != null) ? true : false;
                if (itemNise) {
                    FavController.ChipListener tagClickListener = item.chipListener;
                    if (tagClickListener == null) {
                        return;
                    }

                    // Same as position 2, except that only fromBook is set, so FROM_BOOK is the
                    // only extra that can be added.
                    String query = null;
                    String fromAuthor = null;
                    String fromTitle = null;

                    ZZLanteBexDto dto = item.detailData;
                    Activity activity = (LanteBexActivity) tagClickListener;
                    String fromBook = dto.from_book;

                    Intent intent = new Intent(activity, IxneRiaResultActivity.class);
                    if (app.util2.CommonUtils.isNotBlank(query)) {
                        intent.putExtra("JU_QUERY", query);
                    }
                    if (app.util2.CommonUtils.isNotBlank(fromAuthor)) {
                        intent.putExtra("FROM_AUTHOR", fromAuthor);
                    }
                    if (app.util2.CommonUtils.isNotBlank(fromTitle)) {
                        intent.putExtra("FROM_TITLE", fromTitle);
                    }
                    if (app.util2.CommonUtils.isNotBlank(fromBook)) {
                        intent.putExtra("FROM_BOOK", fromBook);
                    }
                    activity.startActivity(intent);
                }
                break;
            }
            case 6: { // copy the sentence
                FavController item = this.mItem;
                itemNise = (item != null) ? true : false;
                if (itemNise) {
                    FavController.ChipListener tagClickListener = item.chipListener;
                    if (tagClickListener == null) {
                        return;
                    }
                    ZZLanteBexDto dto = item.detailData;
                    LanteBexActivity activity = (LanteBexActivity) tagClickListener;
                    // Returns without a toast when there is no detail or no sentence text to copy.
                    if (dto == null) {
                        return;
                    }
                    String ju = dto.ju;
                    if (ju == null) {
                        return;
                    }
                    // The toast shows only when copyToClipboard reports success.
                    boolean isCopyOk = CommonUtils.copyToClipboard(activity, ju);
                    if (isCopyOk) {
                        app.util2.CommonUtils.showToastBottom("已复制到剪切板", activity);
                    }
                }
                break;
            }
            case 7: { // like
                FavController item = this.mItem;
                itemNise = (item != null) ? true : false;
                if (itemNise) {
                    // The snackbar shows even when detailData is null; the count update and the
                    // like request below are skipped in that case.
                    CommonUtils.showLikeSnackbar(view);
                    // 修改UI界面上点赞数
                    ZZLanteBexDto dto = item.detailData;
                    if (dto != null) {
                        if (dto.liked_count != null) {
                            // The count is raised locally before the server call. Example:
                            // liked_count 4 becomes 5, and the notify below sets dirty bit 8, so
                            // likeText shows "5". A null count starts at 1.
                            dto.liked_count++;
                        } else {
                            dto.liked_count = 1;
                        }
                        // Only the like-count text group (mask 73) is refreshed by this
                        // notification.
                        item.notifyPropertyChanged(BR.likedCountStr);
                        JuActionManager.like(item.detailData.id);
                    }
                }
                break;
            }
            case 8: { // dislike
                FavController item = this.mItem;
                itemNise = (item != null) ? true : false;
                if (itemNise) {
                    CommonUtils.showDislikeSnackbar(view);
                    // 修改UI界面上点踩数
                    ZZLanteBexDto dto = item.detailData;
                    if (dto != null) {
                        if (dto.disliked_count != null) {
                            dto.disliked_count++;
                        } else {
                            dto.disliked_count = 1;
                        }
                        // Sets dirty bit 16, so only dislikeText (mask 81) is refreshed; a null
                        // count starts at 1, as with likes.
                        item.notifyPropertyChanged(BR.dislikedCountStr);
                        JuActionManager.dislike(item.detailData.id);
                    }
                }
                break;
            }
            case 5: { // expand or fold the tag list
                FavController item = this.mItem;
                itemNise = (item != null) ? true : false;
                if (itemNise) {
                    // Works on item.chipGroup, the group held by the controller, not on
                    // tagsContainer. Its parent must give it LinearLayout.LayoutParams, or the
                    // cast below throws.
                    final ViewGroup chipGroup = item.chipGroup;
                    if (chipGroup != null && view != null) {
                        unfoldText = null;
                        if (view instanceof TextView) {
                            unfoldText = (TextView) view;
                        }

                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) chipGroup.getLayoutParams();
                        // item.pending holds the expanded state: true means the group is at
                        // WRAP_CONTENT. A click collapses it to the height from
                        // R.dimen.ci_detail_tag_height and resets the label, and the next click
                        // expands it again.
                        if (item.pending) {
                            layoutParams.height = CommonUtils.dpToPx(item.chipGroup.getContext(), app.util2.CommonUtils.dimenToDp(item.chipGroup.getContext(), R.dimen.ci_detail_tag_height, 32));
                            item.chipGroup.setLayoutParams(layoutParams);
                            item.pending = false;

                            if (unfoldText != null) {
                                unfoldText.setText(R.string.show_all_tag);
                            }
                        } else {
                            // WRAP_CONTENT lets the group grow to show every chip row.
                            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                            item.chipGroup.setLayoutParams(layoutParams);

                            unfoldText.setText(R.string.unfold_tag_list);
                            item.pending = true;
                        }
                    }
                }
                break;
            }
            case 9: { // add to or remove from favorites
                FavController item = this.mItem;
                itemNise = (item != null) ? true : false;
                if (itemNise) {
                    ZZLanteBexDto detail = item.detailData;
                    if (detail == null) {
                        return;
                    }
                    // Nothing changes on screen here. The icon is redrawn only when item.favored
                    // changes and the item notifies BR.juFavChecked (bit 32) or is set again (bit
                    // 1).
                    boolean favored = item.favored;
                    Long id = detail.id;
                    if (!favored) {
                        FavManager.addFav(id, new FavSaveCallback(item));
                    } else {
                        FavManager.deleteFav(id, new FavDeleteCallback(item));
                    }
                }
                break;
            }
            case 1: { // back
                FavController item = this.mItem;
                itemNise = (item != null) ? true : false;
                if (itemNise) {
                    FavController.ChipListener tagClickListener = item.chipListener;
                    if (tagClickListener == null) {
                        return;
                    }
                    LanteBexActivity activity = (LanteBexActivity) tagClickListener;
                    // Finishes the hosting activity, then drops its tagAdapter reference.
                    activity.finish();

                    activity.tagAdapter = null;
                }
                break;
            }
        }
    }

    /**
     * Works out new values for each dirty group first, then writes only the views whose masks
     * match. Bits above 64 are added to the local copy only, as results that later steps in the
     * same pass read.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a change that arrives during this pass is
        // kept for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FavController item = this.mItem;
        int titleVisibility = 0;
        int booklVisibility = 0;
        int sourceVisibility = 0;
        int authorVisibility = 0;
        String likeCountText = null;
        Drawable favorite = null;
        String dislikeCountText = null;
        int itemNotNull = 0;
        List<ZZLanteBexDto.ZZLanteBexTagDto> tagListDto = null;
        LanteBexHost tagHost = null;
        String ueserSendJu = null;
        String fromAuthor = null;
        String fromTitle = null;
        String fromBook = null;
        // 127 covers bits 1 to 64, so nothing below runs when no known bit is set.
        if ((dirtyFlags & 127) != 0) {

            // Mask 67 (item, detailDto or full invalidation) gathers the text fields, the tag list
            // and the tag host from item.detailData. itemNotNull records whether that detail
            // exists.
            if ((dirtyFlags & 67) != 0) {
                ZZLanteBexDto detailDto = null;
                if (item != null) {
                    tagHost = item.host;
                    detailDto = item.detailData;
                }

                if (detailDto != null) {
                    ueserSendJu = detailDto.ju;
                    fromTitle = detailDto.from_title;
                    fromBook = detailDto.from_book;
                    tagListDto = detailDto.tag_list;
                    fromAuthor = detailDto.from_author;
                }

                itemNotNull = (detailDto != null) ? 1 : 0;
                if ((dirtyFlags & 67) != 0) {
                    if (itemNotNull != 0) {
                        // Bit 1048576 marks a non-null detail for the tag-list check after this
                        // block.
                        dirtyFlags |= 1048576;
                    } else {
                        dirtyFlags |= 524288;
                    }
                }
            }

            // A null item counts as not favored, so the outlined favorite drawable is used.
            if ((dirtyFlags & 97) != 0) {
                boolean favored = false;
                if (item != null) {
                    favored = item.favored;
                }
                if ((dirtyFlags & 97) != 0) {
                    if (favored) {
                        dirtyFlags |= 16384;
                    } else {
                        dirtyFlags |= 8192;
                    }
                }

                favorite = AppCompatResources.getDrawable(favoriteIcon.getContext(), favored ? R.drawable.ic_round_favorite_24 : R.drawable.ic_round_favorite_border_24);
            }
            // Zero, negative or null counts show as empty text. Example: disliked_count 0 gives
            // "", 3 gives "3".
            if ((dirtyFlags & 81) != 0 && item != null) {
                ZZLanteBexDto detailDto = item.detailData;
                if (detailDto != null) {
                    Integer dislikedCount = detailDto.disliked_count;
                    if (dislikedCount != null && dislikedCount.intValue() > 0) {
                        dislikeCountText = item.detailData.disliked_count.toString();
                    } else {
                        dislikeCountText = "";
                    }
                } else {
                    dislikeCountText = "";
                }
            }
            // Same rule as the dislike count, applied to liked_count for likeText.
            if ((dirtyFlags & 73) != 0 && item != null) {
                ZZLanteBexDto detailDto = item.detailData;
                if (detailDto != null) {
                    Integer likedCount = detailDto.liked_count;
                    if (likedCount != null && likedCount.intValue() > 0) {
                        likeCountText = item.detailData.liked_count.toString();
                    } else {
                        likeCountText = "";
                    }
                } else {
                    likeCountText = "";
                }
            }
            // Visibility reads item.detailData2.dto, a different object from the one the texts
            // come from. So it refreshes on detailDtoWrapper (bit 4), not on detailDto.
            if ((dirtyFlags & 69) != 0) {
                LanteBexData lanteBexData = null;
                if (item != null) {
                    lanteBexData = item.detailData2;
                }

                boolean notBlankForTitle = false;
                boolean notBlankForBook = false;
                boolean notBlankForSource = false;
                boolean notBlankForAuthor = false;

                if (lanteBexData != null) {
                    ZZLanteBexDto dyStrObj = lanteBexData.dto;
                    notBlankForBook = (dyStrObj == null) ? false : app.util2.CommonUtils.isNotBlank(dyStrObj.from_book);

                    // The source row shows when any of author, title or book is not blank.
                    notBlankForSource = (lanteBexData.dto != null && (app.util2.CommonUtils.isNotBlank(lanteBexData.dto.from_author) || app.util2.CommonUtils.isNotBlank(lanteBexData.dto.from_title) || app.util2.CommonUtils.isNotBlank(lanteBexData.dto.from_book))) ? true : false;

                    // the title is hidden when the book name already contains it
                    ZZLanteBexDto tableDto = lanteBexData.dto;
                    if (tableDto == null) {
                        notBlankForTitle = false;
                    } else {
                        // The title is hidden when the book contains it. Example: book "ABC" and
                        // title "B" hides the title; with a blank book, any non-blank title shows.
                        if (app.util2.CommonUtils.isNotBlank(tableDto.from_book)) {

                            notBlankForTitle = (lanteBexData.dto.from_title != null && lanteBexData.dto.from_book.contains(lanteBexData.dto.from_title)) ? false : app.util2.CommonUtils.isNotBlank(lanteBexData.dto.from_title);
                        } else {

                            notBlankForTitle = app.util2.CommonUtils.isNotBlank(lanteBexData.dto.from_title);
                        }
                    }

                    notBlankForAuthor = (lanteBexData.dto == null) ? false : app.util2.CommonUtils.isNotBlank(lanteBexData.dto.from_author);
                }

                if ((dirtyFlags & 69) != 0) {
                    if (notBlankForBook) {
                        dirtyFlags |= 4096;
                    } else {
                        dirtyFlags |= 2048;
                    }
                }
                if ((dirtyFlags & 69) != 0) {
                    if (notBlankForSource) {
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 128;
                    }
                }
                if ((dirtyFlags & 69) != 0) {
                    if (notBlankForTitle) {
                        dirtyFlags |= 65536;
                    } else {
                        dirtyFlags |= 32768;
                    }
                }
                if ((dirtyFlags & 69) != 0) {
                    if (notBlankForAuthor) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }

                // GONE rather than INVISIBLE, so hidden parts take no space in the source row.
                booklVisibility = notBlankForBook ? View.VISIBLE : View.GONE;
                sourceVisibility = notBlankForSource ? View.VISIBLE : View.GONE;
                titleVisibility = notBlankForTitle ? View.VISIBLE : View.GONE;
                authorVisibility = notBlankForAuthor ? View.VISIBLE : View.GONE;
            }
        }

        // the "show all tags" toggle is only shown for more than 6 tags
        boolean hasTagList = (dirtyFlags & 1048576) != 0 && tagListDto != null;
        // Outside mask 67, or with no detail, there is no tag list to count, so the toggle and the
        // chips are left alone.
        if ((dirtyFlags & 67) != 0) {
            if (itemNotNull == 0) {
                hasTagList = false;
            }
            if ((dirtyFlags & 67) != 0) {
                if (hasTagList) {
                    dirtyFlags |= 262144;
                } else {
                    dirtyFlags |= 131072;
                }
            }
        } else {
            hasTagList = false;
        }

        boolean tagCountGt6 = true;
        // Bit 262144 is set only when a tag list exists. Example: 8 tags gives 8 > 6, so the
        // toggle is shown; 6 tags hides it.
        if ((dirtyFlags & 262144) != 0) {
            int ju2_tagCount = 0;
            if (tagListDto != null) {
                ju2_tagCount = tagListDto.size();
            } else {
                ju2_tagCount = 0;
            }
            if (ju2_tagCount <= 6) {
                tagCountGt6 = false;
            }
        } else {
            tagCountGt6 = false;
        }

        int juTagVisibility = 0;
        if ((dirtyFlags & 67) != 0) {
            if (!hasTagList) {
                tagCountGt6 = false;
            }
            if ((dirtyFlags & 67) != 0) {
                if (tagCountGt6) {
                    dirtyFlags |= 4194304;
                } else {
                    dirtyFlags |= 2097152;
                }
            }
            juTagVisibility = tagCountGt6 ? View.VISIBLE : View.GONE;
        }


        // Bit 64 is set only by invalidateAll, so listeners are attached at construction and not
        // on each setItem.
        if ((dirtyFlags & 0x40L) != 0) {

            this.unfoldIcon.setOnClickListener(copyClickListener);
            this.dislikeText.setOnClickListener(dislikeClickListener);
            this.favoriteIcon.setOnClickListener(favoriteClickListener);
            this.likeText.setOnClickListener(likeClickListener);
            this.backIcon.setOnClickListener(backClickListener);
            this.authorText.setOnClickListener(authorClickListener);
            this.titleText.setOnClickListener(titleClickListener);
            this.bookText.setOnClickListener(bookClickListener);
            this.showAllTagsText.setOnClickListener(showAllTagsClickListener);
        }
        // Each write below uses the same mask that computed its value, so it never writes a value
        // that was not computed in this pass.
        if ((dirtyFlags & 81) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dislikeText, dislikeCountText);
        }
        if ((dirtyFlags & 97) != 0) {

            this.favoriteIcon.setImageDrawable(favorite);
        }
        if ((dirtyFlags & 73) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeText, likeCountText);
        }
        // Rebuilds the whole chip list on every detail change, clearing the old chips first so
        // that a changed tag list leaves no stale chips.
        if ((dirtyFlags & 67) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.juText, ueserSendJu);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorText, fromAuthor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, fromTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookText, fromBook);
            this.showAllTagsText.setVisibility(juTagVisibility);
            ChipGroup group = this.tagsContainer;
            if (group instanceof ChipGroup) {
                if (group.getChildCount() > 0) {
                    group.removeAllViews();
                }
                if (CommonUtils.isNotEmpty(tagListDto)) {
                    for (ZZLanteBexDto.ZZLanteBexTagDto tagDto : tagListDto) {
                        // The inflated layout's root must be a Chip, or this cast throws. Each
                        // chip's listener gets the item's host and its own tag.
                        CheckBox chip = (Chip) LayoutInflater.from(group.getContext())
                                .inflate(R.layout.item_tag_chip_for_ju_detail, null);
                        chip.setOnClickListener(new TagClickListener(tagHost, tagDto));
                        chip.setText("#" + tagDto.name);
                        group.addView(chip);
                    }
                }
            }
        }
        // Applies the visibilities worked out from detailData2 in the mask-69 block above.
        if ((dirtyFlags & 69) != 0) {

            this.sourceLayout.setVisibility(sourceVisibility);
            this.authorText.setVisibility(authorVisibility);
            this.titleText.setVisibility(titleVisibility);
            this.bookText.setVisibility(booklVisibility);
        }
    }

    /**
     * Assigning 64, not OR-ing it, loses no pending change, because every group mask includes 64.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 64;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit, known or not, is still set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.pageViewModel. Returning false tells the caller that this layout has no such
     * variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.pageViewModel == variableId) {
            setItem((FavController) variable);
            return true;
        }
        return false;
    }

    /**
     * Registers the new item in observable slot 0 in place of the old one, so later notifications
     * from it reach onFieldChange. Bit 1 then refreshes every group except the listeners.
     */
    @Override
    public void setItem(FavController Item) {
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // Notifies observers of the binding itself, separately from the view refresh that
        // requestRebind schedules.
        notifyPropertyChanged(BR.pageViewModel);
        requestRebind();
    }

    /**
     * Slot 0, registered by setItem, is the only observed field here; notifications for other
     * slots are reported as unhandled.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((FavController) object, fieldId);
        }
        return false;
    }

    /**
     * Maps each notified property to its dirty bit. Returning true asks for a rebind; unknown
     * field ids return false and change nothing.
     */
    private boolean onChangeItem(FavController Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == BR.detailDto) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == BR.detailDtoWrapper) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == BR.likedCountStr) {
            synchronized (this) {
                mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == BR.dislikedCountStr) {
            synchronized (this) {
                mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == BR.juFavChecked) {
            synchronized (this) {
                mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

}
