/*
 * Starts the GDTAdSdk with the inherited app id. It then applies an optional channel id taken from
 * the extras map under "channel_id", but only when that value parses to a positive number.
 */
package com.synotra.yhad.adqq;

import android.content.Context;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import base.common.ad.core.BaseAdInitializer;
import app.util.CommonUtils;

public class YHAdQQInitializer extends BaseAdInitializer {

    private void applyChannelId() {
        if (this.extras == null) {
            return;
        }

        String channelIdStr = this.extras.get("channel_id");
        if (channelIdStr == null) {
            return;
        }

        // When the parsed result is null, zero or negative (-1 is the supplied default), the
        // global channel setting is left unchanged.
        Integer theChannelId = app.util2.CommonUtils.parseInt(channelIdStr, -1);
        if (theChannelId == null || theChannelId <= 0) {
            return;
        }

        GlobalSetting.setChannel(theChannelId);
    }

    @Override
    public void init(Context context) {
        GDTAdSdk.init(context, this.appId);

        this.applyChannelId();

        CommonUtils.logInfo("YHAd", "YHAdQQInitializer inited, appId:" + this.appId);
    }
}
