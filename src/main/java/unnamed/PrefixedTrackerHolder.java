/*
 * Holds an optional name prefix and a tracker that is set later, to which URIs are reported with
 * their visitor type. The constructor normalises the prefix, and withPrefix prepends it, leaving
 * URIs unchanged when there is none. setTracker must run before track or getTracker, because these
 * fail through Objects2 while the tracker is unset. The static access methods only forward to the
 * instance methods.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class PrefixedTrackerHolder {
 
    public final String prefix;
    public Provider5<? extends AttributeVisitor> tracker;
 
    public static final Companion Companion = new Companion(null);
 
    public abstract boolean isTracked(String uri);
 
    public final void track(String uri, AttributeVisitor type) {
    ((Provider5)this.getTracker()).track(uri, type);
    }
 
    public final void setTracker(Provider5<? extends AttributeVisitor> tracker) {
    this.tracker = tracker;
    }
 
    public final Provider5<? extends AttributeVisitor> getTracker() {
    Provider5<? extends AttributeVisitor> current = this.tracker;
    if (current == null) {
        Objects2.throwLateinitNotInitialized("tracker");
    }
 
    return current;
    }
 
    public final String withPrefix(String uri) {
    String currentPrefix = this.prefix;
    if (currentPrefix != null) {
        uri = currentPrefix + uri;
    }
 
    return uri;
    }
 
    public PrefixedTrackerHolder(String _prefix) {
    super();
 
    // A non-null prefix always ends with "_".
    String normalized;
    if (_prefix != null) {
        // Given "user", the stored prefix becomes "user_", while "user_" is kept as is. withPrefix
        // then turns "id" into "user_id".
        if (!ByteArrayStrings.endsWith(_prefix, "_", false, 2, (Object)null)) {
        normalized = _prefix + "_";
        } else {
        normalized = _prefix;
        }
    } else {
        normalized = null;
    }
 
    this.prefix = normalized;
    }
 
    public static final void accessTrack(PrefixedTrackerHolder $this, String uri, AttributeVisitor type) {
    $this.track(uri, type);
    }
 
    public static final boolean accessIsTracked(PrefixedTrackerHolder $this, String uri) {
    return $this.isTracked(uri);
    }
 
    public static final Provider5 accessGetTracker(PrefixedTrackerHolder $this) {
    return $this.getTracker();
    }
 
    public static final String accessWithPrefix(PrefixedTrackerHolder $this, String uri) {
    return $this.withPrefix(uri);
    }
 
    public static final class Companion {
    public Companion() {
    }
 
    public Companion(DefaultConstructorMarker $constructor_marker) {
        this();
    }
    }
}
