/*
 * Turns a JSON string into ProxiedAdProperties. parse reads the object, parseConfig builds the ad
 * configuration from it, and the proxied flag is read next to it. parseConfig returns a disabled
 * configuration unless the enabled flag is true and the version is positive. Otherwise it first
 * collects the ad sources, then lets parseRules keep only those rules whose source was collected.
 * LinkedHashMap keeps sources and rule groups in JSON key order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SourcesConfigParser extends BaseJsonAdapter<ProxiedAdProperties> {
    public static final Companion companion = new Companion(null);
    public static final String KEY_ENABLED = StringsKt.decodeToString(new byte[]{});
    public static final String KEY_SOURCES = StringsKt.decodeToString(new byte[]{});
    public static final String KEY_SOURCE_VALUE = StringsKt.decodeToString(new byte[]{});
    public static final String KEY_VERSION = StringsKt.decodeToString(new byte[]{});
    public static final String KEY_PROXIED = StringsKt.decodeToString(new byte[]{});
    public static final String KEY_RULES = StringsKt.decodeToString(new byte[]{});
    public static final String KEY_SOURCE_ID = StringsKt.decodeToString(new byte[]{});
    public static final String KEY_UNIT_ID = StringsKt.decodeToString(new byte[]{});
    public static final String KEY_CATEGORY = StringsKt.decodeToString(new byte[]{});

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public SourcesConfigParser(ConfigSource configSource) {
        super(configSource, AdKeys.getKey());
    }

    /**
     * Returns null for a null object or an unknown category. It also returns null when the source
     * id or unit id is missing, because optString gives an empty string for an absent key.
     * Example: source "s1", unit "u1", category not recognised by Category.fromValue, giving null.
     */
    public final UnitProperty parseRule(JSONObject o) {
        UnitProperty rule = null;
        if (o == null) {
            return null;
        }
        String sourceId = o.optString(KEY_SOURCE_ID);
        String unitId = o.optString(KEY_UNIT_ID);
        String type = o.optString(KEY_CATEGORY);
        if (sourceId != null && sourceId.length() != 0 && unitId != null && unitId.length() != 0) {
            Category.Companion categoryCompanion = Category.Companion;
            Category fromValue = categoryCompanion.fromValue(type);
            if (fromValue == null) {
                return null;
            }
            rule = new UnitProperty(sourceId, fromValue, unitId);
        }
        return rule;
    }

    public final Map<String, List<UnitProperty>> parseRules(JSONObject config, Map<String, AdSource> sources) {
        Map<String, List<UnitProperty>> rules = new LinkedHashMap<>();
        JSONObject rulesJson = config.optJSONObject(KEY_RULES);
        if (rulesJson != null) {
            Iterator<String> keys = rulesJson.keys();
            if (keys != null) {
                Iterator<String> it = keys;
                while (it.hasNext()) {
                    String key = it.next();
                    JSONArray ruleArray = rulesJson.optJSONArray(key);
                    // A missing or empty array skips the key entirely. An array whose entries all
                    // fail still stores an empty list under that key.
                    if (ruleArray != null && ruleArray.length() > 0) {
                        List<UnitProperty> unitRules = new ArrayList<>();
                        int length = ruleArray.length();
                        for (int i = 0; i < length; i++) {
                            UnitProperty rule = parseRule(ruleArray.optJSONObject(i));
                            // A rule must parse, pass isValid and name a collected source.
                            // Example: two entries, one naming a source absent from sources,
                            // leaves a list of one.
                            if (rule != null && rule.isValid() && sources.containsKey(rule.getSource())) {
                                unitRules.add(rule);
                            }
                        }
                        rules.put(key, unitRules);
                    }
                }
            }
        }
        return rules;
    }

    public final AdConfig2 parseConfig(JSONObject config) {
        // A null config, or an enabled flag that is false or absent (optBoolean defaults to
        // false), gives the disabled configuration.
        if (!Intrinsics.areEqual(config != null ? Boolean.valueOf(config.optBoolean(KEY_ENABLED)) : null, Boolean.TRUE)) {
            return new CommonAdProperties(false, 0, null, null, 14, null);
        }
        // The version defaults to 1 when absent; zero or a negative value also yields the disabled
        // configuration.
        int version = config.optInt(KEY_VERSION, 1);
        if (version <= 0) {
            return new CommonAdProperties(false, 0, null, null, 14, null);
        }
        Map<String, AdSource> sources = new LinkedHashMap<>();
        JSONObject sourcesJson = config.optJSONObject(KEY_SOURCES);
        if (sourcesJson != null) {
            Iterator<String> keys = sourcesJson.keys();
            if (keys != null) {
                Iterator<String> it = keys;
                while (it.hasNext()) {
                    String key = it.next();
                    JSONObject sourceObject = sourcesJson.optJSONObject(key);
                    String sourceValue = sourceObject != null ? sourceObject.optString(KEY_SOURCE_VALUE) : null;
                    // Sources without a value are dropped, which in turn drops every rule that
                    // points at them in parseRules.
                    if (sourceValue != null && sourceValue.length() != 0) {
                        sources.put(key, new AdSource(Objects.requireNonNull(key), sourceValue));
                    }
                }
            }
        }
        return new CommonAdProperties(true, version, sources, parseRules(config, sources));
    }

    @Override
    public ProxiedAdProperties defaultValue() {
        // The fallback value is the disabled configuration with proxied set to false.
        return new ProxiedAdProperties(new CommonAdProperties(false, 0, null, null, 14, null), false);
    }

    @Override
    public ProxiedAdProperties parse(String string) {
        JSONObject parseObject = JsonParser.parseObject(string);
        // Unparseable input yields null here, not defaultValue.
        if (parseObject == null) {
            return null;
        }
        return new ProxiedAdProperties(parseConfig(parseObject), parseObject.optBoolean(KEY_PROXIED));
    }
}
