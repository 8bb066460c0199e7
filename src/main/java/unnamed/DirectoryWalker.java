/*
 * Walks a file tree lazily, yielding files and directories, with each directory either before or
 * after its contents. A directory the entry hook rejects is skipped along with everything it
 * holds. The iterator keeps a stack with one node per directory being read. Each node hands out
 * its own directory and its children in the chosen order, and nextFile pushes a node for each
 * subdirectory it meets until the depth limit. Optional hooks run on entering a directory, leaving
 * it and failing to list it. All fields are final, so filter returns a copy.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.io.AccessDeniedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class DirectoryWalker implements TypedIterable<File> {
    public final WalkDirection direction;
    /**
     * Counts stack levels, with the root's node at level 1. So maxDepth 1 yields the root's
     * children without entering them, and 0 behaves the same because the check is >=.
     */
    public final int maxDepth;
    /**
     * Returning false skips a directory: neither it nor anything under it is yielded, and onLeave
     * is not called for it.
     */
    public final Function1<File, Boolean> onEnter;
    /**
     * Called with the directory and an AccessDeniedException when listFiles returns null; the walk
     * then goes on.
     */
    public final Function2<File, IOException, Unit> onFail;
    /**
     * Called when an entered directory's node runs out of entries, also when its listing failed or
     * was empty.
     */
    public final Function1<File, Unit> onLeave;
    public final File root;

    public DirectoryWalker(File root, WalkDirection direction, Function1<? super File, Boolean> onEnter, Function1<? super File, Unit> onLeave, Function2<? super File, ? super IOException, Unit> onFail, int maxDepth) {
        this.root = root;
        this.direction = direction;
        this.onEnter = (Function1<File, Boolean>) onEnter;
        this.onLeave = (Function1<File, Unit>) onLeave;
        this.onFail = (Function2<File, IOException, Unit>) onFail;
        this.maxDepth = maxDepth;
    }

    public DirectoryWalker(File root, WalkDirection direction, Function1 onEnter, Function1 onLeave, Function2 onFail, int maxDepth, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask defaults to TOP_DOWN and bit 32 makes the depth unlimited.
        this(root, (mask & 2) != 0 ? WalkDirection.TOP_DOWN : direction, onEnter, onLeave, onFail, (mask & 32) != 0 ? Integer.MAX_VALUE : maxDepth);
    }

    /**
     * Uses the given direction, no hooks and unlimited depth (mask 32).
     */
    public DirectoryWalker(File root, WalkDirection direction) {
        this(root, direction, null, null, null, 0, 32, null);
    }

    /**
     * Copies every setting except the entry hook, which is replaced rather than combined with the
     * current one.
     */
    public final DirectoryWalker filter(Function1<? super File, Boolean> onEnter) {
        return new DirectoryWalker(this.root, this.direction, onEnter, this.onLeave, this.onFail, this.maxDepth);
    }

    @Override
    public Iterator<File> iterator() {
        return new WalkIterator();
    }

    public final class WalkIterator extends AbstractWalker<File> {
        public final ArrayDeque<WalkNode> stack;

        public WalkIterator() {
            ArrayDeque<WalkNode> arrayDeque = new ArrayDeque<>();
            this.stack = arrayDeque;
            // A directory root gets a directory node, a plain file gets a one-shot FileNode, and a
            // missing path ends the iteration at once.
            if (DirectoryWalker.this.root.isDirectory()) {
                arrayDeque.push(createNode(DirectoryWalker.this.root));
            } else if (DirectoryWalker.this.root.isFile()) {
                arrayDeque.push(new FileNode(DirectoryWalker.this.root));
            } else {
                done();
            }
        }

        public final DirectoryWalkNode createNode(File dir) {
            switch (DirectoryWalker.this.direction) {
                case TOP_DOWN:
                    return new TopDownDirNode(dir);
                case BOTTOM_UP:
                    return new BottomUpDirNode(dir);
                default:
                    BranchErrors.noMatch();
                    return null;
            }
        }

        @Override
        public void computeNext() {
            // nextFile does the walking; this only hands its result on, or ends the iteration on
            // null.
            File nextFile = nextFile();
            if (nextFile != null) {
                setNext(nextFile);
            } else {
                done();
            }
        }

        // Descends into directories until a file to return is found, at most maxDepth levels deep.
        public final File nextFile() {
            while (true) {
                WalkNode node = this.stack.peek();
                if (node == null) {
                    return null;
                }
                File file = node.nextFile();
                // A node returns null once exhausted, so it is popped and its parent resumes.
                if (file == null) {
                    this.stack.pop();
                    continue;
                }
                // Returning the node's own directory as it is keeps that directory from being
                // pushed again in an endless loop. Plain files and directories at the depth limit
                // are returned without descent: with maxDepth 2 and stack root→sub, size 2 means
                // sub's subdirectories are returned but never entered.
                if (Intrinsics.areEqual(file, node.getFile()) || !file.isDirectory()
                        || this.stack.size() >= DirectoryWalker.this.maxDepth) {
                    return file;
                }
                // Nothing is returned yet; the new node yields on the next loop pass, so a
                // directory that onEnter rejects produces nothing.
                this.stack.push(createNode(file));
            }
        }

        /**
         * Wraps a root that is a plain file and yields it exactly once.
         */
        public final class FileNode extends WalkNode {
            public boolean visited;

            public FileNode(File file) {
                super(file);
            }

            @Override
            public File nextFile() {
                if (this.visited) {
                    return null;
                }
                this.visited = true;
                return getFile();
            }
        }

        /**
         * Yields each child first and the directory itself last. Each child directory's node is
         * pushed and drained before the next sibling is asked for.
         */
        public final class BottomUpDirNode extends DirectoryWalkNode {
            public int childIndex;
            public File[] children;
            /**
             * Set when listing fails, so the listing is not retried on later calls.
             */
            public boolean listingFailed;
            public boolean selfVisited;

            public BottomUpDirNode(File file) {
                super(file);
            }

            @Override
            public File nextFile() {
                // The first call runs onEnter and lists the directory; later calls skip this
                // because children is set or listingFailed is true.
                if (!this.listingFailed && this.children == null) {
                    Function1 onEnterDir = DirectoryWalker.this.onEnter;
                    if (onEnterDir != null && !((Boolean) onEnterDir.invoke(getFile())).booleanValue()) {
                        return null;
                    }
                    this.children = getFile().listFiles();
                    if (this.children == null) {
                        Function2 onError = DirectoryWalker.this.onFail;
                        if (onError != null) {
                            onError.invoke(getFile(), new AccessDeniedException(getFile(), null, "Cannot list files in a directory", 2, null));
                        }
                        this.listingFailed = true;
                    }
                }
                File[] listed = this.children;
                // Hands out children in listFiles order, one per call.
                if (listed != null) {
                    if (this.childIndex < listed.length) {
                        File[] files = this.children;
                        int index = this.childIndex;
                        this.childIndex = index + 1;
                        return files[index];
                    }
                }
                // After the children, or straight away when listing failed, the directory itself
                // comes out once; the next call runs onLeave and ends the node.
                if (!this.selfVisited) {
                    this.selfVisited = true;
                    return getFile();
                }
                Function1 onLeave = DirectoryWalker.this.onLeave;
                if (onLeave != null) {
                    onLeave.invoke(getFile());
                }
                return null;
            }
        }

        /**
         * Yields the directory itself first, then its children in listFiles order. Listing waits
         * until the second call, so the directory is returned before it is read.
         */
        public final class TopDownDirNode extends DirectoryWalkNode {
            public int childIndex;
            public File[] children;
            public boolean selfVisited;

            public TopDownDirNode(File file) {
                super(file);
            }

            @Override
            public File nextFile() {
                // The entry hook decides on the first call; a rejection returns null, so the node
                // is popped without yielding anything.
                if (!this.selfVisited) {
                    Function1 onEnter = DirectoryWalker.this.onEnter;
                    if (onEnter == null || ((Boolean) onEnter.invoke(getFile())).booleanValue()) {
                        this.selfVisited = true;
                        return getFile();
                    }
                    return null;
                }
                // All children handed out: leave the directory.
                File[] listed = this.children;
                if (listed != null) {
                    if (this.childIndex >= listed.length) {
                        Function1 onLeave = DirectoryWalker.this.onLeave;
                        if (onLeave != null) {
                            onLeave.invoke(getFile());
                        }
                        return null;
                    }
                }
                if (this.children == null) {
                    this.children = getFile().listFiles();
                    if (this.children == null) {
                        Function2 onError = DirectoryWalker.this.onFail;
                        if (onError != null) {
                            onError.invoke(getFile(), new AccessDeniedException(getFile(), null, "Cannot list files in a directory", 2, null));
                        }
                    }
                    File[] relisted = this.children;
                    // An unreadable or empty directory is left at once; onFail has already been
                    // told of a failed listing.
                    if (relisted == null || relisted.length == 0) {
                        Function1 onLeave2 = DirectoryWalker.this.onLeave;
                        if (onLeave2 != null) {
                            onLeave2.invoke(getFile());
                        }
                        return null;
                    }
                }
                // childIndex is below the length here, because the exhausted and empty cases
                // returned above.
                File[] files = this.children;
                int index = this.childIndex;
                this.childIndex = index + 1;
                return files[index];
            }
        }
    }

    public abstract static class DirectoryWalkNode extends WalkNode {
        public DirectoryWalkNode(File file) {
            super(file);
        }
    }

    public abstract static class WalkNode {
        public final File file;

        public abstract File nextFile();

        public WalkNode(File file) {
            this.file = file;
        }

        public final File getFile() {
            return this.file;
        }
    }
}
