// Stand-in for the GDT (Tencent) ad SDK (com.qq.e), which can't be had: global settings.
package com.qq.e.comm.managers.setting;

public class GlobalSetting {
    private static int channel;

    public static void setChannel(int theChannel) {
        channel = theChannel;
    }

    public static int getChannel() {
        return channel;
    }
}
