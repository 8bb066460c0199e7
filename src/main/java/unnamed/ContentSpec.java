/*
 * Holds lists of rules, sources and filters. A Kotlin-style default constructor replaces each
 * omitted argument chosen by a bitmask, and the no-argument constructor omits all of them.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ContentSpec {

    /**
     * The companion holds no state.
     */
    public static final ContentSpecDefaults Companion = new ContentSpecDefaults(null);
    public final List<Rule> rules;
    public final List<Source> sources;
    public final List<Filter> filters;

    public ContentSpec(List<? extends Rule> rules, List<Source> sources, List<Filter> filters, FallbackSpec fallbackSpec) {
        // The lists are stored by reference, so later changes the caller makes to them show
        // through the getters.
        this.rules = (List<Rule>) rules;
        this.sources = sources;
        this.filters = filters;
    }

    /**
     * Mask bits: 1 rules, 2 sources, 4 filters, 8 fallbackSpec. Example: mask 5 replaces rules and
     * filters with empty lists and keeps the given sources.
     */
    public ContentSpec(List rules, List sources, List filters, FallbackSpec fallbackSpec, int mask, DefaultConstructorMarker marker) {
        this(
                (mask & 1) != 0 ? Lists.emptyList() : rules,
                (mask & 2) != 0 ? Lists.emptyList() : sources,
                (mask & 4) != 0 ? Lists.emptyList() : filters,
                (mask & 8) != 0 ? null : fallbackSpec
        );
    }

    public ContentSpec() {
        // Mask 15 sets all four bits, so all three lists become empty and the fallback becomes
        // null.
        this(null, null, null, null, 15, null);
    }

    public final List<Rule> getRules() {
        return rules;
    }

    public final List<Source> getSources() {
        return sources;
    }

    public final List<Filter> getFilters() {
        return filters;
    }

    public final FallbackSpec getFallback() {
        return null;
    }

    public static final class ContentSpecDefaults {
        public ContentSpecDefaults(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public ContentSpecDefaults() {
        }
    }
}
