/*
 * A serializable card item holding a word, its pinyin and its Long id, which may be null.
 */
package com.synotra.zucizaoju.activity.ci.common.vm;

import java.io.Serializable;

public class CiCommonCardItemDto implements Serializable {
    /**
     * 词语
     */
    public String ci;

    /**
     * 拼音
     */
    public String py;

    /**
     * 词语的 id
     */
    public Long id;
}
