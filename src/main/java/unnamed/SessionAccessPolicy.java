/*
 * Policy that runs an SMB path operation through a callback that receives the path to act on; the
 * tree variant may throw PathResolveException. NONE reports the success checker as its access
 * mask. It calls the callback directly with the given path and ignores the session and request
 * header.
 */
package unnamed;

import com.hierynomus.smbj.paths.PathResolveException;

public interface SessionAccessPolicy {
    public static final SessionAccessPolicy NONE = new SessionAccessPolicy() {
        @Override
        public StatusChecker getAccessMask() {
            return StatusChecker.SUCCESS_CHECKER;
        }

        @Override
        public <T> T withSession(SmbSession hostContext, SmbPath path, SessionCallback<T> d) {
            return d.call(path);
        }

        @Override
        public <T> T withTreeSession(SmbSession hostContext, SmbMessage2 requestHeader, SmbPath fileName, SessionCallback<T> d) {
            return d.call(fileName);
        }
    };

    StatusChecker getAccessMask();

    <T> T withSession(SmbSession hostContext, SmbPath path, SessionCallback<T> d);

    <T> T withTreeSession(SmbSession hostContext, SmbMessage2 requestHeader, SmbPath fileName,
                          SessionCallback<T> d) throws PathResolveException;

    /**
     * Receives the path the policy resolved and returns the operation's result.
     */
    public interface SessionCallback<T> {
        T call(SmbPath resolved);
    }
}
