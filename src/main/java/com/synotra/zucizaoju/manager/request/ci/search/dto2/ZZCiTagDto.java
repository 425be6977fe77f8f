/*
 * Tag with an id, type, name, and value; its text field is deprecated.
 */
package com.synotra.zucizaoju.manager.request.ci.search.dto2;

import java.io.Serializable;

public class ZZCiTagDto implements Serializable {

    public Long id;
    public String type;
    public String name;

    @Deprecated
    public String text;

    public String value;
}
