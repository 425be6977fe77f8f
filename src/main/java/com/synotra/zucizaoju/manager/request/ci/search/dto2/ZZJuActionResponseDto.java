/*
 * Serializable response body that declares no fields.
 */
package com.synotra.zucizaoju.manager.request.ci.search.dto2;

import java.io.Serializable;

public class ZZJuActionResponseDto implements Serializable {

}
