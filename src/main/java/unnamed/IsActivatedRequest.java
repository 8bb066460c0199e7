/*
 * Checks activation state over HTTP: buildRequest lets the base use-case set up the request, then
 * attaches the parameters serialized as a JSON body, and parseResponse turns the reply into an
 * ActivationState, passing invalid ones to JsonValidation.throwInvalidItem.
 */
package unnamed;

import org.json.JSONException;

/**
 * Use-case for activation state check requests to the "/api/is_activated" endpoint.
 */
public final class IsActivatedRequest
extends NamedUseCase<ActivationParams, ActivationState> {
	public final String endpoint = "/api/is_activated";

	/**
	 * @param source The source passed on to the base use-case.
	 */
	public IsActivatedRequest(NamedUseCase.Source source) {
		super(source);
	}

	@Override
	public String getPath() {
		return endpoint;
	}

	@Override
	public ActivationState parseResponse(ActivationParams param, String responseBody)
			throws JSONException {

		// Parse the response
		NonEmptyChecker parsed = JsonParser.INSTANCE.fromJson(responseBody, ActivationState.class);

		// The cast below relies on fromJson having been given ActivationState.class.
		if (parsed.isValid()) {
			return (ActivationState) parsed;
		} else {
			JsonValidation.throwInvalidItem(parsed);
			return null;
		}
	}

	@Override
	public void buildRequest(UseCase2.RequestBuilder requestBuilder, ActivationParams param)
			throws JSONException {
		// The base setup runs first, and the body is set after it.
		super.buildRequest(requestBuilder, param);

		String json = JsonParser.gson.toJson(param);
		if (json != null) {
			requestBuilder.setBody(okhttp3.RequestBody.Companion.create(json, ContentTypes.json()));
		} else {
			StateErrors.fail("Required value was null.");
		}
	}

}
