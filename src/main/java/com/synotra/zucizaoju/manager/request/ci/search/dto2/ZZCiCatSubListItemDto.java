/*
 * Category sublist with its name, group and sub types, column-count and expansion hints, and
 * ZZCiTagDto children.
 */
package com.synotra.zucizaoju.manager.request.ci.search.dto2;

import java.io.Serializable;
import java.util.List;

public class ZZCiCatSubListItemDto implements Serializable {

    public String cat_name;
    public String cat_group_type;
    public String sub_type;
    public Integer app_column_count;
    public Boolean app_expanded;
    public List<ZZCiTagDto> children;

}
