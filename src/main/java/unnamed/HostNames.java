package unnamed;

import android.util.Patterns;

public final class HostNames {
    private HostNames() {
    }

    /** True for an IPv4 address or a domain name, with nothing around it. */
    public static boolean isValidHost(String host) {
        if (host == null || host.isEmpty()) {
            return false;
        }
        return Patterns.IP_ADDRESS.matcher(host).matches() || Patterns.DOMAIN_NAME.matcher(host).matches();
    }
}
