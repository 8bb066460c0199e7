/*
 * Holds constant name patterns for spotting generated or framework code by class or method name.
 * They cover numbered nested-class suffixes, the method names invoke and invokeSuspend, synthetic
 * markers, Spring CGLIB markers, JDK reflection package prefixes, generated accessor names and
 * numbered dynamic proxy classes.
 */
package unnamed;

import kotlin.text.Regex;

import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ReflectionFilters {

    public static final Holder INSTANCE = new Holder(null);

    /**
     * Anchored at the end: matches the "$1" in "Outer$1", but not a "$1" in the middle of a name.
     */
    public static final Regex SYNTHETIC_PATTERN = new Regex("\\$\\d+$");

    public static final Set<String> IGNORED_METHOD_NAMES = kotlin.collections.SetsKt.setOf(new String[]{"invoke", "invokeSuspend"});

    public static final List<String> SYNTHETIC_MARKERS = kotlin.collections.CollectionsKt.listOf(new String[]{"$$ExternalSynthetic", "$$InternalSynthetic"});

    public static final List<String> CGLIB_MARKERS = kotlin.collections.CollectionsKt.listOf(new String[]{"$$FastClassBySpringCGLIB$$", "$$EnhancerBySpringCGLIB$$", "$$SpringCGLIB$$"});

    public static final List<String> REFLECTION_PREFIXES = kotlin.collections.CollectionsKt.listOf(new String[]{"jdk.internal.reflect.", "sun.reflect."});

    public static final List<String> ACCESSOR_MARKERS = kotlin.collections.CollectionsKt.listOf(new String[]{"GeneratedMethodAccessor", "GeneratedConstructorAccessor"});

    /**
     * Not anchored: finds "$Proxy12" anywhere in a name such as "com.sun.proxy.$Proxy12".
     */
    public static final Regex PROXY_PATTERN = new Regex("\\$Proxy\\d+");

    public static final class Holder {
        public Holder(DefaultConstructorMarker marker) {
            this();
        }

        public Holder() {
        }
    }
}
