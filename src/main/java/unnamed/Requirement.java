/*
 * A three-valued requirement enum with a JSON adapter. The adapter reads a tag, either a bare
 * string or an object's tag field, and writes each constant back as its lowercase tag.
 */
package unnamed;

import java.io.IOException;

public enum Requirement {
    OPTIONAL,
    REQUIRED,
    OTHER;

    public static class RequirementAdapter extends TypedAdapterBase<Requirement> {
        public static final RequirementAdapter INSTANCE = new RequirementAdapter();

        // A bare string is the tag itself; otherwise the tag is read from inside an object.
        @Override
        public Requirement read(JsonParser2 jsonParser) {
            String propertyName;
            boolean isString = false;
            if (jsonParser.getCurrentToken() == TokenType.VALUE_STRING) {
                propertyName = JsonReaderUtils.readStringValue(jsonParser);
                jsonParser.getLastClearedToken();
                isString = true;
            } else {
                JsonReaderUtils.expectStartObject(jsonParser);
                propertyName = JsonParser3.readTag(jsonParser);
            }
            // A missing tag is reported through throwJsonParseException; the return after it runs
            // only if that call returns normally.
            if ( propertyName == null) {
                JsonParseExceptionThrower.throwJsonParseException(jsonParser, "Required field missing: .tag");
                return null;
            }
            Requirement requirement = null;
            if ("optional".equals(propertyName)) {
                requirement = Requirement.OPTIONAL;
              } else if ("required".equals(propertyName)) {
                requirement = Requirement.REQUIRED;
            } else {
                // Any unrecognised tag, e.g. "deprecated", becomes OTHER rather than an error.
                requirement = Requirement.OTHER;
            }
            // In object form the remaining fields are skipped and the closing brace consumed. For
            // example, {".tag":"required","x":1} reads as REQUIRED, with the parser left past the
            // object.
            if (!isString) {
                JsonReaderUtils.skipFields(jsonParser);
                JsonReaderUtils.expectEndObject(jsonParser);
            }
            return requirement;
        }

        @Override
        public void write(Requirement value, gg4 jsonGenerator) throws IOException {
            // A null value throws NullPointerException at the switch. OTHER and any unmatched
            // constant write "other", which read maps back to OTHER.
            switch (value) {
                case OPTIONAL:
                    jsonGenerator.E("optional");
                    return;
                case REQUIRED:
                    jsonGenerator.E("required");
                    return;
                default:
                    jsonGenerator.E("other");
                    return;
            }
        }
    }
}
