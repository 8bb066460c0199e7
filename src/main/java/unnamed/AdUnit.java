/*
 * Identifies an ad placement by a source name, a Category and a unit identifier, with an optional
 * parameter map attached. Only source, type and unit take part in equals and hashCode, so
 * parameters never affect equality. The unit can be changed through setUnit, and that changes the
 * hash of an instance already stored in a hash-based collection. UNKNOWN is a shared banner-type
 * placeholder.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AdUnit {
    public static final Companion Companion = new Companion(null);
    /**
     * A single shared instance, so any parameters put on it are seen by every user of UNKNOWN.
     */
    public static final AdUnit UNKNOWN = new AdUnit("unknown", Category.BANNER, "unknown");
    /**
     * Stays null until putParam is first called; LinkedHashMap keeps keys in insertion order.
     */
    public Map<String, Object> params;
    public final String source;
    public final Category type;
    public String unit;

    public AdUnit(String source, Category type, String unit) {
        // Each getClass() call throws NullPointerException on a null argument, so source, type and
        // unit are never null after construction.
        source.getClass();
        type.getClass();
        unit.getClass();
        this.source = source;
        this.type = type;
        this.unit = unit;
    }

    // The parameter map is created on first use.
    public final void putParam(String key, Object value) {
        key.getClass();
        if (this.params == null) {
            this.params = new LinkedHashMap<>();
        }
        this.params.put(key, value);
    }

    public final String getSource() {
        return this.source;
    }

    public final Category getType() {
        return this.type;
    }

    public final void setUnit(String unit) {
        unit.getClass();
        this.unit = unit;
    }

    public final String getUnit() {
        return this.unit;
    }

    /**
     * Compares source, type and unit only; two units with different params are still equal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdUnit)) {
            return false;
        }
        AdUnit adUnit = (AdUnit) other;
        return Intrinsics.areEqual(this.source, adUnit.source) && this.type == adUnit.type && Intrinsics.areEqual(this.unit, adUnit.unit);
    }

    // Returns null when no parameters were ever set.
    public final Unit clearParams() {
        Map<String, Object> params = this.params;
        if (params != null) {
            params.clear();
            return Unit.INSTANCE;
        }
        return null;
    }

    public final Object getParam(String key) {
        key.getClass();
        Map<String, Object> params = this.params;
        if (params != null) {
            return params.get(key);
        }
        return null;
    }

    /**
     * Ignores the unit string, so every unit of one source and category matches.
     */
    public final boolean matches(String source, Category type) {
        source.getClass();
        type.getClass();
        return Intrinsics.areEqual(this.source, source) && this.type == type;
    }

    /**
     * False when source or unit is empty. For example, AdUnit("admob", NATIVE, "") is invalid;
     * null cannot reach here because the constructor and setUnit reject it.
     */
    public final boolean isValid() {
        String source = this.source;
        boolean valid = true;
        if (source == null || source.length() == 0) {
            valid = false;
        }
        String unit = this.unit;
        if (unit == null || unit.length() == 0) {
            valid = false;
        }
        return valid;
    }

    public int hashCode() {
        // Combines the hashes as (source * 31 + type) * 31 + unit, using the same three fields as
        // equals.
        return this.unit.hashCode() + ((this.type.hashCode() + (this.source.hashCode() * 31)) * 31);
    }

    public String toString() {
        String source = this.source;
        Category type = this.type;
        String unit = this.unit;
        StringBuilder sb = new StringBuilder();
        sb.append("AdUnit(source='");
        sb.append(source);
        sb.append("', type=");
        sb.append(type);
        sb.append(", unit='");
        sb.append(unit);
        sb.append("')");
        return sb.toString();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
