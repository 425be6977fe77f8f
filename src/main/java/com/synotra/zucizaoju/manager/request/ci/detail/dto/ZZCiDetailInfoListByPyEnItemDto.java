/*
 * One reading of a word: two pinyin strings, a voice URL, and an HTML description.
 */
package com.synotra.zucizaoju.manager.request.ci.detail.dto;

import java.io.Serializable;

public class ZZCiDetailInfoListByPyEnItemDto implements Serializable {
    public String pinyin_en;
    public String pinyin;
    public String py_voice_url;

    public String desc_html;
}
