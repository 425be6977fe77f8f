/*
 * Holds one sentence's detail: text, source, like and dislike counts, and its tags.
 */
package com.synotra.zucizaoju.manager.request.ju.detail.dto;

import java.io.Serializable;
import java.util.List;

public class ZZLanteBexDto implements Serializable {

    public Long id;
    public String ju;
    public String from_author;
    public String from_book;
    public String from_title;
    public Integer liked_count;
    public Integer disliked_count;
    public List<ZZLanteBexTagDto> tag_list;

    /**
     * Nested tag entry, separate from JuTagDto, with only id, type and name.
     */
    public static class ZZLanteBexTagDto implements Serializable {
        public Long id;
        public String type;
        public String name;
    }
}
