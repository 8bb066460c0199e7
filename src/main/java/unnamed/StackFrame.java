/*
 * Mutable holder for one stack frame's method name, source file and line number, with value-based
 * equals, hashCode and toString. The no-arg constructor and reset both leave it with null names
 * and line -1. Since every field can change, a frame mutated after use as a hash key is no longer
 * found under its old hash.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class StackFrame {
    public String name;
    public String sourceFile;
    public int lineNumber;

    public StackFrame(String methodName, String sourceFileName, int lineNumber) {
        this.name = methodName;
        this.sourceFile = sourceFileName;
        this.lineNumber = lineNumber;
    }

    /**
     * Mask bits pick defaults: 1 nulls the name, 2 nulls the source file, 4 sets the line to -1.
     * The no-arg constructor passes 7, so it ends with line -1, not the 0 it passes.
     */
    public StackFrame(String name, String sourceFile, int lineNumber, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : name, (mask & 2) != 0 ? null : sourceFile, (mask & 4) != 0 ? -1 : lineNumber);
    }

    public StackFrame() {
        this(null, null, 0, 7, null);
    }

    /**
     * Returns the frame to the same state the no-arg constructor produces.
     */
    public final void reset() {
        this.name = null;
        this.sourceFile = null;
        this.lineNumber = -1;
    }

    /**
     * Prints with the label "Frame" rather than the class name.
     */
    public String toString() {
        return "Frame(name=" + this.name + ", sourceFile=" + this.sourceFile + ", lineNumber=" + this.lineNumber + ")";
    }

    public int hashCode() {
        int hash = Integer.valueOf(this.lineNumber).hashCode();
        int result = (hash * 31);
        String name = this.name;
        int result2 = (result + (name != null ? name.hashCode() : 0)) * 31;
        String sourceFile = this.sourceFile;
        return result2 + (sourceFile != null ? sourceFile.hashCode() : 0);
    }

    /**
     * The line number is compared first; names are compared only when lines match.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        StackFrame other = o instanceof StackFrame ? (StackFrame) o : null;
        if (other == null) {
            return false;
        }
        if (this.lineNumber != other.lineNumber) {
            return false;
        }
        if (!KotlinStubsKt.objectsEqual(this.name, other.name)) {
            return false;
        }
        if (!KotlinStubsKt.objectsEqual(this.sourceFile, other.sourceFile)) {
            return false;
        }
        return true;
    }
}
