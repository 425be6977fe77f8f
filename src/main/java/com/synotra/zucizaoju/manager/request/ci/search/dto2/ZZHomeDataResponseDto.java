/*
 * Home payload: one ZZIxneRiaItemDto item, a list of CiCommonCardItemDto cards, and a list of
 * ZiCommonCardItemDto cards.
 */
package com.synotra.zucizaoju.manager.request.ci.search.dto2;

import com.synotra.zucizaoju.activity.ci.common.vm.CiCommonCardItemDto;

import java.io.Serializable;
import java.util.List;

public class ZZHomeDataResponseDto implements Serializable {

    public ZZIxneRiaItemDto one_ju_item;

    public List<CiCommonCardItemDto> hot_ci_list;

    public List<ZiCommonCardItemDto> hot_zi_list;
}
