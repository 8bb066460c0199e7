/*
 * Name resolver that prepends a fixed prefix when building names and strips it again when reading
 * them back. File-name and file-path resolution fall through to the NameResolver defaults, and the
 * Companion is an empty holder.
 */
package unnamed;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

/**
 * A resolver that adds [prefix] to names and, when extracting, removes it
 * and trims the rest, giving null for an empty result.
 */
public final class PrefixResolver implements NameResolver {

    public static final Companion Companion = new Companion(null);

    public final String prefix;

    public PrefixResolver(String prefix) {
        Intrinsics.checkNotNullParameter(prefix, "prefix");
        this.prefix = prefix;
    }

    @Override
    public String extractValue(ResolverContext context, String name) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(name, "name");
        // removePrefix leaves a name without the prefix unchanged. With prefix "p_", "x" yields
        // "x" and "p_ x " yields "x" after trimming.
        String value = StringsKt.trim(StringsKt.removePrefix(name, prefix)).toString();
        // trim always gives a non-null string, so only the empty check matters here. With prefix
        // "p_", both "p_" and "p_   " return null.
        if (value != null) {
            if (value.length() == 0) {
                return null;
            }

            return value;
        }
        return null;
    }

    @Override
    public String resolveFileName(ResolverContext context, File file) {
        return NameResolver.super.resolveFileName(context, file);
    }

    @Override
    public String addPrefix(ResolverContext context, String name) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(name, "name");
        // No trimming or separator is added. Prefix "p_" and name " x" give "p_ x", which
        // extractValue turns back into "x".
        return prefix + name;
    }

    @Override
    public String resolveFilePath(ResolverContext context, File file) {
        return NameResolver.super.resolveFilePath(context, file);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
