package unnamed;

import android.app.Application;

/** The WeChat plugin's sign-in part (FeatureModule.login); nothing to set up when attached. */
public final class WeChatLoginHandler implements AppAttachable {
    @Override
    public void onAppAttached(Application app) {
    }
}
