package unnamed;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * Hands an answer from WeChat (the intent that opens the WeChat entry screens) to the plugin: a
 * payment answer goes to the plugin's register, which activates the paid order.
 */
public final class WeChatHandler implements IWXAPIEventHandler {
    public final WeChatPlugin plugin;

    public WeChatHandler(WeChatPlugin plugin) {
        this.plugin = plugin;
    }

    /** Whether the intent was an answer from WeChat. */
    public boolean handleActivityResult(FragmentActivity activity, Intent data) {
        return plugin.getApi().handleIntent(data, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof PayResp) {
            ((WechatRegister) plugin.getRegister()).onPayResponse((PayResp) resp);
        }
    }
}
