/*
 * Represents an access failure as a tagged union: the tag field says which kind it is, and at most
 * one payload field (account type, paper access or permission) is set to match it. Static
 * factories check the payload for null and build instances through the with methods. The two kinds
 * without payload are shared constants. Serializer2 turns an instance into JSON and back, and
 * toString reuses it, so the tag names written there must match the names read.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

/** Access error made of a tag and the value that belongs to that tag. */
public final class AccessError {
    /**
     * Shared instance for a tag with no payload; read returns this same object, so every parsed
     * team_access_denied is this reference.
     */
    public static final AccessError teamAccessDenied =
        new AccessError().withTag(Tag2.TEAM_ACCESS_DENIED);
    public static final AccessError other =
        new AccessError().withTag(Tag2.OTHER);

    /**
     * Selects which payload field counts; equals and the serializer switch on it, so it must be
     * non-null on any instance that is compared or written.
     */
    public Tag2 tag;

    public AccountTypeValue accountType;

    public PaperAccessValue paperAccess;

    public PermissionValue permission;

    /**
     * Builds an INVALID_ACCOUNT_TYPE error; a null argument goes to ArgumentChecks.fail instead,
     * and null is returned if that call comes back.
     */
    public static AccessError ofAccountType(AccountTypeValue accountType) {
        if (accountType != null) {
            return new AccessError().withAccountType(Tag2.INVALID_ACCOUNT_TYPE, accountType);
        }
        ArgumentChecks.fail("Value is null");
        return null;
    }

    /**
     * Same null handling as ofAccountType, with the NO_PERMISSION tag.
     */
    public static AccessError ofPermission(PermissionValue permission) {
        if (permission != null) {
            return new AccessError().withPermission(Tag2.NO_PERMISSION, permission);
        }
        ArgumentChecks.fail("Value is null");
        return null;
    }

    /**
     * The static accessors read the field directly, so for an instance of another tag they return
     * null, because only the matching field is set.
     */
    public static AccountTypeValue getAccountType(AccessError accessError) {
        return accessError.accountType;
    }

    public static AccessError ofPaperAccess(PaperAccessValue paperAccess) {
        if (paperAccess != null) {
            return new AccessError().withPaperAccess(Tag2.PAPER_ACCESS_DENIED, paperAccess);
        }
        ArgumentChecks.fail("Value is null");
        return null;
    }

    public static PermissionValue getPermission(AccessError accessError) {
        return accessError.permission;
    }

    public static PaperAccessValue getPaperAccess(AccessError accessError) {
        return accessError.paperAccess;
    }

    /**
     * Ignores the receiver's state and returns a fresh instance with only the tag set; the
     * constants and factories call it on a throwaway instance.
     */
    public final AccessError withTag(Tag2 tag) {
        AccessError result = new AccessError();
        result.tag = tag;
        return result;
    }

    /**
     * Sets the tag and its payload in one step so the pair stays consistent; the tag argument is
     * not checked against the payload kind.
     */
    public final AccessError withAccountType(Tag2 tag, AccountTypeValue accountType) {
        AccessError result = new AccessError();
        result.tag = tag;
        result.accountType = accountType;
        return result;
    }

    public final AccessError withPermission(Tag2 tag, PermissionValue permission) {
        AccessError result = new AccessError();
        result.tag = tag;
        result.permission = permission;
        return result;
    }

    public final AccessError withPaperAccess(Tag2 tag, PaperAccessValue paperAccess) {
        AccessError result = new AccessError();
        result.tag = tag;
        result.paperAccess = paperAccess;
        return result;
    }

    /**
     * Discriminating tag type for {@link AccessError}.
     */
    public enum Tag2 {
        INVALID_ACCOUNT_TYPE,
        PAPER_ACCESS_DENIED,
        TEAM_ACCESS_DENIED,
        NO_PERMISSION,
        OTHER
    }

    /**
     * Returns the tag for this instance.
     *
     * @return The tag for this instance.
     */
    public Tag2 getTag() {
        return tag;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (object == null) {
            return false;
        } else if (object instanceof AccessError) {
            AccessError other = (AccessError) object;
            Tag2 thisTag = this.tag;
            Tag2 otherTag = other.tag;
            // Different tags are never equal; with the same tag, only that tag's payload is
            // compared, by reference first and then by equals, so two NO_PERMISSION errors with
            // equal permissions match.
            if (thisTag != otherTag) return false;
            switch (thisTag) {
                case INVALID_ACCOUNT_TYPE:
                    return (this.accountType == other.accountType) || (this.accountType.equals(other.accountType));
                case PAPER_ACCESS_DENIED:
                    return (this.paperAccess == other.paperAccess) || (this.paperAccess.equals(other.paperAccess));
                case TEAM_ACCESS_DENIED:
                    return true;
                case NO_PERMISSION:
                    return (this.permission == other.permission) || (this.permission.equals(other.permission));
                case OTHER:
                    return true;
                default:
                    return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hashes the tag and all three payload fields; instances built by the factories keep the
        // unused fields null, so equal instances hash alike.
        return Arrays.hashCode(new Object[] {this.tag, this.accountType, this.paperAccess, this.permission});
    }

    @Override
    public String toString() {
        return Serializer2.INSTANCE.toStringWith(this, false);
    }

    public static class Serializer2 extends TypedAdapterBase<AccessError> {
        public static final Serializer2 INSTANCE = new Serializer2();

        @Override
        public void write(AccessError value, JsonEmitter g) throws IOException {
            // Tags without payload are written as a bare string such as "team_access_denied"; the
            // others become an object holding the tag plus a field of the same name, e.g.
            // "no_permission" holding the PermissionValue JSON.
            switch (value.getTag()) {
                case INVALID_ACCOUNT_TYPE:
                    g.writeStartObject();
                    writeTag("invalid_account_type", g);
                    g.writeFieldName("invalid_account_type");
                    AccountTypeValue.Serializer.INSTANCE.write(value.accountType, g);
                    g.writeEndObject();
                    break;
                case PAPER_ACCESS_DENIED:
                    g.writeStartObject();
                    writeTag("paper_access_denied", g);
                    g.writeFieldName("paper_access_denied");
                    PaperAccessValue.Serializer.INSTANCE.write(value.paperAccess, g);
                    g.writeEndObject();
                    break;
                case TEAM_ACCESS_DENIED:
                    g.writeString("team_access_denied");
                    break;
                case NO_PERMISSION:
                    g.writeStartObject();
                    writeTag("no_permission", g);
                    g.writeFieldName("no_permission");
                    PermissionValue.Serializer.INSTANCE.write(value.permission, g);
                    g.writeEndObject();
                    break;
                case OTHER:
                    g.writeString("other");
                    break;
            }
        }

        @Override
        public AccessError read(JsonParser2 p) {
            boolean collapsed;
            String tag;
            // Accepts both forms that write produces: a bare string is the collapsed form,
            // otherwise an object must start here and its tag is read first.
            if (p.getCurrentToken() == TokenType.VALUE_STRING) {
                collapsed = true;
                tag = JsonReaderUtils.readStringValue(p);
                p.getLastClearedToken();
            } else {
                collapsed = false;
                JsonReaderUtils.expectStartObject(p);
                tag = JsonParser3.readTagValue(p);
            }

            AccessError value;
            // A missing tag is reported as a parse error; null is returned only if the thrower
            // call returns.
            if (tag == null) {
                JsonParseExceptionThrower.throwJsonParseException(p, "Required field missing: .tag");
                return null;
            }
            if ("invalid_account_type".equals(tag)) {
                JsonReaderUtils.expectTag("invalid_account_type", p);
                value = AccessError.ofAccountType(AccountTypeValue.Serializer.INSTANCE.read(p));
            } else if ("paper_access_denied".equals(tag)) {
                JsonReaderUtils.expectTag("paper_access_denied", p);
                value = AccessError.ofPaperAccess(PaperAccessValue.Serializer.INSTANCE.read(p));
            } else if ("team_access_denied".equals(tag)) {
                value = AccessError.teamAccessDenied;
            } else if ("no_permission".equals(tag)) {
                JsonReaderUtils.expectTag("no_permission", p);
                value = AccessError.ofPermission(PermissionValue.Serializer.INSTANCE.read(p));
            } else {
                value = AccessError.other;
            }

            // Only the object form has leftover fields to skip and a closing token to consume; the
            // string form is a single token.
            if (!collapsed) {
                JsonReaderUtils.skipUnknownFields(p);
                JsonReaderUtils.expectEndObject(p);
            }

            return value;
        }
    }
}
