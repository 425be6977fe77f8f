/*
 * Sentence detail record with its source title, author, and book, like and dislike counts, and
 * tags as ZZLanteBexTagDto objects, each carrying a type, name, and id.
 */
package com.synotra.zucizaoju.manager.request.ci.search.dto2;

import java.io.Serializable;
import java.util.List;

public class ZZLanteBexDto implements Serializable {

    public Long id;

    public String ju;

    public String from_title;

    public String from_author;

    public String from_book;

    public List<ZZLanteBexTagDto> tag_list;

    /**
     * Boxed counts, so a missing value stays null rather than 0.
     */
    public Integer liked_count;

    public Integer disliked_count;

    /**
     * Being static, it needs no enclosing ZZLanteBexDto instance to exist or deserialize.
     */
    public static class ZZLanteBexTagDto implements Serializable {
        public String type;

        public String name;

        public Long id;
    }

}
