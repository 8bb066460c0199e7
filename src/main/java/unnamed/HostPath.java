package unnamed;

import org.slf4j.Logger;

public class HostPath {
    public static final Logger LOG = org.slf4j.LoggerFactory.getLogger(HostPath.class);

    public final String host;

    public final String directory;

    public final String fileName;

    public HostPath(String aIpHost, String asDest) {
        LOG.debug("sDest: " + asDest);
        // check if dir ends with '/' and if so remove it
        if (asDest.endsWith("/")) {
            asDest = asDest.substring(0, asDest.length() - 1);
        }
        if (asDest.contains("http://")) {
            String s1 = asDest.replace("http://", "");
            int colonIndex = s1.indexOf(":");
            int pathStart;
            if (colonIndex > 0) {
                this.host = s1.substring(0, colonIndex);
                pathStart = s1.indexOf("/");
                if (pathStart < 0)
                    pathStart = s1.length();
            } else {
                pathStart = s1.indexOf("/");
                if (pathStart < 0)
                    pathStart = s1.length();
                this.host = s1.substring(0, pathStart);
            }
            // Keeps the path from its first slash onward; with no slash, pathStart is the length
            // and the path becomes empty.
            asDest = s1.substring(pathStart);
        } else {
            this.host = aIpHost;
        }
        int i;
        i = asDest.lastIndexOf("/");
        // A slash at index 0 or no slash at all gives directory "/", and the file name is then
        // everything after that slash, or the whole string.
        if (i <= 0)
            directory = "/";
        else
            directory = asDest.substring(0, i);
        fileName = asDest.substring(i + 1);
    }

    @Override
    public String toString() {
        return host + ":" + directory + "/" + fileName;
    }
}
