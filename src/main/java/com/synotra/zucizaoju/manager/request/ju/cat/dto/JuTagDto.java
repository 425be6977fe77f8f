/*
 * Plain tag record with id, type, name and value; text is kept but deprecated.
 */
package com.synotra.zucizaoju.manager.request.ju.cat.dto;

import java.io.Serializable;

public class JuTagDto implements Serializable {

    public Long id;

    public String type;

    @Deprecated
    public String text;

    /**
     * 【 enum value 】
     */
    public String name;

    public String value;
}
