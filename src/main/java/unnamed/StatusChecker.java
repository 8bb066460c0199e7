/*
 * Status test whose SUCCESS_CHECKER matches only the NT STATUS_SUCCESS value.
 */
package unnamed;

import com.hierynomus.mserref.NtStatus;

public interface StatusChecker {
    boolean isSuccess(long status);
    
    StatusChecker SUCCESS_CHECKER = new StatusChecker() {
        @Override
        public boolean isSuccess(long status) {
            return status == NtStatus.STATUS_SUCCESS.getValue();
        }
    };
}
