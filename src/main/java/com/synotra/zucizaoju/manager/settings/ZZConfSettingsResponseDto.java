/*
 * Top-level wrapper for the settings response; its single settings field maps to ZZSettingsDto,
 * where the dialog configurations live.
 */
package com.synotra.zucizaoju.manager.settings;

import java.io.Serializable;

/**
 * {"settings":{"test_dialog":{"comment_dialog_click_actions":{},"mvel_expr":"forBaiduAppMarketTest()","run_times":0},"update_app_dialog_conf_for_android":{"androidStoreSequence":"vivo,tencent,baidu,huawei","run_times":0}}}
 */
public class ZZConfSettingsResponseDto implements Serializable {

    public ZZSettingsDto settings;
}
