/*
 * Sends one ad request per merge call: it turns the goto_ request and viewer experiments into ad
 * info through adInfoProvider, adds the info from requestInfoProvider, and returns the
 * adViewerResponse from the reply's payload.
 */
package unnamed

import com.google.protobuf.goto_

/**
 * [ProtoMerger] implementation that sends the ad viewer request on the blocking dispatcher.
 */
internal class AndroidSendAdViewerRequest
constructor(
  private val blockingTaskDispatcher: TaskDispatcher2,
  private val adInfoProvider: UseCase,
  private val requestInfoProvider: NoArgSupplier,
  private val adRequester: AdRequester
) : ProtoMerger {

  override suspend fun merge(
    request: goto_,
    viewerExperiments: goto_
  ): AdViewerResponse =
    executeInContextSuspend(blockingTaskDispatcher) {
        // adInfoProvider.send and requestInfoProvider() are evaluated inside the block passed to
        // executeInContextSuspend, so building the arguments also runs on blockingTaskDispatcher,
        // not just the request.
        adRequester
        .request(
          adInfoProvider = adInfoProvider.send(request, viewerExperiments),
          requestInfoProvider = requestInfoProvider(),
          operationType = OperationType.AD_VIEWER_REQUEST,
        )
        .payload
        .adViewerResponse
    }
}
