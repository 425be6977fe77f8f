package com.synotra.zucizaoju.manager.request.zi.dto;

import java.io.Serializable;

/**
 *
 * 词语实体，
 * ci：可能拼音和词语个数不匹配、一个字在词语里注音不同；
 */
@Deprecated
public class CiDto implements Serializable {

    /**
     * 词语，比如“白干”、“白白”、“白给”
     */
    public String ci;

    /**
     * 存在与不存在，取决于「off_:按词语整体注音」和「select_key:用户指定」规则
     */
    public String py;
}
