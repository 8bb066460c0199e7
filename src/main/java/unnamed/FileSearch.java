/*
 * Walks a file tree from a lazily supplied root and returns the matching files with their summed
 * byte size. Params carries the root supplier, the walk direction and two optional predicates.
 * exec invokes the supplier, builds the walk, applies onEnter through the walker and onFilter over
 * the resulting sequence, then totals File.length over the collected list. Result packages the
 * list, the raw total and a formatted size string. Any failure, including a null root, is rethrown
 * unchecked from exec.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;

public final class FileSearch implements UseCase<FileSearch.Params, FileSearch.Result> {

    /**
     * Value object for one search; equals, hashCode and toString cover all four fields, and either
     * predicate may be null to mean no filtering at that step.
     */
    public static final class Params {
        public final WalkDirection direction;
        public final ResultFunction<File> entrance;
        public final Function1<File, Boolean> onEnter;
        public final Function1<File, Boolean> onFilter;

        public Params(ResultFunction<? extends File> entrance, WalkDirection direction, Function1<? super File, Boolean> onEnter, Function1<? super File, Boolean> onFilter) {
            // getClass rejects a null entrance or direction with a NullPointerException; onEnter
            // and onFilter are not checked and may be null.
            entrance.getClass();
            direction.getClass();
            this.entrance = (ResultFunction<File>) entrance;
            this.direction = direction;
            this.onEnter = (Function1<File, Boolean>) onEnter;
            this.onFilter = (Function1<File, Boolean>) onFilter;
        }

        /**
         * Bits of mask select defaults: 2 forces TOP_DOWN, 4 clears onEnter and 8 clears onFilter,
         * so mask 6 keeps the given entrance and onFilter but uses TOP_DOWN and no onEnter.
         */
        public Params(ResultFunction entrance, WalkDirection direction, Function1 onEnter, Function1 onFilter, int mask, DefaultConstructorMarker constructorMarker) {
            this(entrance, (mask & 2) != 0 ? WalkDirection.TOP_DOWN : direction, (mask & 4) != 0 ? null : onEnter, (mask & 8) != 0 ? null : onFilter);
        }

        public final WalkDirection getDirection() {
            return direction;
        }

        public final ResultFunction<File> getEntrance() {
            return entrance;
        }

        public final Function1<File, Boolean> getOnEnter() {
            return onEnter;
        }

        public final Function1<File, Boolean> getOnFilter() {
            return onFilter;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Params)) {
                return false;
            }
            Params otherParams = (Params) other;
            if (!ErrorHandler.areEqual((Object) entrance, (Object) otherParams.entrance) || direction != otherParams.direction || !ErrorHandler.areEqual(onEnter, otherParams.onEnter) || !ErrorHandler.areEqual(onFilter, otherParams.onFilter)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Null callbacks contribute 0 to the hash; entrance and direction are dereferenced
            // directly since the constructor forbids null for them.
            int hashcode = ((this.entrance.hashCode() * 31) + this.direction.hashCode()) * 31;
            Function1<File, Boolean> enterCallback = onEnter;
            int result = (hashcode + (enterCallback != null ? enterCallback.hashCode() : 0)) * 31;
            Function1<File, Boolean> filterCallback = onFilter;
            return result + (filterCallback != null ? filterCallback.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "Params(entrance=" + entrance + ", direction=" + direction + ", onEnter=" + onEnter + ", onFilter=" + onFilter + ")";
        }
    }

    /**
     * Outcome of a search: the collected files, their total length in bytes and a display string
     * for that total.
     */
    public static final class Result {

        public final String formattedSize;

        public final List<File> files;

        public final long totalSize;

        public final String getFormattedSize() {
            return formattedSize;
        }

        /**
         * files and formattedSize must be non-null. The list is stored as given.
         */
        public Result(List<? extends File> files, long totalSize, String formattedSize) {
            files.getClass();
            formattedSize.getClass();
            this.files = (List<File>) files;
            this.totalSize = totalSize;
            this.formattedSize = formattedSize;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Result)) {
                return false;
            }
            Result otherResult = (Result) other;
            if (!ErrorHandler.areEqual((Object) files, (Object) otherResult.files) || this.totalSize != otherResult.totalSize || !ErrorHandler.areEqual((Object) this.formattedSize, (Object) otherResult.formattedSize)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = this.files.hashCode();
            int hashcode = (((result * 31) + Long.hashCode(this.totalSize)) * 31) + this.formattedSize.hashCode();
            return hashcode;
        }

        @Override
        public String toString() {
            return "Result(files=" + this.files + ", totalSize=" + this.totalSize + ", formattedSize=" + this.formattedSize + ")";
        }
    }

    @Override
    public Object exec(Params params, Continuation<? super Result> continuation) {
        try {
            // The supplier is called on every exec, so the root is resolved at run time; a null
            // root becomes an IOException.
            File entrance = (File) params.getEntrance().invoke();
            if (entrance == null) {
                throw new IOException();
            }
            DirectoryWalker walker = FileTreeWalkFactory.newWalk(entrance, params.getDirection());
            TypedIterable walk = walker;
            Function1<File, Boolean> onEnter = params.getOnEnter();
            // onEnter goes through the walker's own filter rather than the sequence filter used
            // for onFilter below.
            if (onEnter != null) {
                walk = walker.filter(onEnter);
            }
            Function1<File, Boolean> onFilter = params.getOnFilter();
            List<File> files = FileSequences.toList(onFilter != null ? FileSequences.filterBy(walk, onFilter) : walk);
            // Sums File.length over the list; with files of 100 and 250 bytes totalSize is 350
            // before formatting.
            long totalSize = 0;
            Iterator<File> iterator = files.iterator();
            while (iterator.hasNext()) {
                totalSize += iterator.next().length();
            }
            return new Result(files, totalSize, CompactNumbers.formatFileSize(totalSize));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call, so the unchecked cast lets the original
        // throwable propagate; the return type exists only so callers can write throw.
        throw (T) thrown;
    }
}
