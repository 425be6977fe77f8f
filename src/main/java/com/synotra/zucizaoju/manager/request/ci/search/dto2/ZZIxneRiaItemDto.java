package com.synotra.zucizaoju.manager.request.ci.search.dto2;

import java.io.Serializable;
import java.util.List;

public class ZZIxneRiaItemDto implements Serializable {

    public Long id;

    public String ju;

    public String from_title;

    public String from_author;

    public String from_book;

    /**
     * Tags here are plain strings; ZZLanteBexDto uses ZZLanteBexTagDto objects instead.
     */
    public List<String> demo_tags;

    public Integer liked_count;

    public Integer disliked_count;

}
