package com.synotra.zucizaoju.manager.request.home.dto;

import com.synotra.zucizaoju.activity.ci.common.vm.CiCommonCardItemDto;
import com.synotra.zucizaoju.manager.request.ju.search.dto.ZZIxneRiaItemDto;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZiCommonCardItemDto;

import java.io.Serializable;
import java.util.List;

/**
 *
 * {
 *     "hot_ci_list": [
 *         {
 *             "ci": "踢皮球",
 *             "id": 58,
 *             "py": "ti,pi,qiu"
 *         },
 *         {
 *             "ci": "白露",
 *             "id": 160,
 *             "py": "bai,lu"
 *         },
 *         {
 *             "ci": "嫦娥",
 *             "id": 615,
 *             "py": "chang,e"
 *         },
 *         {
 *             "ci": "簇拥",
 *             "id": 928,
 *             "py": "cu,yong"
 *         }
 *     ],
 *     "hot_zi_list": [
 *         {
 *             "id": 927,
 *             "py": "cu",
 *             "zi": "簇"
 *         },
 *         {
 *             "id": 3279,
 *             "py": "e",
 *             "zi": "娥"
 *         },
 *         {
 *             "id": 6241,
 *             "py": "lu",
 *             "zi": "露"
 *         },
 *         {
 *             "id": 6705,
 *             "py": "pi",
 *             "zi": "皮"
 *         },
 *         {
 *             "id": 7130,
 *             "py": "qiu",
 *             "zi": "球"
 *         },
 *         {
 *             "id": 7574,
 *             "py": "ti",
 *             "zi": "踢"
 *         },
 *         {
 *             "id": 13363,
 *             "py": "yong",
 *             "zi": "拥"
 *         }
 *     ]
 * }
 */
public class ZZHomeDataResponseDto implements Serializable {

    /**
     * Hot words; py gives one syllable per character, comma-separated, e.g. "ti,pi,qiu" for 踢皮球.
     */
    public List<CiCommonCardItemDto> hot_ci_list;

    /**
     * Hot characters, each with a single py syllable; the type comes from dto2.
     */
    public List<ZiCommonCardItemDto> hot_zi_list;

    /**
     * Missing from the example payload above, so readers must allow for null.
     */
    public ZZIxneRiaItemDto one_ju_item;//随机出的集句
}
