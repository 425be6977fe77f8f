/*
 * Search hit with two ids, the word, its pinyin, a summary text, and string demo tags.
 */
package com.synotra.zucizaoju.manager.request.ci.search.dto2;

import java.io.Serializable;
import java.util.List;

public class ZZCiSearchItemDto implements Serializable {
    public Long id;
    public String ci;
    public String pinyin;
    public Long ci_id;
    public String ci_summary_text;

    public List<String> demo_tags;
}
