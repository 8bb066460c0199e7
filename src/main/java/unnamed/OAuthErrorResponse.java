/*
 * Holds an OAuth error code and description parsed from JSON. The Deserializer reads field by
 * field, keeping "error" and "error_description" and skipping all other fields, then requires that
 * "error" was present. The constructor maps any code outside the three known values to "unknown".
 */
package unnamed;

import com.dropbox.core.json.JsonReadException;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class OAuthErrorResponse {
    public final String error;
    public final String errorDescription;
    /**
     * Codes kept as given; any other code, such as "invalid_scope", is stored as "unknown".
     */
    public static final Set<String> knownErrors = new HashSet<>(Arrays.asList(new String[]{"invalid_request", "invalid_grant", "unsupported_grant_type"}));

    public OAuthErrorResponse(String error, String errorDescription) {
        if (knownErrors.contains(error)) {
            this.error = error;
        } else {
            this.error = "unknown";
        }

        this.errorDescription = errorDescription;
    }

    public String getError() {
        return this.error;
    }

    public String getErrorDescription() {
        return this.errorDescription;
    }

    public static final JsonFieldReader<OAuthErrorResponse> Deserializer = new JsonFieldReader<OAuthErrorResponse>() {
        @Override
        public final OAuthErrorResponse deserialize(JsonParserBase parser) throws JsonReadException {
            ParseLocation location = JsonFieldReader.currentLocation(parser);
            String error = null;
            String errorDescription = null;

            // Loops while the current token is a field name; a missing description stays null and
            // is passed through.
            while(parser.getLastToken() == ParserToken.FIELD_NAME) {
                String fieldName = parser.getText();
                parser.currentToken();

                try {
                    if (fieldName.equals("error")) {
                        error = JsonFieldReader.stringReader.readField(parser, fieldName, error);
                    } else if (fieldName.equals("error_description")) {
                        errorDescription = JsonFieldReader.stringReader.readField(parser, fieldName, errorDescription);
                    } else {
                        JsonFieldReader.skipValue(parser);
                    }
                } catch (JsonReadException e) {
                    throw e.for__4(fieldName);
                }
            }

            JsonFieldReader.finishObject(parser);
            // A missing error is reported at the location captured before the first field was
            // read.
            if (error == null) {
                throw new JsonReadException("missing field \"error\"", location);
            } else {
                return new OAuthErrorResponse(error, errorDescription);
            }
        }
    };
}
