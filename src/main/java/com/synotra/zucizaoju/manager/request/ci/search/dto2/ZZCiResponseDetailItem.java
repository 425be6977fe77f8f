/*
 * Serializable class that declares no fields or methods.
 */
package com.synotra.zucizaoju.manager.request.ci.search.dto2;

import java.io.Serializable;

public class ZZCiResponseDetailItem implements Serializable {
}
