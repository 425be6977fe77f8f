/*
 * Category group with a title, a show-title flag, and its ZZCiCatSubListItemDto sublists.
 */
package com.synotra.zucizaoju.manager.request.ci.search.dto2;

import java.io.Serializable;
import java.util.List;

public class ZZCiCatGroupListItemDto implements Serializable {

    public String cat_group_type;
    public String title;
    public List<ZZCiCatSubListItemDto> cat_sub_list;
    public Boolean show_title;

}
