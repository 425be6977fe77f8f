package com.synotra.zucizaoju.manager.settings;

import java.io.Serializable;
import java.util.Map;

/**
 *
 *
 * 一、settings 例子，
 * {
 *   "settings": {
 *      "test_dialog": {},
 *      "update_app_dialog_conf_for_android": {
 *          "title": "发现新版本",
 *          "content": "v1.0.17 新动画",
 *          "action": "right_now"
 *      }
 *   }
 * }
 *
 * 二、settings 例子 for M0，
 * {
 *     "settings": {
 *         "promote_comment_dialog_conf_for_android_by_mvel": {
 *             "new_comment_click_action": "default",
 *             "click_promote_type": "default_when_default",
 *             "run_times": 4,
 *             "expr": "isTodayFirstRun() && getDslGetLastPromoteTotalRunTimes() > 4 && getDslGetLastPromoteTotalRunTimes() % 2 == 0"
 *         }
 *     }
 * }
 */
public class ZZSettingsDto implements Serializable {


    /**
     * Android update dialog settings; mvel_expr holds an MVEL expression string like those in the
     * promote examples above.
     */
    public static class UpdateAppDialogConf implements Serializable {

        /**
         * “V1.0.21 1.修复iOS闪退...” 之类的
         */
        public String message;

        /**
         * 最小【app code】如果低于此值，强制更新？
         */
        public Long min_app_code;

        public String min_app_name;

        /**
         * Defaults to false, but it is boxed, so a JSON null can replace it; read it through
         * getForceUpdate.
         */
        public Boolean force_update = false;


        /**
         * Returns false when parsing has set force_update to null.
         */
        public boolean getForceUpdate() {
            return force_update != null ? force_update : false;
        }

        public String getMessage() {
            return this.message;
        }

        /**
         * 下载连接
         */
        public String apk_download_url;

        //--------- 以下用于 M0 ---------------------
        public String mvel_expr;

    }

    /**
     * Stays null when the settings payload omits this key, so check it before reading the conf.
     */
    public UpdateAppDialogConf update_app_dialog_conf_for_android;


    public Map<String, Object> promote_comment_dialog_conf_for_android_by_mvel;
}
