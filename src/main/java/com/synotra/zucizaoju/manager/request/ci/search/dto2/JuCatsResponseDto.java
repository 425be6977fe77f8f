/*
 * Top-level response holding the list of JuCatGroupListItemDto groups.
 */
package com.synotra.zucizaoju.manager.request.ci.search.dto2;

import java.io.Serializable;
import java.util.List;

public class JuCatsResponseDto implements Serializable {

    public List<JuCatGroupListItemDto> cat_list;

}
