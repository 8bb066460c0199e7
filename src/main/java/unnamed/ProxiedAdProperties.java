/*
 * Wraps another AdProperties and adds an embeddedBanner flag. All four interface methods return
 * the wrapped proxy's answer unchanged. Equality and hashing use both the proxy and the flag, so
 * two wrappers of the same proxy differ when their flags differ.
 */
package unnamed;

import java.util.List;

public final class ProxiedAdProperties implements AdProperties {
    public final AdProperties proxy;
    public final boolean embeddedBanner;

    public ProxiedAdProperties(AdProperties appAdProperties, boolean embeddedBanner) {
        this.proxy = appAdProperties;
        this.embeddedBanner = embeddedBanner;
    }

    public final boolean isEmbeddedBanner() {
        return embeddedBanner;
    }

    @Override
    public int getTryTimes() {
        return proxy.getTryTimes();
    }

    @Override
    public List<AdUnit> getUnitsFor(String placementType) {
        return proxy.getUnitsFor(placementType);
    }

    @Override
    public SourceProperty getSource(String propertyName) {
        return proxy.getSource(propertyName);
    }

    @Override
    public boolean isEnabled() {
        return proxy.isEnabled();
    }

    @Override
    public int hashCode() {
        // Combines the proxy hash times 31 with Boolean.hashCode of the flag, which is 1231 for
        // true and 1237 for false. For example, a proxy hash of 1 with true gives 31 + 1231 =
        // 1262.
        int result = proxy.hashCode();
        result = result * 31 + Boolean.hashCode(this.embeddedBanner);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ProxiedAdProperties)) return false;

        ProxiedAdProperties proxiedAdProperties = (ProxiedAdProperties) other;
        // Proxies are compared with Objects2.equals, and the flag must also match for equality.
        if (!Objects2.equals(this.proxy, proxiedAdProperties.proxy)) return false;
        if (this.embeddedBanner != proxiedAdProperties.embeddedBanner) return false;

        return true;
    }

    @Override
    public String toString() {
        return "AppAdProperties(proxy=" + this.proxy + ", embeddedBanner=" + this.embeddedBanner + ')';
    }
}
