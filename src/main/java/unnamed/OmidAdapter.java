/*
 * Implements WebViewProvider by forwarding every call to the Omid SDK or to the static create
 * factories of the session types, with no state of its own. initialize activates Omid, which
 * isEnabled then reports. A session comes from createSession or createSecureSession, and a loader
 * from createLoader. createBridge joins that loader and session, and createHandler turns the
 * bridge into an OmidAdSession.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

import com.iab.omid.library.unity3d.Omid;

public final class OmidAdapter implements WebViewProvider {

    @Override
    public void initialize(Context context) {
        Omid.activate(context);
    }

    @Override
    public boolean isEnabled() {
        return Omid.isActive();
    }

    @Override
    public String getVersion() {
        return Omid.getVersion();
    }

    @Override
    public WebSession createSession(NameVersion nameVersion, WebView webView,
                                  String customReferenceData, String omidJsServiceUrl) {
        return WebSession.create(nameVersion, webView, customReferenceData, omidJsServiceUrl);
    }

    @Override
    public WebSession createSecureSession(NameVersion nameVersion, WebView webView,
                                        String customReferenceData, String omidJsServiceUrl) {
        // Differs from createSession only in calling WebSession.createSecure.
        return WebSession.createSecure(nameVersion, webView, customReferenceData, omidJsServiceUrl);
    }

    @Override
    public SessionLoader createLoader(AdInfo adInfo,
                                 Verification verification,
                                 SessionCallback impressionCallback,
                                 SessionCallback loadedCallback,
                                 boolean isSecureSession) {

        // isSecureSession is passed through unchanged, so it should match the kind of session the
        // loader is later bridged with.
        return SessionLoader.create(adInfo, verification, impressionCallback, loadedCallback, isSecureSession);
    }

    @Override
    public SessionBridge createBridge(SessionLoader loader, WebSession session) {
        return SessionBridge.create(loader, session);
    }

    @Override
    public OmidAdSession createHandler(SessionBridge bridge) {
        return OmidAdSession.create(bridge);
    }
}
