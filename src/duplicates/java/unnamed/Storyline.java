/*
 * Immutable value describing a storyline: its name, directory, order file, plot list and directory
 * list, with equality, hash code and string form built from all five fields. Its version is the
 * sum of six counters read from app-wide singletons. The constructor hands the sum current at
 * creation to VersionedItem, while getVersion recomputes it on every call, so the two differ once
 * any counter moves.
 */
package unnamed;

import java.io.File;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Storyline extends VersionedItem {
    public static final Companion Companion = new Companion(null);
    public final List<File> dirs;
    public final List<Plot> list;
    public final String storylineName;
    public final File storylineDir;
    public final File storylineOrder;

    @Override
    public int getVersion() {
        // Recomputes the counter sum on each call rather than returning the value stored at
        // construction.
        return Companion.versionOf(Companion, Settings2.INSTANCE);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Adds the current counts of the app, tag, paused-flag, handle, limit and log counters;
         * e.g. counts 3, 0, 1, 2, 0, 4 give version 10.
         */
        public final int computeVersion(Settings2 settings2) {
            Settings2 settings = Settings2.INSTANCE;
            NamedCounter appCounter = AppContext.getInstance().getCounter();
            NamedCounter tagCounter = FileMessage.Companion.getTag();
            NamedCounter pausedFlag = ActivityTracker.INSTANCE.getPausedFlag();
            NamedCounter handleCounter = EncryptedMmkvStore.getHandle().getCounter();
            NamedCounter limitCounter = EncryptedMmkvStore.getLimiter().getLimitCounter();
            NamedCounter logCounter = EncryptedMmkvStore.getLogger().getLogCounter();
            return appCounter.getCount() + tagCounter.getCount() + pausedFlag.getCount() + handleCounter.getCount() + limitCounter.getCount() + logCounter.getCount();
        }

        public static final int versionOf(Companion companion, Settings2 settings2) {
            return companion.computeVersion(settings2);
        }
    }

    public Storyline(String storylineName, File storylineDir, File storylineOrder, List<Plot> list, List<? extends File> dirs) {
        // Takes the version snapshot before any field is set, since the superclass constructor
        // runs first.
        super(Companion.versionOf(Companion, Settings2.INSTANCE), null, 2, null);
        this.storylineName = storylineName;
        this.storylineDir = storylineDir;
        this.storylineOrder = storylineOrder;
        this.list = list;
        // The same list object is kept; the cast only changes the static type for storage.
        this.dirs = (List<File>) dirs;
    }

    public final List<File> getDirs() {
        return this.dirs;
    }

    public final List<Plot> getList() {
        return this.list;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Storyline)) {
            return false;
        }
        Storyline storyline = (Storyline) obj;
        // areEqual treats two nulls as equal, so this comparison accepts null fields.
        return Intrinsics.areEqual(this.storylineName, storyline.storylineName) && Intrinsics.areEqual(this.storylineDir, storyline.storylineDir) && Intrinsics.areEqual(this.storylineOrder, storyline.storylineOrder) && Intrinsics.areEqual(this.list, storyline.list) && Intrinsics.areEqual(this.dirs, storyline.dirs);
    }

    public final File getStorylineDir() {
        return this.storylineDir;
    }

    public int hashCode() {
        // Folds the five fields with multiplier 31 in equals order; it calls hashCode on each
        // field directly, so a null field raises NullPointerException here.
        return (((((((this.storylineName.hashCode() * 31) + this.storylineDir.hashCode()) * 31) + this.storylineOrder.hashCode()) * 31) + this.list.hashCode()) * 31) + this.dirs.hashCode();
    }

    public final String getStorylineName() {
        return this.storylineName;
    }

    public String toString() {
        return "Storyline(storylineName=" + this.storylineName + ", storylineDir=" + this.storylineDir + ", storylineOrder=" + this.storylineOrder + ", list=" + this.list + ", dirs=" + this.dirs + ")";
    }
}
