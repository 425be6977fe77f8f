package com.synotra.zucizaoju.manager.request.ju.action.dto;

import java.io.Serializable;

/**
 *
 * ********** 喜欢、不喜欢，请求 **************
 * {
 *   "dl_dto": {
 *     "dl_str": "dislike_ju",
 *     "dl_str_hash32768": -17271,
 *     "ts_str": "1685362710877",
 *     "ts_uint": 1685362710877,
 *     "ts_ushort": 14221
 *   },
 *   "lk_list": [
 *     {
 *       "count": 1,
 *       "lk_str": "dislike_ju_18973",
 *       "lk_str_hash32768": 14431,
 *       "ts_str": "1686659965",
 *       "ts_uint": 1686659965,
 *       "ts_ushort": 47486
 *     }
 *   ],
 *   "version": "0.0.1"
 * }
 *
 */
public class ZZJuActionResponseDto implements Serializable {

}
