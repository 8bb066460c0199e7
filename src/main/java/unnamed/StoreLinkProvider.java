/*
 * Link provider whose website address is a fixed constant. Its package address comes from a store
 * template with a placeholder token, and createConfig returns a fresh EmptyCallback on each call.
 */
package unnamed;

import kotlin.text.StringsKt;

public final class StoreLinkProvider extends LinkProvider {
    public static final StoreLinkProvider INSTANCE = new StoreLinkProvider();

    @Override
    public String getWebsiteUrl() {
        return "https://www.baidu.com";
    }

    // Fills the package name into the store URL template
    @Override
    public String getPackageUrl() {
        // The placeholder token is replaced only if it appears in the template; otherwise the
        // template is returned unchanged.
        if (StringsKt.contains("https://sj.qq.com/appdetail/PACKAGE_NAME", "PACKAGE_NAME", false)) {
            return ByteArrayStrings.replace$default("https://sj.qq.com/appdetail/PACKAGE_NAME", "PACKAGE_NAME", "core.writer", false, 4, null);
        }
        return "https://sj.qq.com/appdetail/PACKAGE_NAME";
    }

    @Override
    public EmptyCallback createConfig() {
        return new EmptyCallback();
    }
}
