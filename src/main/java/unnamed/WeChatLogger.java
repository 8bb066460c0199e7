package unnamed;

import android.util.Log;

import com.tencent.mm.opensdk.utils.ILog;

/** The WeChat SDK's log, written to the system log in debug builds (WeChatPlugin.initialize). */
public final class WeChatLogger implements ILog {
    @Override
    public void v(String tag, String msg) {
        Log.v(tag, msg);
    }

    @Override
    public void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    @Override
    public void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    @Override
    public void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    @Override
    public void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
