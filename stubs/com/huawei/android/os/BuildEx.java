/*
 * Stand-in for a ROM's com.huawei.android.os.BuildEx, a device's class and not this app's. It is
 * on the test class path only, so that HwJob.getUdid's reflective call can run: getUDID() gives
 * the UDID that a test sets, as such a device gives its own.
 */
package com.huawei.android.os;

public class BuildEx {
    public static String udid = "";

    public static String getUDID() {
        return udid;
    }
}
