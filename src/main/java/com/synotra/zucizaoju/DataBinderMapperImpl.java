/*
 * Maps Android layout resource ids and view tags to data-binding objects. getDataBinder turns a
 * layout id into a case number from 1 to 57 through LAYOUT_IDS, checks the view's tag against the
 * single string expected for that layout, and constructs the matching binding class. getLayoutId
 * goes the other way, from a tag string to a layout resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString turns a numeric binding-variable id into its name through InnerBrLookup. The
 * tables are filled in static initializers when their classes load, and collectDependencies
 * returns the library mappers that sit beside this one.
 */
package com.synotra.zucizaoju;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.CiDetailBinding;
import app.ui.binding.SearchSortBarBinding;
import app.ui.binding.SearchListBinding;
import app.ui.binding.CiSearchBinding;
import app.ui.binding.SearchPageBinding;
import app.ui.binding.SearchBinding;
import app.ui.binding.SearchResultBinding;
import app.ui.binding.SearchSortBarBinding2;
import app.ui.binding.SearchHistoryFragmentBinding;
import app.ui.binding.SearchSortBarBinding3;
import app.ui.binding.ZiActivityBinding2;
import app.ui.binding.SearchHistoryBinding2;
import app.ui.binding.FragmentHomeBinding;
import app.ui.binding.ItemListBindingImpl;
import app.ui.binding.HomeSearchItemBinding;
import app.ui.binding.RecyclerListItemBinding;
import app.ui.binding.RecyclerPanelBinding;
import app.ui.binding.CategoryExpandableBinding;
import app.ui.binding.CatTagBinding;
import app.ui.binding.SingleLayoutBinding;
import app.ui.binding.CiCardItemBinding2;
import app.ui.binding.CiDetailActivityBinding;
import app.ui.binding.CiSearchItemBinding;
import app.ui.binding.CiDetailBinding3;
import app.ui.binding.PinYinDetailBinding;
import app.ui.binding.CiSearchItemBinding2;
import app.ui.binding.ToneRowBindingImpl;
import app.ui.binding.SearchResultCountBinding;
import app.ui.binding.CiSuggestItemBinding;
import app.ui.binding.CategoryItemBinding;
import app.ui.binding.CiCardItemBinding;
import app.ui.binding.CatGroupBinding;
import app.ui.binding.ExpandItemBinding;
import app.ui.binding.RangeFilterItemBinding;
import app.ui.binding.JuTagItemBindingImpl;
import app.ui.binding.JuCatGroupItemBinding;
import app.ui.binding.JuCatSubListItemBinding;
import app.ui.binding.JuTagBinding;
import app.ui.binding.LanteBexBinding;
import app.ui.binding.SearchItemCardBinding;
import app.ui.binding.SearchItemCardBinding2;
import app.ui.binding.SortOptionsBinding;
import app.ui.binding.TextItemBinding;
import app.ui.binding.ResultListBinding;
import app.ui.binding.ChipGroupBinding;
import app.ui.binding.TextItemBinding2;
import app.ui.binding.ZiSuggestItemBinding;
import app.ui.binding.HomeItemBindingImpl;
import app.ui.binding.ZiItemBinding;
import app.ui.binding.ZiTabItemBinding;
import app.ui.binding.ZiDetailItemBinding;
import app.ui.binding.ZiDetailPageBinding;
import app.ui.binding.ZiDetailBinding4;
import app.ui.binding.ZiDetailBinding2;
import app.ui.binding.HelpListBinding;
import app.ui.binding.RecyclerSectionBinding;
import app.ui.binding.FilterInputBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Three tables describe the same 57 layouts: LAYOUT_IDS, the switch cases in getDataBinder and
 * InnerLayoutIdLookup. Nothing links them, so a layout added, renamed or removed must be changed
 * in all three, or lookups by tag and by id will stop agreeing.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout resource ids and values are the case numbers used by the switches in
   * getDataBinder. Zero is never stored as a value, because SparseIntArray.get returns 0 for a
   * missing key, and getDataBinder treats 0 as "not a layout of this mapper".
   */
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(57);

  static {
    // Numbers are given in alphabetical order of layout name, starting at 1. The same number must
    // appear as the case label that builds the binding for that layout.
    LAYOUT_IDS.put(R.layout.activity_ci_detail, 1);
    LAYOUT_IDS.put(R.layout.activity_ci_fav, 2);
    LAYOUT_IDS.put(R.layout.activity_ci_search, 3);
    LAYOUT_IDS.put(R.layout.activity_ci_search_result, 4);
    LAYOUT_IDS.put(R.layout.activity_ci_search_result_backup, 5);
    LAYOUT_IDS.put(R.layout.activity_ci_search_suggest, 6);
    LAYOUT_IDS.put(R.layout.activity_ju_detail, 7);
    LAYOUT_IDS.put(R.layout.activity_ju_fav, 8);
    LAYOUT_IDS.put(R.layout.activity_ju_search, 9);
    LAYOUT_IDS.put(R.layout.activity_ju_search_result, 10);
    LAYOUT_IDS.put(R.layout.activity_zi_detail, 11);
    LAYOUT_IDS.put(R.layout.activity_zi_search, 12);
    LAYOUT_IDS.put(R.layout.fragment_home, 13);
    LAYOUT_IDS.put(R.layout.fragment_home_item_layout_hot_zi_card, 14);
    LAYOUT_IDS.put(R.layout.fragment_home_one_ju_card, 15);
    LAYOUT_IDS.put(R.layout.item_layout_cat_filter_group_level1_item, 16);
    LAYOUT_IDS.put(R.layout.item_layout_cat_group_level1_item, 17);
    LAYOUT_IDS.put(R.layout.item_layout_cat_group_list_level2_item, 18);
    LAYOUT_IDS.put(R.layout.item_layout_cat_group_list_level3_item, 19);
    LAYOUT_IDS.put(R.layout.item_layout_ci_card, 20);
    LAYOUT_IDS.put(R.layout.item_layout_ci_card_item, 21);
    LAYOUT_IDS.put(R.layout.item_layout_ci_detail_demo_ju_card, 22);
    LAYOUT_IDS.put(R.layout.item_layout_ci_detail_demo_ju_item, 23);
    LAYOUT_IDS.put(R.layout.item_layout_ci_detail_desc_card, 24);
    LAYOUT_IDS.put(R.layout.item_layout_ci_detail_desc_card_item, 25);
    LAYOUT_IDS.put(R.layout.item_layout_ci_search_result_item, 26);
    LAYOUT_IDS.put(R.layout.item_layout_ci_search_result_list_footer, 27);
    LAYOUT_IDS.put(R.layout.item_layout_ci_search_result_list_header, 28);
    LAYOUT_IDS.put(R.layout.item_layout_ci_search_suggest_item, 29);
    LAYOUT_IDS.put(R.layout.item_layout_common_zuci_card, 30);
    LAYOUT_IDS.put(R.layout.item_layout_common_zuci_card_item, 31);
    LAYOUT_IDS.put(R.layout.item_layout_ju_cat_filter_group_level1_item, 32);
    LAYOUT_IDS.put(R.layout.item_layout_ju_cat_filter_group_list_level2_item, 33);
    LAYOUT_IDS.put(R.layout.item_layout_ju_cat_filter_group_list_level2_length_type_item, 34);
    LAYOUT_IDS.put(R.layout.item_layout_ju_cat_filter_group_list_level3_item, 35);
    LAYOUT_IDS.put(R.layout.item_layout_ju_cat_group_level1_item, 36);
    LAYOUT_IDS.put(R.layout.item_layout_ju_cat_group_list_level2_item, 37);
    LAYOUT_IDS.put(R.layout.item_layout_ju_cat_group_list_level3_item, 38);
    LAYOUT_IDS.put(R.layout.item_layout_ju_detail_base_info_card, 39);
    LAYOUT_IDS.put(R.layout.item_layout_ju_fav_search_result_item, 40);
    LAYOUT_IDS.put(R.layout.item_layout_ju_search_result_item, 41);
    LAYOUT_IDS.put(R.layout.item_layout_ju_search_result_list_footer, 42);
    LAYOUT_IDS.put(R.layout.item_layout_ju_search_result_list_header, 43);
    LAYOUT_IDS.put(R.layout.item_layout_search_cat_list_item, 44);
    LAYOUT_IDS.put(R.layout.item_layout_search_cat_sub_list_item, 45);
    LAYOUT_IDS.put(R.layout.item_layout_search_detail_zi_list_item, 46);
    LAYOUT_IDS.put(R.layout.item_layout_search_zi_suggest_item, 47);
    LAYOUT_IDS.put(R.layout.item_layout_zi_common_card_item, 48);
    LAYOUT_IDS.put(R.layout.item_layout_zi_detail_jyc_or_fyc, 49);
    LAYOUT_IDS.put(R.layout.item_layout_zi_detail_tab, 50);
    LAYOUT_IDS.put(R.layout.item_layout_zi_detail_vp_desc_card_item, 51);
    LAYOUT_IDS.put(R.layout.item_layout_zi_detail_vp_page, 52);
    LAYOUT_IDS.put(R.layout.item_layout_zi_detail_vp_page_base_info_card, 53);
    LAYOUT_IDS.put(R.layout.item_layout_zi_detail_vp_page_desc_card, 54);
    LAYOUT_IDS.put(R.layout.item_layout_zi_detail_vp_page_fyc_card, 55);
    LAYOUT_IDS.put(R.layout.item_layout_zi_detail_vp_page_jyc_card, 56);
    // This is the highest number, 57. A new layout would take 58 and also needs a matching case
    // label, otherwise getDataBinder finds the number but falls through every case and returns
    // null.
    LAYOUT_IDS.put(R.layout.widget_layout_search_box, 57);
  }

  /**
   * Resolves one root view. The path is: layout id to case number, then a null check on the tag,
   * then an exact string match on the tag, then a new binding built from the component and view.
   * An unknown layout id gives null. A known id with a missing tag throws RuntimeException, and a
   * known id with the wrong tag throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a resource id not in the table this is 0. For example,
    // LAYOUT_IDS.get(R.layout.activity_zi_detail) gives 11, and any id that is not one of the 57
    // keys gives 0.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    // Only ids known to this mapper go on to the tag checks. All others skip both blocks and reach
    // the final return null, so an unknown layout never throws here.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so views from other layouts are
      // never asked for a tag.
      final Object tag = view.getTag();
      // A null tag throws a plain RuntimeException, not the IllegalArgumentException used for a
      // wrong tag. A caller that catches only IllegalArgumentException will not catch this case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This first switch covers numbers 1 to 50. Numbers 51 to 57 match no label here, leave the
      // switch without returning, and are handled by the second block below.
      switch(localizedLayoutId) {
        // Each case follows one pattern: the tag must equal "layout/" plus the layout's name plus
        // "_0", and then the binding named in that case is built. The constant is placed on the
        // left of equals, so a tag that is not a String simply fails to match.
        case  1: {
          if ("layout/activity_ci_detail_0".equals(tag)) {
            return new CiDetailBinding(component, view);
          }
          // The message joins the tag with a string, so a tag of any type is shown through its
          // toString. For example, a view tagged "layout/activity_ci_fav_0" that is passed with
          // the id of activity_ci_detail ends up here.
          throw new IllegalArgumentException("The tag for activity_ci_detail is invalid. Received: " + tag);
        }
        // The binding class chosen for each layout is fixed only in these case bodies. LAYOUT_IDS
        // and InnerLayoutIdLookup never name a class, so swapping a binding class means changing
        // only the case.
        case  2: {
          if ("layout/activity_ci_fav_0".equals(tag)) {
            return new SearchSortBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ci_fav is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_ci_search_0".equals(tag)) {
            return new SearchListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ci_search is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_ci_search_result_0".equals(tag)) {
            return new CiSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ci_search_result is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_ci_search_result_backup_0".equals(tag)) {
            return new SearchPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ci_search_result_backup is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_ci_search_suggest_0".equals(tag)) {
            return new SearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ci_search_suggest is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_ju_detail_0".equals(tag)) {
            return new SearchResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ju_detail is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_ju_fav_0".equals(tag)) {
            return new SearchSortBarBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ju_fav is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_ju_search_0".equals(tag)) {
            return new SearchHistoryFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ju_search is invalid. Received: " + tag);
        }
        // Case 10 is the highest number for an activity layout. Cases 13 to 15 are the
        // fragment_home layouts, and every case after that is an item or widget layout.
        case  10: {
          if ("layout/activity_ju_search_result_0".equals(tag)) {
            return new SearchSortBarBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ju_search_result is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/activity_zi_detail_0".equals(tag)) {
            return new ZiActivityBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_zi_detail is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/activity_zi_search_0".equals(tag)) {
            return new SearchHistoryBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_zi_search is invalid. Received: " + tag);
        }
        // A traced example: R.layout.fragment_home maps to 13 in LAYOUT_IDS. A view tagged
        // "layout/fragment_home_0" returns a new FragmentHomeBinding, and any other non-null tag
        // throws.
        case  13: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        // The tag string repeats the full layout name, including its "fragment_home_item_layout"
        // prefix. It must match InnerLayoutIdLookup exactly, character for character.
        case  14: {
          if ("layout/fragment_home_item_layout_hot_zi_card_0".equals(tag)) {
            return new ItemListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_item_layout_hot_zi_card is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/fragment_home_one_ju_card_0".equals(tag)) {
            return new HomeSearchItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_one_ju_card is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/item_layout_cat_filter_group_level1_item_0".equals(tag)) {
            return new RecyclerListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_cat_filter_group_level1_item is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/item_layout_cat_group_level1_item_0".equals(tag)) {
            return new RecyclerPanelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_cat_group_level1_item is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/item_layout_cat_group_list_level2_item_0".equals(tag)) {
            return new CategoryExpandableBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_cat_group_list_level2_item is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/item_layout_cat_group_list_level3_item_0".equals(tag)) {
            return new CatTagBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_cat_group_list_level3_item is invalid. Received: " + tag);
        }
        // Cases 20 and 21 differ only by the "_item" suffix in their tags. Because equals is an
        // exact match, a tag for one never selects the other.
        case  20: {
          if ("layout/item_layout_ci_card_0".equals(tag)) {
            return new SingleLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_ci_card is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/item_layout_ci_card_item_0".equals(tag)) {
            return new CiCardItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_ci_card_item is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/item_layout_ci_detail_demo_ju_card_0".equals(tag)) {
            return new CiDetailActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_ci_detail_demo_ju_card is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/item_layout_ci_detail_demo_ju_item_0".equals(tag)) {
            return new CiSearchItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_ci_detail_demo_ju_item is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/item_layout_ci_detail_desc_card_0".equals(tag)) {
            return new CiDetailBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_ci_detail_desc_card is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/item_layout_ci_detail_desc_card_item_0".equals(tag)) {
            return new PinYinDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_ci_detail_desc_card_item is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/item_layout_ci_search_result_item_0".equals(tag)) {
            return new CiSearchItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_ci_search_result_item is invalid. Received: " + tag);
        }
        // The footer and header layouts for search results have their own numbers, 27 and 28, and
        // each must carry its own tag. Sharing one tag between them would make one of the two
        // always throw.
        case  27: {
          if ("layout/item_layout_ci_search_result_list_footer_0".equals(tag)) {
            return new ToneRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_ci_search_result_list_footer is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/item_layout_ci_search_result_list_header_0".equals(tag)) {
            return new SearchResultCountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_ci_search_result_list_header is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/item_layout_ci_search_suggest_item_0".equals(tag)) {
            return new CiSuggestItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_ci_search_suggest_item is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/item_layout_common_zuci_card_0".equals(tag)) {
            return new CategoryItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_common_zuci_card is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/item_layout_common_zuci_card_item_0".equals(tag)) {
            return new CiCardItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_common_zuci_card_item is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/item_layout_ju_cat_filter_group_level1_item_0".equals(tag)) {
            return new CatGroupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_ju_cat_filter_group_level1_item is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/item_layout_ju_cat_filter_group_list_level2_item_0".equals(tag)) {
            return new ExpandItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_ju_cat_filter_group_list_level2_item is invalid. Received: " + tag);
        }
        // This is the longest tag in the table. It must match its InnerLayoutIdLookup key exactly,
        // since no prefix or partial matching is done anywhere.
        case  34: {
          if ("layout/item_layout_ju_cat_filter_group_list_level2_length_type_item_0".equals(tag)) {
            return new RangeFilterItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_ju_cat_filter_group_list_level2_length_type_item is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/item_layout_ju_cat_filter_group_list_level3_item_0".equals(tag)) {
            return new JuTagItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_ju_cat_filter_group_list_level3_item is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/item_layout_ju_cat_group_level1_item_0".equals(tag)) {
            return new JuCatGroupItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_ju_cat_group_level1_item is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/item_layout_ju_cat_group_list_level2_item_0".equals(tag)) {
            return new JuCatSubListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_ju_cat_group_list_level2_item is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/item_layout_ju_cat_group_list_level3_item_0".equals(tag)) {
            return new JuTagBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_ju_cat_group_list_level3_item is invalid. Received: " + tag);
        }
        // From here to case 50 the pattern is the same: one layout, one tag, one binding class.
        // There is no fallback to another case when a tag does not match.
        case  39: {
          if ("layout/item_layout_ju_detail_base_info_card_0".equals(tag)) {
            return new LanteBexBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_ju_detail_base_info_card is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/item_layout_ju_fav_search_result_item_0".equals(tag)) {
            return new SearchItemCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_ju_fav_search_result_item is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/item_layout_ju_search_result_item_0".equals(tag)) {
            return new SearchItemCardBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_ju_search_result_item is invalid. Received: " + tag);
        }
        case  42: {
          if ("layout/item_layout_ju_search_result_list_footer_0".equals(tag)) {
            return new SortOptionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_ju_search_result_list_footer is invalid. Received: " + tag);
        }
        case  43: {
          if ("layout/item_layout_ju_search_result_list_header_0".equals(tag)) {
            return new TextItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_ju_search_result_list_header is invalid. Received: " + tag);
        }
        case  44: {
          if ("layout/item_layout_search_cat_list_item_0".equals(tag)) {
            return new ResultListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_search_cat_list_item is invalid. Received: " + tag);
        }
        case  45: {
          if ("layout/item_layout_search_cat_sub_list_item_0".equals(tag)) {
            return new ChipGroupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_search_cat_sub_list_item is invalid. Received: " + tag);
        }
        case  46: {
          if ("layout/item_layout_search_detail_zi_list_item_0".equals(tag)) {
            return new TextItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_search_detail_zi_list_item is invalid. Received: " + tag);
        }
        case  47: {
          if ("layout/item_layout_search_zi_suggest_item_0".equals(tag)) {
            return new ZiSuggestItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_search_zi_suggest_item is invalid. Received: " + tag);
        }
        case  48: {
          if ("layout/item_layout_zi_common_card_item_0".equals(tag)) {
            return new HomeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_zi_common_card_item is invalid. Received: " + tag);
        }
        case  49: {
          if ("layout/item_layout_zi_detail_jyc_or_fyc_0".equals(tag)) {
            return new ZiItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_zi_detail_jyc_or_fyc is invalid. Received: " + tag);
        }
        // Case 50 is the last label in this switch. A number from 51 to 57 leaves the block with
        // no return and no exception and goes on to the second block.
        case  50: {
          if ("layout/item_layout_zi_detail_tab_0".equals(tag)) {
            return new ZiTabItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_zi_detail_tab is invalid. Received: " + tag);
        }
      }
    }
    // The condition is the same as in the first block, so only numbers that the first switch did
    // not handle, 51 to 57, can return from here. Any number above 57 would fall out of both
    // blocks and return null.
    if(localizedLayoutId > 0) {
      // The tag is read and null-checked a second time. For numbers 51 to 57 the first block
      // already did the same read, so the outcome does not change.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch covers numbers 51 to 57 with the same match-or-throw pattern as the first
      // switch.
      switch(localizedLayoutId) {
        case  51: {
          if ("layout/item_layout_zi_detail_vp_desc_card_item_0".equals(tag)) {
            return new ZiDetailItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_zi_detail_vp_desc_card_item is invalid. Received: " + tag);
        }
        case  52: {
          if ("layout/item_layout_zi_detail_vp_page_0".equals(tag)) {
            return new ZiDetailPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_zi_detail_vp_page is invalid. Received: " + tag);
        }
        case  53: {
          if ("layout/item_layout_zi_detail_vp_page_base_info_card_0".equals(tag)) {
            return new ZiDetailBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_zi_detail_vp_page_base_info_card is invalid. Received: " + tag);
        }
        case  54: {
          if ("layout/item_layout_zi_detail_vp_page_desc_card_0".equals(tag)) {
            return new ZiDetailBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_zi_detail_vp_page_desc_card is invalid. Received: " + tag);
        }
        case  55: {
          if ("layout/item_layout_zi_detail_vp_page_fyc_card_0".equals(tag)) {
            return new HelpListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_zi_detail_vp_page_fyc_card is invalid. Received: " + tag);
        }
        case  56: {
          if ("layout/item_layout_zi_detail_vp_page_jyc_card_0".equals(tag)) {
            return new RecyclerSectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_zi_detail_vp_page_jyc_card is invalid. Received: " + tag);
        }
        // widget_layout_search_box is the only widget layout and holds number 57, the last entry
        // in LAYOUT_IDS.
        case  57: {
          if ("layout/widget_layout_search_box_0".equals(tag)) {
            return new FilterInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_layout_search_box is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only when the layout id is not in LAYOUT_IDS, or when its number has no case
    // label in either switch.
    return null;
  }

  /**
   * Overload for a layout whose binding spans several root views. Only views[0] has its tag
   * checked, and no case here builds a binding from an array, so the result is null whenever
   * nothing is thrown.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which keeps views[0] from throwing
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // The lookup works as in the single-view overload: 0 means the layout is not one of these 57.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout, a first view with no tag throws RuntimeException. A tag with any value
      // passes, and the method still returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to an R.layout resource id, not to the 1..57 case number. For
   * example, "layout/fragment_home_0" gives R.layout.fragment_home, which LAYOUT_IDS in turn maps
   * to 13.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a tag that is not a key. The ternary below turns that into 0,
    // because unboxing a null Integer directly would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name through InnerBrLookup. For example, 31 gives "item"
   * and 0 gives "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so any id outside 0..56 makes this method
    // return null rather than throw.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call, holding the mappers of the androidx base adapters and the
   * three bindingcollectionadapter2 modules, so that their layouts can be resolved alongside
   * these.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // Each entry is a new instance, so no mapper object is shared between calls.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table of binding-variable names indexed by id. The ids run from 0 to 56 with no gaps, and
   * convertBrIdToString reads them.
   */
  public static class InnerBrLookup {
    /**
     * There are 57 slots for ids 0 to 56, which matches the number of entries put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(57);

    static {
      // Id 0 is the name "_all". Real variable names start at 1 and are in alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "actionDislikedCountStr");
      sKeys.put(2, "cardViewModel");
      sKeys.put(3, "checked");
      sKeys.put(4, "ciCardViewModel");
      sKeys.put(5, "ciItemViewModel");
      sKeys.put(6, "ciSearchResultActivityPageViewModel");
      sKeys.put(7, "ciSortDto");
      sKeys.put(8, "ciWithDataWrapper");
      sKeys.put(9, "descCardViewModel");
      sKeys.put(10, "detailDto");
      sKeys.put(11, "detailDtoWrapper");
      sKeys.put(12, "detailItemDto");
      sKeys.put(13, "dislikedCountStr");
      sKeys.put(14, "dto");
      sKeys.put(15, "famousJuViewModel");
      sKeys.put(16, "favChecked");
      sKeys.put(17, "filterGroupContainerViewModel");
      sKeys.put(18, "fycCardViewModel");
      sKeys.put(19, "groupContainerViewModel");
      sKeys.put(20, "hasFavData");
      sKeys.put(21, "hasFyc");
      sKeys.put(22, "hasJuFamousResponseDto");
      sKeys.put(23, "hasJuFavData");
      sKeys.put(24, "hasJyc");
      sKeys.put(25, "homePageViewModel");
      sKeys.put(26, "hotCiCardViewModel");
      sKeys.put(27, "isActive");
      sKeys.put(28, "isDetailLoading");
      sKeys.put(29, "isExpanded");
      sKeys.put(30, "isLoading");
      // "item" is id 31. Inserting a name earlier in the alphabet would move every later id by
      // one, so ids and names must be changed as a set.
      sKeys.put(31, "item");
      sKeys.put(32, "juFamousResponseDto");
      sKeys.put(33, "juFavChecked");
      sKeys.put(34, "juFilterRangeDto");
      sKeys.put(35, "juFilterRangeLabel");
      sKeys.put(36, "juSortDto");
      sKeys.put(37, "jycCardViewModel");
      sKeys.put(38, "likedCountStr");
      sKeys.put(39, "middleZuCiCardViewModel");
      sKeys.put(40, "pageViewModel");
      sKeys.put(41, "prefixZuCiCardViewModel");
      sKeys.put(42, "samePinYinCardViewModel");
      sKeys.put(43, "searchBarViewModel");
      sKeys.put(44, "searchBarWidgetViewModel");
      sKeys.put(45, "searchText");
      sKeys.put(46, "similarPinYinCardViewModel");
      sKeys.put(47, "similarSearchResultPageViewModel");
      sKeys.put(48, "status");
      sKeys.put(49, "suffixZuCiCardViewModel");
      sKeys.put(50, "title");
      sKeys.put(51, "totalDemoJuCountStr");
      sKeys.put(52, "ziDescCardViewModel");
      sKeys.put(53, "ziForCiDtoList");
      sKeys.put(54, "ziItemVm");
      sKeys.put(55, "zuCiCardViewModel");
      sKeys.put(56, "zuCiDemoViewModel");
    }
  }

  /**
   * Private table from tag string to R.layout id, used only by getLayoutId. Its keys are the same
   * strings that getDataBinder compares with equals.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A HashMap is used because the keys are strings. The initial capacity of 57 equals the number
     * of layouts, not a limit on them.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(57);

    static {
      // Each key has the form "layout/" plus the layout name plus "_0", and maps to that layout's
      // resource id. These are the same resource ids that are keys in LAYOUT_IDS.
      sKeys.put("layout/activity_ci_detail_0", R.layout.activity_ci_detail);
      sKeys.put("layout/activity_ci_fav_0", R.layout.activity_ci_fav);
      sKeys.put("layout/activity_ci_search_0", R.layout.activity_ci_search);
      sKeys.put("layout/activity_ci_search_result_0", R.layout.activity_ci_search_result);
      sKeys.put("layout/activity_ci_search_result_backup_0", R.layout.activity_ci_search_result_backup);
      sKeys.put("layout/activity_ci_search_suggest_0", R.layout.activity_ci_search_suggest);
      sKeys.put("layout/activity_ju_detail_0", R.layout.activity_ju_detail);
      sKeys.put("layout/activity_ju_fav_0", R.layout.activity_ju_fav);
      sKeys.put("layout/activity_ju_search_0", R.layout.activity_ju_search);
      sKeys.put("layout/activity_ju_search_result_0", R.layout.activity_ju_search_result);
      sKeys.put("layout/activity_zi_detail_0", R.layout.activity_zi_detail);
      sKeys.put("layout/activity_zi_search_0", R.layout.activity_zi_search);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home_item_layout_hot_zi_card_0", R.layout.fragment_home_item_layout_hot_zi_card);
      sKeys.put("layout/fragment_home_one_ju_card_0", R.layout.fragment_home_one_ju_card);
      sKeys.put("layout/item_layout_cat_filter_group_level1_item_0", R.layout.item_layout_cat_filter_group_level1_item);
      sKeys.put("layout/item_layout_cat_group_level1_item_0", R.layout.item_layout_cat_group_level1_item);
      sKeys.put("layout/item_layout_cat_group_list_level2_item_0", R.layout.item_layout_cat_group_list_level2_item);
      sKeys.put("layout/item_layout_cat_group_list_level3_item_0", R.layout.item_layout_cat_group_list_level3_item);
      sKeys.put("layout/item_layout_ci_card_0", R.layout.item_layout_ci_card);
      sKeys.put("layout/item_layout_ci_card_item_0", R.layout.item_layout_ci_card_item);
      sKeys.put("layout/item_layout_ci_detail_demo_ju_card_0", R.layout.item_layout_ci_detail_demo_ju_card);
      sKeys.put("layout/item_layout_ci_detail_demo_ju_item_0", R.layout.item_layout_ci_detail_demo_ju_item);
      sKeys.put("layout/item_layout_ci_detail_desc_card_0", R.layout.item_layout_ci_detail_desc_card);
      sKeys.put("layout/item_layout_ci_detail_desc_card_item_0", R.layout.item_layout_ci_detail_desc_card_item);
      sKeys.put("layout/item_layout_ci_search_result_item_0", R.layout.item_layout_ci_search_result_item);
      sKeys.put("layout/item_layout_ci_search_result_list_footer_0", R.layout.item_layout_ci_search_result_list_footer);
      sKeys.put("layout/item_layout_ci_search_result_list_header_0", R.layout.item_layout_ci_search_result_list_header);
      sKeys.put("layout/item_layout_ci_search_suggest_item_0", R.layout.item_layout_ci_search_suggest_item);
      sKeys.put("layout/item_layout_common_zuci_card_0", R.layout.item_layout_common_zuci_card);
      sKeys.put("layout/item_layout_common_zuci_card_item_0", R.layout.item_layout_common_zuci_card_item);
      sKeys.put("layout/item_layout_ju_cat_filter_group_level1_item_0", R.layout.item_layout_ju_cat_filter_group_level1_item);
      sKeys.put("layout/item_layout_ju_cat_filter_group_list_level2_item_0", R.layout.item_layout_ju_cat_filter_group_list_level2_item);
      sKeys.put("layout/item_layout_ju_cat_filter_group_list_level2_length_type_item_0", R.layout.item_layout_ju_cat_filter_group_list_level2_length_type_item);
      sKeys.put("layout/item_layout_ju_cat_filter_group_list_level3_item_0", R.layout.item_layout_ju_cat_filter_group_list_level3_item);
      sKeys.put("layout/item_layout_ju_cat_group_level1_item_0", R.layout.item_layout_ju_cat_group_level1_item);
      sKeys.put("layout/item_layout_ju_cat_group_list_level2_item_0", R.layout.item_layout_ju_cat_group_list_level2_item);
      sKeys.put("layout/item_layout_ju_cat_group_list_level3_item_0", R.layout.item_layout_ju_cat_group_list_level3_item);
      sKeys.put("layout/item_layout_ju_detail_base_info_card_0", R.layout.item_layout_ju_detail_base_info_card);
      sKeys.put("layout/item_layout_ju_fav_search_result_item_0", R.layout.item_layout_ju_fav_search_result_item);
      sKeys.put("layout/item_layout_ju_search_result_item_0", R.layout.item_layout_ju_search_result_item);
      sKeys.put("layout/item_layout_ju_search_result_list_footer_0", R.layout.item_layout_ju_search_result_list_footer);
      sKeys.put("layout/item_layout_ju_search_result_list_header_0", R.layout.item_layout_ju_search_result_list_header);
      sKeys.put("layout/item_layout_search_cat_list_item_0", R.layout.item_layout_search_cat_list_item);
      sKeys.put("layout/item_layout_search_cat_sub_list_item_0", R.layout.item_layout_search_cat_sub_list_item);
      sKeys.put("layout/item_layout_search_detail_zi_list_item_0", R.layout.item_layout_search_detail_zi_list_item);
      sKeys.put("layout/item_layout_search_zi_suggest_item_0", R.layout.item_layout_search_zi_suggest_item);
      sKeys.put("layout/item_layout_zi_common_card_item_0", R.layout.item_layout_zi_common_card_item);
      sKeys.put("layout/item_layout_zi_detail_jyc_or_fyc_0", R.layout.item_layout_zi_detail_jyc_or_fyc);
      sKeys.put("layout/item_layout_zi_detail_tab_0", R.layout.item_layout_zi_detail_tab);
      sKeys.put("layout/item_layout_zi_detail_vp_desc_card_item_0", R.layout.item_layout_zi_detail_vp_desc_card_item);
      sKeys.put("layout/item_layout_zi_detail_vp_page_0", R.layout.item_layout_zi_detail_vp_page);
      sKeys.put("layout/item_layout_zi_detail_vp_page_base_info_card_0", R.layout.item_layout_zi_detail_vp_page_base_info_card);
      sKeys.put("layout/item_layout_zi_detail_vp_page_desc_card_0", R.layout.item_layout_zi_detail_vp_page_desc_card);
      sKeys.put("layout/item_layout_zi_detail_vp_page_fyc_card_0", R.layout.item_layout_zi_detail_vp_page_fyc_card);
      sKeys.put("layout/item_layout_zi_detail_vp_page_jyc_card_0", R.layout.item_layout_zi_detail_vp_page_jyc_card);
      // This is the last of the 57 entries. Every layout in LAYOUT_IDS has exactly one entry here,
      // so each tag that getDataBinder accepts also resolves through getLayoutId.
      sKeys.put("layout/widget_layout_search_box_0", R.layout.widget_layout_search_box);
    }
  }
}
