/*
 * Word detail record with its characters, readings, tags, and four related-card lists, each paired
 * below with a boxed has-more flag.
 */
package com.synotra.zucizaoju.manager.request.ci.search.dto2;

import com.synotra.zucizaoju.activity.ci.common.vm.CiCommonCardItemDto;

import java.io.Serializable;
import java.util.List;

public class ZZCiDetailItemDto implements Serializable {
    public Long id;
    public String ci;

    public List<ZZCiDetailZiListItemDto> zi_list;
    public List<ZZCiDetailInfoListByPyEnItemDto> info_list_by_py_en;

    public String pinyin;
    public String pinyin_en;
    public String pure_pinyin_en;

    public String bk_url;

    @Deprecated
    public List<ZZCiTagDto> main_tags;

    @Deprecated
    public List<ZZCiTagDto> predefine_tags;

    /**
     * The only tag list here that is not deprecated.
     */
    public List<ZZCiTagDto> all_tags;

    /**
     * The order of these lists matches the order of the has-more flags that follow.
     */
    public List<CiCommonCardItemDto> same_pinyin_list;
    public List<CiCommonCardItemDto> similar_pinyin_list;
    public List<CiCommonCardItemDto> fyc_list;
    public List<CiCommonCardItemDto> jyc_list;

    /**
     * Boxed, so a flag that is never set reads as null, not false.
     */
    public Boolean same_pinyin_has_more;
    public Boolean similar_pinyin_has_more;
    public Boolean fyc_has_more;
    public Boolean jyc_has_more;
}
