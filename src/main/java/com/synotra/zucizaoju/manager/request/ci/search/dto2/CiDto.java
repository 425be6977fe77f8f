/*
 * Deprecated serializable holder of two string fields.
 */
package com.synotra.zucizaoju.manager.request.ci.search.dto2;

import java.io.Serializable;

@Deprecated
public class CiDto implements Serializable {
    public String ci;
    public String py;
}
