/*
 * Checks a payment request before passing it on: a blank app ID, partner ID or prepay ID fails
 * with BAD_FILE, a signature that PathUtils.exists rejects fails with SERVER_REJECTED, and a
 * request passing both is returned unchanged.
 */
package unnamed;

public final class UploadValidator implements UseCase<PayRequest, PayRequest> {
    @Override
    public Object exec(PayRequest input, SuspendCallback<? super PayRequest> continuation) {
        try {
            // Blank fields are checked first, so a request with both a blank ID and a bad
            // signature reports BAD_FILE.
            if (StringChecks.isBlank(input.getAppId()) || StringChecks.isBlank(input.getPartnerId()) || StringChecks.isBlank(input.getPrepayId())) {
                throw StorageErrors.createException(StorageErrors.BAD_FILE, null, 1, null);
            } else if (!PathUtils.exists(input, input.getSign())) {
                throw StorageErrors.createException(StorageErrors.SERVER_REJECTED, null, 1, null);
            } else {
                return input;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
