/*
 * Deprecated, narrower variant of the character detail holder, used as the map value type by
 * ZZZiMultiDetailResponseDtoForTest.
 */
package com.synotra.zucizaoju.manager.request.zi.dto;

import com.synotra.zucizaoju.activity.ci.common.vm.CiCommonCardItemDto;

import java.io.Serializable;
import java.util.List;

@Deprecated
public class ZZZiDetailItemDtoForTest implements Serializable {

    /**
     * Integer here, whereas ZZZiDetailItemDto holds the same key as a String.
     */
    public Integer bi_hua_count;
    public String bu_shou;
    public String jie_gou;
    public String wu_xing;
    public String zi;
    public List<CiCommonCardItemDto> zu_ci_list;

    /**
     * 本汉字的默认读音（也用于组词列表为空时的查询条件）
     */
    public String default_pinyin;

    public List<PinyinListItem> pinyin_list;
    public List<DescListItem> desc_list;
    public List<JinYiCiListItem> jyc_list;
    public List<FanYiCiListItem> fyc_list;

    public static final class PinyinListItem implements Serializable {

        public String py;
        public String voice_url;
    }

    /**
     * Has no desc_html, so only plain definition text reaches this type.
     */
    public static final class DescListItem implements Serializable {

        public String desc;
        public String py;
    }

    /**
     * Subclassing gives the synonym and antonym lists their own element types without adding
     * fields.
     */
    public static final class JinYiCiListItem extends CiCommonCardItemDto {
    }

    public static final class FanYiCiListItem extends CiCommonCardItemDto {
    }
}
