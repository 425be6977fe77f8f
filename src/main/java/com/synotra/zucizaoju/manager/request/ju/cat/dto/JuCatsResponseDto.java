/*
 * Top-level body listing the category groups, each a JuCatGroupListItemDto.
 */
package com.synotra.zucizaoju.manager.request.ju.cat.dto;

import java.io.Serializable;
import java.util.List;

public class JuCatsResponseDto implements Serializable {

    public List<JuCatGroupListItemDto> cat_list;
}
