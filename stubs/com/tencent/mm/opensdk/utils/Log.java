// Stand-in for the WeChat Open SDK's com.tencent.mm.opensdk.utils.Log: keeps the logger the app
// sets; the stand-in SDK has nothing to log.
package com.tencent.mm.opensdk.utils;

public final class Log {
    private static ILog logImpl;

    private Log() {
    }

    public static void setLogImpl(ILog impl) {
        logImpl = impl;
    }
}
