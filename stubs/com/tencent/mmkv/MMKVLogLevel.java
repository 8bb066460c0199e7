// Stand-in for MMKV's com.tencent.mmkv.MMKVLogLevel: the log levels that MMKV.setLogLevel takes.
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelDebug,
    LevelInfo,
    LevelWarning,
    LevelError,
    LevelNone
}
