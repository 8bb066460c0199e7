/*
 * Builds a WebDAV server from a host configuration using Milton: a FileSystemResourceFactory over
 * the configured root directory, served by a SimpletonServer on the configured port. The
 * credentials pick the security manager: a username and password that are both non-empty give a
 * single-user SimpleSecurityManager, and anything else gives MiltonAuthProvider. request wraps the
 * built server in ServiceLifecycle and reports a port-bind failure as a WebDavException.
 */
package unnamed;

import core.base.micro.webdav.WebDavException;

import io.milton.config.HttpManagerBuilder;
import io.milton.http.HttpManager;
import io.milton.http.SecurityManager;
import io.milton.http.fs.FileSystemResourceFactory;
import io.milton.http.fs.SimpleSecurityManager;
import io.milton.http.webdav.WebDavResponseHandler;
import io.milton.simpleton.SimpletonServer;

import java.io.File;
import java.util.Collections;

import kotlin.text.StringsKt;

public final class HttpServerFactory implements WebDavClient2 {
    public static final Defaults DEFAULTS = new Defaults();

    @Override
    public Server request(String what, WebDavHost config) throws WebDavException {
        // what is only checked for null; the server is built from config alone.
        what.getClass();
        config.getClass();
        SimpletonServer manager;
        try {
            manager = createHttpManager(
                    config.getRoot(),
                    config.getPort(),
                    config.getUsername(),
                    config.getPassword()
            );
        } catch (Throwable e) {
            // Only failures whose message contains this text become ADDRESS_CONFLICT; other
            // throwables, or a null message, are rethrown as they are.
            String msg = e.getMessage();
            if (msg != null && StringsKt.contains(msg, "Couldn't bind to port:", false)) {
                throw new WebDavException(ServerErrorCode.ADDRESS_CONFLICT, e);
            }
            throw e;
        }
        return new ServiceLifecycle(manager);
    }

    public final SimpletonServer createHttpManager(File rootDir, int port, String userName, String password) {
        SecurityManager authProvider;
        // Any null or empty value selects this branch, so a username given without a password
        // still takes it.
        if (userName == null || userName.length() == 0 || password == null || password.length() == 0) {
            authProvider = new MiltonAuthProvider();
        } else {
            authProvider = new SimpleSecurityManager();
            SimpleSecurityManager userAuth = (SimpleSecurityManager) authProvider;
            userAuth.setRealm("admin");
            // The map holds exactly one username and password pair, under the realm "admin".
            userAuth.setNameAndPasswords(Collections.singletonMap(userName, password));
        }

        FileSystemResourceFactory resourceHandler = new FileSystemResourceFactory(rootDir, authProvider, "/");
        // rootDir is served under the "/" path, its folders listed.
        resourceHandler.setAllowDirectoryBrowsing(true);
        HttpManagerBuilder builder = new HttpManagerBuilder();
        // These switches are set before buildHttpManager so that they apply to the manager it
        // builds.
        builder.setEnableFormAuth(false);
        builder.setEnableCookieAuth(false);
        builder.setEnabledJson(false);
        builder.setResourceFactory(resourceHandler);
        HttpManager requestProcessor = builder.buildHttpManager();
        // The response handler comes from the same builder after building, and is given to the
        // server together with the manager.
        WebDavResponseHandler handler = builder.getWebdavResponseHandler();
        SimpletonServer httpManager = new SimpletonServer(requestProcessor, handler, 10, 10);
        // The port is only stored here; nothing in this method starts the server.
        httpManager.setHttpPort(port);
        return httpManager;
    }


    public static final class Defaults {
        public Defaults() {
        }
    }
}
