/*
 * One suggestion: a word, its pinyin, its id, and plain-string tags.
 */
package com.synotra.zucizaoju.manager.request.ci.search.dto2;

import java.io.Serializable;
import java.util.List;

public class ZZCiSuggestItemDto implements Serializable {

    public String ci;
    public String pinyin;
    public Long ci_id;

    public List<String> tags;

}
