/*
 * Character detail record: readings with voice URLs, per-reading descriptions, attributes held as
 * strings, and several lists of related word cards. Nested classes hold the reading and
 * description entries. Two empty subclasses of CiCommonCardItemDto type the jyc and fyc lists.
 */
package com.synotra.zucizaoju.manager.request.ci.search.dto2;

import com.synotra.zucizaoju.activity.ci.common.vm.CiCommonCardItemDto;

import java.io.Serializable;
import java.util.List;

public class ZZZiDetailItemDto implements Serializable {

    public String zi;

    public List<PinyinListItem> pinyin_list;

    public String default_pinyin;

    public List<DescListItem> desc_list;

    public String bu_shou;

    /**
     * Held as a String here, whereas ZZZiDetailItemDtoForTest declares the same field as an
     * Integer.
     */
    public String bi_hua_count;

    public String wu_xing;

    public String jie_gou;

    public String hanzi_bihua_orders_cn;

    public String zao_zi_fa;

    /* 以下是 字的 关联的 词语 */

    public List<CiCommonCardItemDto> zu_ci_list;

    public List<CiCommonCardItemDto> prefix_zu_ci_list;

    public List<CiCommonCardItemDto> middle_zu_ci_list;

    public List<CiCommonCardItemDto> suffix_zu_ci_list;

    public List<JinYiCiListItem> jyc_list;

    public List<FanYiCiListItem> fyc_list;

    public String bk_url;

    public static final class PinyinListItem implements Serializable{
        public String voice_url;
        public String py;
    }

    /**
     * Carries desc_html alongside desc; the ForTest class's entry has no desc_html.
     */
    public static final class DescListItem implements Serializable {
        public String py;
        public String desc;
        public String desc_html;
    }

    /**
     * Adds no members and only gives the list elements a distinct type; FanYiCiListItem below
     * works the same way.
     */
    public static final class JinYiCiListItem extends CiCommonCardItemDto {
    }

    public static final class FanYiCiListItem extends CiCommonCardItemDto {
    }

}
