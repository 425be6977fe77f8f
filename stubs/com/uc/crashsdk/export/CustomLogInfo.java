// Stand-in for the UC crash SDK's com.uc.crashsdk.export.CustomLogInfo (bundled with Umeng APM, not on
// Maven Central): one custom log, its text and the callbacks to attach.
package com.uc.crashsdk.export;

import java.util.ArrayList;

public class CustomLogInfo {

    public StringBuffer mData;
    public String mLogType;
    public ArrayList<String> mCallbacks;

    public CustomLogInfo(StringBuffer data, String logType) {
        this.mData = data;
        this.mLogType = logType;
    }
}
