/*
 * Assembles an ad data request from the config source, the fetched ad data, its settings, the user
 * agent and the session sequence, then wraps the built request in a response message and returns
 * whatever the refresh service gives back for it.
 */
package unnamed

import com.google.protobuf.goto_

class AndroidGetAdDataRefreshRequest(
	private val dataRefreshService: AdDataRefreshService,
	private val configRepository: ConfigRepository,
	private val fetchAdDataUseCase: FetchAdDataUseCase,
	private val sessionProvider: ProtoCache
) : AdDataRefreshRequestInvoker {
	override suspend fun handleRequest(
		userAgent: goto_,
		responseHeader: goto_,
	): AdDataRefreshResponse {
		//collect required data
		val requestBuilder = AdDataRequestBuilder.Factory.create(AdDataRequest.newBuilder())
		requestBuilder.setSignature(configRepository.getSource())
		val adData = fetchAdDataUseCase()
		requestBuilder.setFooter(adData)
		requestBuilder.setSettings(fetchAdDataUseCase.getSettings())
		requestBuilder.addField(userAgent)
		requestBuilder.setSequence(sessionProvider.getSequence())

		// An empty response header is left out of the request entirely, so the header field stays
		// unset rather than being set to an empty value.
		if (!responseHeader.isEmpty()) {
			requestBuilder.setHeader(responseHeader)
		}
		val request = requestBuilder.build()
		val builder = ResponseDefaults.instance
		val responseBuilder = AdDataResponseBuilder.wrap(AdDataRefreshResponse.ResponseMessageBuilder.newBuilder())
		responseBuilder.addY(request)
		return dataRefreshService.refresh(responseBuilder.build())
	}
}
