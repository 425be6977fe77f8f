/*
 * Holds one character's detail as the map value of ZZZiMultiDetailResponseDto: descriptive fields
 * as strings, several word lists of CiCommonCardItemDto, pinyin entries with voice URLs, and
 * definition entries.
 */
package com.synotra.zucizaoju.manager.request.zi.dto;

import com.synotra.zucizaoju.activity.ci.common.vm.CiCommonCardItemDto;

import java.io.Serializable;
import java.util.List;

public class ZZZiDetailItemDto implements Serializable {

    /**
     * Kept as a String, unlike the Integer in ZZZiDetailItemDtoForTest; parse it before doing
     * arithmetic.
     */
    public String bi_hua_count;

    public String bu_shou;

    public String jie_gou;

    public String wu_xing;

    public String hanzi_bihua_orders_cn;

    /**
     * 造字法，e.g. “象形兼会意字”
     */
    public String zao_zi_fa;

    public String zi;

    public List<CiCommonCardItemDto> zu_ci_list;

    public List<CiCommonCardItemDto> prefix_zu_ci_list;

    public List<CiCommonCardItemDto> middle_zu_ci_list;

    public List<CiCommonCardItemDto> suffix_zu_ci_list;

    /**
     * 本汉字的默认读音（也用于组词列表为空时的查询条件）
     */
    public String default_pinyin;

    public List<PinyinListItem> pinyin_list;

    public List<DescListItem> desc_list;

    public List<JinYiCiListItem> jyc_list;

    public List<FanYiCiListItem> fyc_list;

    /**
     * 百科、连接、url
     */
    public String bk_url;

    public static final class PinyinListItem implements Serializable {

        public String py;
        public String voice_url;
    }

    /**
     * Each definition carries both an HTML form and a plain form, plus the reading it belongs to.
     */
    public static final class DescListItem implements Serializable {

        public String desc_html;
        public String desc;
        public String py;
    }

    /**
     * Empty subclasses reuse CiCommonCardItemDto's fields but give the synonym and antonym lists
     * distinct element types.
     */
    public static final class JinYiCiListItem extends CiCommonCardItemDto {
    }

    public static final class FanYiCiListItem extends CiCommonCardItemDto {
    }
}
