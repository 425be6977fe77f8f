/*
 * Integer ids for the names of data-binding variables and observable properties, used by Android
 * data binding to address a variable in setVariable calls and to name a property in change
 * notifications. Apart from _all, the names are numbered from 1 in alphabetical order. Code should
 * therefore refer to these constants by name and never store the raw numbers, because inserting a
 * name shifts every id after it.
 */
package com.synotra.zucizaoju;

public class BR {
  /**
   * Id 0 is the value notifyChange sends and notifyPropertyChanged may receive to mean that every
   * property changed, so all bindings on the observable refresh at once.
   */
  public static final int _all = 0;

  public static final int actionDislikedCountStr = 1;

  public static final int cardViewModel = 2;

  /**
   * The ids follow name order: checked (3) sorts after cardViewModel (2) and before
   * ciCardViewModel (4).
   */
  public static final int checked = 3;

  public static final int ciCardViewModel = 4;

  public static final int ciItemViewModel = 5;

  public static final int ciSearchResultActivityPageViewModel = 6;

  public static final int ciSortDto = 7;

  public static final int ciWithDataWrapper = 8;

  public static final int descCardViewModel = 9;

  public static final int detailDto = 10;

  public static final int detailDtoWrapper = 11;

  public static final int detailItemDto = 12;

  public static final int dislikedCountStr = 13;

  public static final int dto = 14;

  public static final int famousJuViewModel = 15;

  public static final int favChecked = 16;

  public static final int filterGroupContainerViewModel = 17;

  public static final int fycCardViewModel = 18;

  public static final int groupContainerViewModel = 19;

  public static final int hasFavData = 20;

  public static final int hasFyc = 21;

  public static final int hasJuFamousResponseDto = 22;

  public static final int hasJuFavData = 23;

  public static final int hasJyc = 24;

  public static final int homePageViewModel = 25;

  public static final int hotCiCardViewModel = 26;

  public static final int isActive = 27;

  public static final int isDetailLoading = 28;

  public static final int isExpanded = 29;

  public static final int isLoading = 30;

  public static final int item = 31;

  public static final int juFamousResponseDto = 32;

  public static final int juFavChecked = 33;

  public static final int juFilterRangeDto = 34;

  public static final int juFilterRangeLabel = 35;

  public static final int juSortDto = 36;

  public static final int jycCardViewModel = 37;

  public static final int likedCountStr = 38;

  public static final int middleZuCiCardViewModel = 39;

  public static final int pageViewModel = 40;

  public static final int prefixZuCiCardViewModel = 41;

  public static final int samePinYinCardViewModel = 42;

  public static final int searchBarViewModel = 43;

  public static final int searchBarWidgetViewModel = 44;

  public static final int searchText = 45;

  public static final int similarPinYinCardViewModel = 46;

  public static final int similarSearchResultPageViewModel = 47;

  public static final int status = 48;

  public static final int suffixZuCiCardViewModel = 49;

  public static final int title = 50;

  public static final int totalDemoJuCountStr = 51;

  public static final int ziDescCardViewModel = 52;

  public static final int ziForCiDtoList = 53;

  public static final int ziItemVm = 54;

  public static final int zuCiCardViewModel = 55;

  /**
   * This is the highest id, so the class holds 57 constants, counting _all.
   */
  public static final int zuCiDemoViewModel = 56;
}
