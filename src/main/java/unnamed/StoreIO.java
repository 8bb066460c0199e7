/*
 * Defines reading and writing of cached network responses by request key and image options. Both
 * methods take a Kotlin Continuation so Kotlin callers can suspend on them, and DEFAULT is the
 * shared implementation. Results come back as value types: ReadResult carries the response read
 * and WriteResult the response written, with WriteResult.EMPTY holding none.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public interface StoreIO {

    public static final StoreIOHolder companion = StoreIOHolder.INSTANCE;


    public static final StoreIO DEFAULT = new DefaultStoreIO();

    public Object read(NetworkResponse cached, NetworkRequest key, ImageOptions options, Continuation<? super ReadResult> continuation);

    public Object write(NetworkResponse cached, NetworkRequest key, NetworkResponse value, ImageOptions options, Continuation<? super WriteResult> continuation);

    public static final class ReadResult {
        /**
         * Always null in this type, so equals, hashCode and toString depend on the response alone.
         */
        public final NetworkRequest request = null;
        public final NetworkResponse response;

        public ReadResult(NetworkResponse response) {
            this.response = response;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object instanceof ReadResult) {
                ReadResult readResult = (ReadResult) object;
                if (Intrinsics.areEqual(this.request, readResult.request) && Intrinsics.areEqual(this.response, readResult.response)) {
                    return true;
                }
            }
            return false;
        }

        public final NetworkRequest getRequest() {
            return this.request;
        }

        @Override
        public int hashCode() {
            NetworkRequest request = this.request;
            // Combines the two hashes with the usual factor 31. With the request null the first
            // term is 0, so the hash equals the response's hash, or 0 when the response is null
            // too.
            int n = (request != null ? request.hashCode() : 0) * 31;
            NetworkResponse response = this.response;
            return n + (response != null ? response.hashCode() : 0);
        }

        public final NetworkResponse getResponse() {
            return this.response;
        }

        @Override
        public String toString() {
            return "ReadResult(request=" + this.request + ", response=" + this.response + ")";
        }
    }

    public static final class StoreIOHolder {
        public static final StoreIOHolder INSTANCE = new StoreIOHolder();
    }

    public static final class WriteResult {
        public static final WriteResultHolder companion = new WriteResultHolder(null);
        /**
         * Shared result with a null response; it is equal to any other WriteResult whose response
         * is null.
         */
        public static final WriteResult EMPTY = new WriteResult();

        public final NetworkResponse response;

        public WriteResult() {
            this.response = null;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            return object instanceof WriteResult && Intrinsics.areEqual(this.response, ((WriteResult) object).response);
        }

        public final NetworkResponse getResponse() {
            return this.response;
        }

        @Override
        public int hashCode() {
            NetworkResponse response = this.response;
            // A null response hashes to 0, which agrees with equals treating two null responses as
            // equal.
            if (response != null) {
                return response.hashCode();
            }
            return 0;
        }

        @Override
        public String toString() {
            return "WriteResult(response=" + this.response + ")";
        }

        public WriteResult(NetworkResponse response) {
            this.response = response;
        }

        public static final class WriteResultHolder {
            public WriteResultHolder(DefaultConstructorMarker marker) {
                this();
            }

            public WriteResultHolder() {
            }
        }
    }

}
