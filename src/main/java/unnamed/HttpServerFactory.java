package unnamed;

import core.base.micro.webdav.WebDavException;

import io.milton.config.HttpManagerBuilder;

import java.io.File;
import java.util.Collections;

public final class HttpServerFactory implements ServerFactory {
    public static final Defaults DEFAULTS = new Defaults();

    @Override
    public Server resolveResource(String what, ServerConfig config) throws WebDavException {
        what.getClass();
        config.getClass();
        WebDavServer manager;
        try {
            manager = createHttpManager(
                    config.getRootDir(),
                    config.getPort(),
                    config.getUser(),
                    config.getPassword()
            );
        } catch (Throwable e) {
            String msg = e.getMessage();
            // A port bind failure becomes ADDRESS_CONFLICT. All other failures are rethrown
            // unchanged.
            if (msg != null && TextUtils3.contains(msg, "Couldn't bind to port:", false, 2, null)) {
                throw new WebDavException(ServerErrorCode.ADDRESS_CONFLICT, e);
            }
            throw e;
        }
        return new ServiceLifecycle(manager);
    }

    public final WebDavServer createHttpManager(File rootDir, int port, String userName, String password) {
        io.milton.http.while_ authProvider;
        // Unless both a user name and a password are non-empty, a MiltonAuthProvider is used.
        // Otherwise a UserAuthenticator is configured with "admin" as admin user and this single
        // user/password pair.
        if (userName == null || userName.length() == 0 || password == null || password.length() == 0) {
            authProvider = new MiltonAuthProvider();
        } else {
            authProvider = new UserAuthenticator();
            UserAuthenticator userAuth = (UserAuthenticator) authProvider;
            userAuth.setAdminUser("admin");
            userAuth.setUsers(Collections.singletonMap(userName, password));
        }

        ResourceHandler2 resourceHandler = new ResourceHandler2(rootDir, authProvider, "/");
        // rootDir is served read-only under the "/" path.
        resourceHandler.setReadOnly(true);
        HttpManagerBuilder builder = new HttpManagerBuilder();
        builder.abstract__2(false);
        builder.private__2(false);
        builder.continue__2(false);
        builder.strictfp__2(resourceHandler);
        io.milton.http.const_ requestProcessor = builder.new__3();
        DavRequestHandler handler = builder.super__2();
        WebDavServer httpManager = new WebDavServer(requestProcessor, handler, 10, 10);
        // The port is set only after the server object is built, so the bind is not attempted in
        // this method.
        httpManager.setPort(port);
        return httpManager;
    }


    public static final class Defaults {
        public Defaults() {
        }
    }
}
