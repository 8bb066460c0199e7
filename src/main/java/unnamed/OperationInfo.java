/*
 * Value holder pairing a title resource id with content text that can be replaced; equality and
 * hashing use both fields.
 */
package unnamed;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class OperationInfo {
    public final int titleRes;
    /**
     * content takes part in hashCode, so changing it while the object is a hash key changes its
     * hash.
     */
    public CharSequence content;

    public OperationInfo(int titleRes, CharSequence content) {
        Objects.requireNonNull(content);
        this.titleRes = titleRes;
        this.content = content;
    }

    public final int getTitleRes() {
        return titleRes;
    }

    public final CharSequence getContent() {
        return content;
    }

    public final void setContent(CharSequence content) {
        Objects.requireNonNull(content);
        this.content = content;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OperationInfo)) {
            return false;
        }
        OperationInfo other = (OperationInfo) o;
        if (titleRes != other.titleRes) {
            return false;
        }
        // Intrinsics.areEqual compares with equals and treats two nulls as equal.
        if (!Intrinsics.areEqual(content, other.content)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the two field hashes with multiplier 31, matching the fields compared in
        // equals.
        return Integer.hashCode(titleRes) * 31 + content.hashCode();
    }

    @Override
    public String toString() {
        return "OperationInfo(titleRes=" + titleRes + ", content=" + content + ")";
    }
}
