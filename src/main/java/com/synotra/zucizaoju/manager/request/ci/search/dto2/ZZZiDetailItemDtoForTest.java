/*
 * Deprecated counterpart of ZZZiDetailItemDto with fewer fields: it has no hanzi_bihua_orders_cn,
 * zao_zi_fa, or bk_url, and no prefix, middle, or suffix card lists.
 */
package com.synotra.zucizaoju.manager.request.ci.search.dto2;

import com.synotra.zucizaoju.activity.ci.common.vm.CiCommonCardItemDto;

import java.io.Serializable;
import java.util.List;

@Deprecated
public class ZZZiDetailItemDtoForTest implements Serializable {

    public String zi;

    public List<PinyinListItem> pinyin_list;

    public String default_pinyin;

    public List<DescListItem> desc_list;

    public String bu_shou;

    /**
     * An Integer here, so it cannot hold the non-numeric text that the String field in
     * ZZZiDetailItemDto can.
     */
    public Integer bi_hua_count;

    public String wu_xing;

    public String jie_gou;

    /* 以下是 字的 关联的 词语 */

    public List<CiCommonCardItemDto> zu_ci_list;

    public List<JinYiCiListItem> jyc_list;

    public List<FanYiCiListItem> fyc_list;

    public static final class PinyinListItem implements Serializable{
        public String voice_url;
        public String py;
    }

    /**
     * Has no desc_html field, unlike the matching nested class in ZZZiDetailItemDto.
     */
    public static final class DescListItem implements Serializable {
        public String py;
        public String desc;
    }

    public static final class JinYiCiListItem extends CiCommonCardItemDto {
    }

    public static final class FanYiCiListItem extends CiCommonCardItemDto{

    }

}
