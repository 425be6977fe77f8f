package com.synotra.zucizaoju.manager.request.ju.cat.dto;

import app.util2.CommonUtils;

import java.io.Serializable;
import java.util.List;

/**
 * One subcategory inside a group; children carries its tags when present.
 */
public class JuCatSubListItemDto implements Serializable {

    /**
     * nullable
     * 如果存在，则此 cat 分组只有个 【全部】的 item；
     * 否则说明，此 cat 分组内有较为详细的划分的子分类；
     */
    public String cat_name;

    /**
     * nullable,
     * 目前只有 “less keyword” 时为 “未上首文”
     */
    public String sub_type;

    /**
     * e.g. leaf_ju_item、ju_length_range 等，【 enum string value 】
     */
    public String cat_group_type;

    /**
     * nullable, app 是否做优化，显示长列表时是否默认展开
     */
    public Boolean app_expanded;

    /**
     * nullable, app 端展示列表时需要按几列布局，不传默认无特殊逻辑需要一列的 listView 即可；
     */
    public Integer app_column_count;

    /**
     * 可能存在，
     */
    public List<JuTagDto> children;

    /**
     * Same check as the group-level method with the arguments swapped; keep both literals
     * identical.
     */
    public boolean isJuLengthRange() {
        return CommonUtils.equalsIgnoreCase("ju_length_range", this.cat_group_type);
    }
}
