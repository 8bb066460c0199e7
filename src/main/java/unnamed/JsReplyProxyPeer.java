/*
 * Wraps a JS reply proxy boundary object so that strings passed to accept are posted to it as
 * messages. create builds a proxy of the boundary interface over the given handler and asks it for
 * its peer. A new JsReplyProxyPeer is built only if getOrCreatePeer calls the supplier.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public class JsReplyProxyPeer extends StringConsumer {
    public final JsReplyProxyBoundaryInterface peer;

    public static JsReplyProxyPeer create(InvocationHandler invocationHandler) {
        final JsReplyProxyBoundaryInterface jsReplyProxyBoundaryInterface = (JsReplyProxyBoundaryInterface) ProxyFactory.createProxy(JsReplyProxyBoundaryInterface.class, invocationHandler);
        return (JsReplyProxyPeer) jsReplyProxyBoundaryInterface.getOrCreatePeer(() -> new JsReplyProxyPeer(jsReplyProxyBoundaryInterface));
    }

    public JsReplyProxyPeer(JsReplyProxyBoundaryInterface jsReplyProxyBoundaryInterface) {
        this.peer = jsReplyProxyBoundaryInterface;
    }

    @Override
    public void accept(String message) {
        // When the reply-message feature is unsupported, the WebFeatures exception is thrown
        // before anything is posted.
        if (!WebFeatures.REPLY_MESSAGE.isSupported()) {
            throw WebFeatures.unsupportedException();
        }
        this.peer.postMessage(message);
    }
}
