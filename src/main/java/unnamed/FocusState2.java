/*
 * Tracks two nullable, mutable path strings: the opened file and the focused file. matchesOpened
 * and matchesFocused compare a file's path from FileUtils.getCanonicalPathOf with the stored
 * string. matches asks whether any chapter of a Folder is the focused file. Equality and hashing
 * use both strings and allow nulls.
 */
package unnamed;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FocusState2 {
    /**
     * Compared by exact string equality against FileUtils.getCanonicalPathOf output, so a value
     * stored in another form never matches.
     */
    public String focused;
    public String opened;

    public FocusState2(String opened, String focused) {
        this.opened = opened;
        this.focused = focused;
    }

    public final String getFocused() {
        return this.focused;
    }

    public final String getOpened() {
        return this.opened;
    }

    public final boolean matches(Folder folder) {
        Objects.requireNonNull(folder);
        List<FileEntry4> chapters = folder.getChapters();
        // An empty chapter list gives false without scanning.
        if (chapters != null && chapters.isEmpty()) {
            return false;
        }
        Iterator<FileEntry4> it = chapters.iterator();
        while (it.hasNext()) {
            // Stops at the first chapter whose file matches focused; the opened path plays no part
            // here.
            if (matchesFocused(it.next().getFile())) {
                return true;
            }
        }
        return false;
    }

    public final boolean matchesFocused(File file) {
        Objects.requireNonNull(file);
        String focused = this.focused;
        return focused != null && Intrinsics.areEqual(FileUtils.getCanonicalPathOf(file), focused);
    }

    public final boolean matchesOpened(File file) {
        Objects.requireNonNull(file);
        String opened = this.opened;
        return opened != null && Intrinsics.areEqual(FileUtils.getCanonicalPathOf(file), opened);
    }

    public final void setFocused(String focused) {
        this.focused = focused;
    }

    public final void setOpened(String opened) {
        this.opened = opened;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FocusState2)) {
            return false;
        }
        FocusState2 other = (FocusState2) obj;
        if (!Intrinsics.areEqual(this.opened, other.opened)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.focused, other.focused)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String opened = this.opened;
        // Multiplies by 31 with null counting as 0, so two instances with both fields null hash to
        // 0.
        int result = (opened == null ? 0 : opened.hashCode()) * 31;
        String focused = this.focused;
        return result + (focused != null ? focused.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "FocusState(opened=" + this.opened + ", focused=" + this.focused + ")";
    }

    public FocusState2(String opened, String focused, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 of mask makes opened null, and bit 2 replaces focused with that resulting opened
        // value. For example, ("a", "b") with mask 2 gives opened "a" and focused "a", while mask
        // 3 gives both null.
        this((mask & 1) != 0 ? null : opened, (mask & 2) != 0 ? (mask & 1) != 0 ? null : opened : focused);
    }
}
