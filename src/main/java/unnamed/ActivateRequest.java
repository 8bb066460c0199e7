/*
 * Sends activation params as a JSON body to the fixed path /api/activate and turns the reply into
 * an ActivationState. buildRequest lets the base class prepare the request first, then adds the
 * Gson-serialised params as the body. parseResponse returns the parsed object only when it reports
 * itself valid; otherwise it raises an invalid-item error.
 */
package unnamed;

import core.kit.util.http.ApiException;

import org.json.JSONException;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ActivateRequest extends NamedUseCase<ActivationParams2, ActivationState> {
    public static final Companion Companion = new Companion(null);
    public final String path;

    public ActivateRequest(NamedUseCase.Source source) {
        super(source);
        this.path = "/api/activate";
    }

    @Override
    public String getPath() {
        return this.path;
    }

    @Override
    public ActivationState handleApiException(ApiException e) throws ApiException {
        // An API error with code 2002 is not thrown: it becomes an ActivationState built from -1
        // and two nulls. Every other code goes to the base handler.
        if (e.getCode() == 2002) {
            return new ActivationState(-1, null, null);
        }
        return super.handleApiException(e);
    }

    @Override
    public ActivationState parseResponse(ActivationParams2 params, String response) throws JSONException {
        NonEmptyChecker result = JsonParser.INSTANCE.fromJson(response, ActivationState.class);
        if (result.isValid()) {
            return (ActivationState) result;
        }
        JsonValidation.throwInvalidItem(result);
        return null;
    }

    @Override
    public void buildRequest(UseCase2.RequestBuilder builder, ActivationParams2 params) throws JSONException {
        super.buildRequest(builder, params);
        // A null Gson result leaves the body unset and goes to the failure helper with the message
        // below.
        String string = JsonParser.gson.toJson(params);
        if (string != null) {
            builder.setBody(okhttp3.RequestBody.Companion.create(string, ContentTypes.json()));
            return;
        }
        StateErrors.fail("Required value was null.");
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }
    }
}
