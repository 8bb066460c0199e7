/*
 * Use case that opens a text writer on the destination file, passes the source file to its
 * writeFrom call, and returns the destination. CopyParams carries the two files as a small value
 * type whose equality, hash and string form are built from those two fields.
 */
package unnamed;

import java.io.File;

import kotlin.coroutines.Continuation;

public final class CopyFileTask implements UseCase<CopyFileTask.CopyParams, File> {
    
    @Override
    public Object exec(CopyFileTask.CopyParams params,
                          Continuation<? super File> completion) {
        FileWriterFactory.instance.newTextWriter(params.getDst()).writeFrom(params.getSrc());

        return params.getDst();
    }

    public static final class CopyParams {
        
        public final File src;
        public final File dst;

        public CopyParams(File src, File dst) {
            // Both files must be non-null, so equals, hashCode and toString can use them without
            // null checks.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(src, "src");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dst, "dst");
            
            this.src = src;
            this.dst = dst;
        }

        @Override
        public boolean equals(Object obj) {
            // The same reference is equal at once; any other object matches only if it is a
            // CopyParams with equal src and dst.
            if (this != obj) {
                if (obj instanceof CopyFileTask.CopyParams) {
                    CopyFileTask.CopyParams other = (CopyFileTask.CopyParams) obj;
                    
                    if (Objects2.equal(this.src, other.src) &&
                            Objects2.equal(this.dst, other.dst)) {
                        return true;
                    }
                }
                
                return false;
            } else {
                return true;
            }
        }

        public final File getDst() {
            return dst;
        }

        @Override
        public int hashCode() {
            // Combines the hashes as hash(src)*31 + hash(dst), from the same two fields that
            // equals compares.
            return this.src.hashCode() * 31 + this.dst.hashCode();
        }

        public final File getSrc() {
            return src;
        }

        @Override
        public String toString() {
            return "Params(src=" + this.src + ", dst=" + this.dst + ")";
        }
    }
}
