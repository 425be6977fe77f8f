/*
 * One category sublist: its name, group and sub type, display hints for column count and
 * expansion, and child tags typed as ZZCiTagDto.
 */
package com.synotra.zucizaoju.manager.request.ci.cat.dto;

import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZCiTagDto;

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
