/*
 * Builds and sends a privacy-update request: the request body is fetched for the given eligibility
 * and debug log, a timestamp is taken, and both go to the AdRequester. The built response is
 * returned.
 */
package unnamed

import com.google.protobuf.goto_

internal class SendPrivacyUpdateRequest(
    private val privacyDataSource: ProtoFetcher,
    private val timestampProvider: NoArgSupplier,
    private val requestExecutor: AdRequester
) {
    suspend operator fun invoke(eligibility: Int, debugLog: goto_?): PrivacyUpdateResponse {
        val childDevice = privacyDataSource.fetch(eligibility, debugLog);
        val lastLocationTime = timestampProvider.invoke();

        // The timestamp from timestampProvider is passed as the request's policy.
        val updatePrivacyRequest: Request2 = requestExecutor.request(
                request = childDevice,
                policy = lastLocationTime,
                operationType = OperationType.PRIVACY_UPDATE
        );

        return updatePrivacyRequest.response().build();
    }
}
