/*
 * Read-only wrapper around an optional JSONObject that exposes twenty string fields. Each getter
 * reads one key constant from the wrapped object: getValueN reads KEY_(N-1), so getValue1 uses
 * KEY_0 and getValue20 uses KEY_19. StringDecoder builds the keys once, when the class
 * initializes. The no-argument constructor goes through the mask constructor to wrap null.
 * toString prints the object, or "null" when there is none.
 */
package unnamed;

import org.json.JSONObject;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class JsonRecord {

    public static final Companion COMPANION = new Companion(null);

    /**
     * Key read by getValue1; each KEY_n is decoded once at class load and is read by
     * getValue(n+1).
     */
    public static final String KEY_0 = StringDecoder.decode(new byte[]{});

    public static final String KEY_1 = StringDecoder.decode(new byte[]{});

    public static final String KEY_2 = StringDecoder.decode(new byte[]{});

    public static final String KEY_3 = StringDecoder.decode(new byte[]{});

    public static final String KEY_4 = StringDecoder.decode(new byte[]{});

    public static final String KEY_5 = StringDecoder.decode(new byte[]{});

    public static final String KEY_6 = StringDecoder.decode(new byte[]{});

    public static final String KEY_7 = StringDecoder.decode(new byte[]{});

    public static final String KEY_8 = StringDecoder.decode(new byte[]{});

    public static final String KEY_9 = StringDecoder.decode(new byte[]{});

    public static final String KEY_10 = StringDecoder.decode(new byte[]{});

    public static final String KEY_11 = StringDecoder.decode(new byte[]{});

    public static final String KEY_12 = StringDecoder.decode(new byte[]{});

    public static final String KEY_13 = StringDecoder.decode(new byte[]{});

    public static final String KEY_14 = StringDecoder.decode(new byte[]{});

    public static final String KEY_15 = StringDecoder.decode(new byte[]{});

    public static final String KEY_16 = StringDecoder.decode(new byte[]{});

    public static final String KEY_17 = StringDecoder.decode(new byte[]{});

    public static final String KEY_18 = StringDecoder.decode(new byte[]{});

    public static final String KEY_19 = StringDecoder.decode(new byte[]{});

    // Backing object; every getter yields null when it is absent.
    public final JSONObject json;

    /**
     * Has no members; the marker constructor only delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * The object is kept by reference, so later changes to it show through the getters.
     */
    public JsonRecord(JSONObject json) {
        this.json = json;
    }

    public JsonRecord(JSONObject json, int mask, DefaultConstructorMarker marker) {
        // Bit 0 of the mask replaces json with null: mask 1 gives an empty record whatever json is
        // passed, and mask 0 keeps json.
        this((mask & 1) != 0 ? null : json);
    }

    public final String getValue1() {
        JSONObject json = this.json;
        // optString gives an empty string instead of null for a missing key and turns non-string
        // values into text, so a null result here means only that no object is wrapped.
        return json != null ? json.optString(KEY_0) : null;
    }

    public final String getValue2() {
        JSONObject json = this.json;
        // Same pattern as getValue1, shifted by one key; the getter number is always one more than
        // the key index.
        return json != null ? json.optString(KEY_1) : null;
    }

    public final String getValue3() {
        JSONObject json = this.json;
        return json != null ? json.optString(KEY_2) : null;
    }

    public final String getValue4() {
        JSONObject json = this.json;
        return json != null ? json.optString(KEY_3) : null;
    }

    public final String getValue5() {
        JSONObject json = this.json;
        return json != null ? json.optString(KEY_4) : null;
    }

    public final String getValue6() {
        JSONObject json = this.json;
        return json != null ? json.optString(KEY_5) : null;
    }

    public final String getValue7() {
        JSONObject json = this.json;
        return json != null ? json.optString(KEY_6) : null;
    }

    public final String getValue8() {
        JSONObject json = this.json;
        return json != null ? json.optString(KEY_7) : null;
    }

    public final String getValue9() {
        JSONObject json = this.json;
        return json != null ? json.optString(KEY_8) : null;
    }

    public final String getValue10() {
        JSONObject json = this.json;
        return json != null ? json.optString(KEY_9) : null;
    }

    public final String getValue11() {
        JSONObject json = this.json;
        return json != null ? json.optString(KEY_10) : null;
    }

    public final String getValue12() {
        JSONObject json = this.json;
        return json != null ? json.optString(KEY_11) : null;
    }

    public final String getValue13() {
        JSONObject json = this.json;
        return json != null ? json.optString(KEY_12) : null;
    }

    public final String getValue14() {
        JSONObject json = this.json;
        return json != null ? json.optString(KEY_13) : null;
    }

    public final String getValue15() {
        JSONObject json = this.json;
        return json != null ? json.optString(KEY_14) : null;
    }

    public final String getValue16() {
        JSONObject json = this.json;
        return json != null ? json.optString(KEY_15) : null;
    }

    public final String getValue17() {
        JSONObject json = this.json;
        return json != null ? json.optString(KEY_16) : null;
    }

    public final String getValue18() {
        JSONObject json = this.json;
        return json != null ? json.optString(KEY_17) : null;
    }

    public final String getValue19() {
        JSONObject json = this.json;
        return json != null ? json.optString(KEY_18) : null;
    }

    public final String getValue20() {
        JSONObject json = this.json;
        // Last getter, reading the last key, KEY_19.
        return json != null ? json.optString(KEY_19) : null;
    }

    @Override
    public String toString() {
        // String.valueOf prints "null" for an absent object instead of throwing.
        return String.valueOf(this.json);
    }

    public JsonRecord() {
        // Mask 1 forces the wrapped object to null, giving a record whose getters all return null.
        this(null, 1, null);
    }
}
