/*
 * Classifies a WebDAV request's client from its user-agent string, read through package__2. A null
 * request or a null agent always yields false.
 */
package unnamed;

import io.milton.http.final_;

public class WebDavClientDetector implements ClientChecker {

    // User agents naming both WebDAVFS and Darwin
    @Override
    public boolean isMacWebDav(final_ request) {
        boolean matches = false;

        if (request != null) {
            String agent = request.package__2();

            if (agent != null && agent.contains("WebDAVFS") && agent.contains("Darwin")) {
                matches = true;
            }
        }

        return matches;
    }

    /**
     * Case-sensitive prefix match, so an agent that starts with GVFS in capitals does not match.
     */
    @Override
    public boolean isGvfs(final_ request) {
        boolean matches = false;

        if (request != null) {
            String agent = request.package__2();

            if (agent != null && agent.startsWith("gvfs")) {
                matches = true;
            }
        }

        return matches;
    }
}
