package com.synotra.zucizaoju.manager.request.ju.search.dto;

import java.io.Serializable;
import java.util.List;

/**
 *
 * {
 *   "disliked_count": 4548,
 *   "from_author": "朱敦儒",
 *   "from_book": "ju_from_book",
 *   "from_title": "from_title",
 *   "id": 30515,
 *   "ju": "客里又添新恨了，是梅子。",
 *   "liked_count": 28084,
 *   "demo_tags": [
 *      "梅", "恨"
 *    ]
 * }
 *
 */
public class ZZIxneRiaItemDto implements Serializable {

    public Long id;
    public String ju;
    public String from_author;
    public String from_book;
    public String from_title;
    public Integer liked_count;
    public Integer disliked_count;
    /**
     * Tag names as plain strings, unlike the id/type/name tag objects in the detail response.
     */
    public List<String> demo_tags;
}
