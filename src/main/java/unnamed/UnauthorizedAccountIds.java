/*
 * Holds a list of account ID strings and converts it to and from JSON through the nested
 * Serializer2 singleton. The constructor rejects a null list or any null element. equals and
 * hashCode depend only on the list. toJson and toString both write through Serializer2, differing
 * only in the boolean passed. Serializer2 reads an object in which unauthorized_account_ids is
 * required and other fields are skipped, and it writes that single field.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class UnauthorizedAccountIds {
    public final List<String> unauthorizedAccountIds;

    public UnauthorizedAccountIds(List<String> unauthorizedAccountIds) {
        if (unauthorizedAccountIds == null) {
            ArgumentChecks.fail("Required value for 'unauthorizedAccountIds' is null");
            // throw null raises a NullPointerException if fail returns normally, so construction
            // cannot continue.
            throw null;
        }
        Iterator<String> it = unauthorizedAccountIds.iterator();
        while (it.hasNext()) {
            String item = it.next();
            if (item == null) {
                ArgumentChecks.fail("An item in list 'unauthorizedAccountIds' is null");
                throw null;
            }
        }
        // The caller's list is stored as given, so later changes to it show through equals and
        // hashCode.
        this.unauthorizedAccountIds = unauthorizedAccountIds;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other == null || !getClass().equals(other.getClass())) {
            return false;
        }
        UnauthorizedAccountIds that = (UnauthorizedAccountIds) other;
        return this.unauthorizedAccountIds == that.unauthorizedAccountIds || this.unauthorizedAccountIds.equals(that.unauthorizedAccountIds);
    }

    public String toJson() {
        return Serializer2.INSTANCE.toJsonString(this, true);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.unauthorizedAccountIds});
    }

    @Override
    public String toString() {
        return Serializer2.INSTANCE.toJsonString(this, false);
    }

    public static class Serializer2 extends BridgeTypeAdapter<UnauthorizedAccountIds> {
        public static final Serializer2 INSTANCE = new Serializer2();

        @Override
        @SuppressWarnings("unchecked")
        public UnauthorizedAccountIds readValue(JsonParser2 jsonParser, boolean collapse) {
            // Unless collapse is set, the parser must be at an object start and a subtype string
            // is read. Any non-null subtype is rejected as unknown.
            String subType = null;
            if (!collapse) {
                JsonReaderUtils.beginObject(jsonParser);
                subType = JsonParser3.readString(jsonParser);
            }
            if (subType == null) {
                List<String> accountIds = null;
                // Loops while the current token is a field name; if the account ID field repeats,
                // the last value read wins.
                while (jsonParser.getCurrentToken() == TokenType.FIELD_NAME) {
                    String fieldName = jsonParser.getValueAsString();
                    jsonParser.getLastClearedToken();
                    if ("unauthorized_account_ids".equals(fieldName)) {
                        accountIds = (List<String>) AdapterFactories.listOf(AdapterFactories.stringAdapter()).read(jsonParser);
                    } else {
                        JsonReaderUtils.skipChildren(jsonParser);
                    }
                }
                // Building the value here re-runs the null checks on the decoded list. The object
                // end is consumed only in the non-collapsed form, before the value and its JSON
                // are passed to HandlerRegistry.dispatch.
                if (accountIds != null) {
                    UnauthorizedAccountIds value = new UnauthorizedAccountIds(accountIds);
                    if (!collapse) {
                        JsonReaderUtils.endObject(jsonParser);
                    }
                    HandlerRegistry.dispatch(value, value.toJson());
                    return value;
                }
                JsonParseErrors.throwJsonParseException(jsonParser, "Required field \"unauthorized_account_ids\" missing.");
                return null;
            }
            SubtypeErrors.throwUnknownSubtype(subType, jsonParser);
            return null;
        }

        @Override
        public void writeValue(UnauthorizedAccountIds value, gg4 jsonGenerator, boolean collapse) throws IOException {
            // With collapse set, the field is written into an object the caller opens and closes.
            if (!collapse) {
                jsonGenerator.B();
            }
            jsonGenerator.a("unauthorized_account_ids");
            AdapterFactories.listOf(AdapterFactories.stringAdapter()).write(value.unauthorizedAccountIds, jsonGenerator);
            if (!collapse) {
                jsonGenerator.volatile__2();
            }
        }
    }
}
