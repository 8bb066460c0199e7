/*
 * Immutable key made of a name, pay type and tier. It matches scheduled tasks by scheduler name
 * and type, and matches sync items by tag, and it takes its count from the tier.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ItemKey implements CountSource {
    public final String name;
    public final PayType type;
    public final Tier priority;

    public ItemKey(String name, PayType type, Tier priority) {
        // These getClass calls throw NullPointerException on a null argument before any field is
        // set.
        name.getClass();
        type.getClass();
        priority.getClass();
        this.name = name;
        this.type = type;
        this.priority = priority;
    }

    public ItemKey(String str, PayType itemType, Tier tier, int i, DefaultConstructorMarker marker) {
        // This is a Kotlin default-argument bridge: mask bit 4 marks an omitted priority, so
        // Tier.PRO is used.
        this(str, itemType, (i & 4) != 0 ? Tier.PRO : tier);
    }

    public final boolean matchesKey(ScheduledTask work) {
        work.getClass();
        // Priority is ignored; only name equality and identical type decide the match.
        return Intrinsics.areEqual(name(), work.getScheduler().name()) && getType() == work.getScheduler().getType();
    }

    public final boolean isContainedIn(SyncItem syncData) {
        syncData.getClass();
        return syncData.getTags().contains(name());
    }

    public String name() {
        return this.name;
    }

    public PayType getType() {
        return this.type;
    }

    @Override
    public int count() {
        return this.priority.getCount();
    }

    @Override // java.lang.Object
    public String toString() {
        PayType type = getType();
        String name = name();
        return type + ": " + name + ": " + priority;
    }

    public final Tier getPriority() {
        return this.priority;
    }
}
