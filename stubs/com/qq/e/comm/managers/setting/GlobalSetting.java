// Stand-in for the GDT (Tencent) ad SDK (com.qq.e), which can't be had: global settings (nothing here reads them).
package com.qq.e.comm.managers.setting;

public class GlobalSetting {
    public static void setChannel(int theChannel) {
    }
}
