/*
 * Serializable category group holding its sublists, a title, and a flag saying whether to show
 * that title.
 */
package com.synotra.zucizaoju.manager.request.ci.cat.dto;

import java.io.Serializable;
import java.util.List;

public class ZZCiCatGroupListItemDto implements Serializable {

    public String cat_group_type;
    public String title;
    public List<ZZCiCatSubListItemDto> cat_sub_list;
    public Boolean show_title;

}
