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

    public final Map<String, List<UnitProperty>> parseRules(JSONObject object, Map<String, AdSource> sources) {
        Map<String, List<UnitProperty>> linkedHashMap = new LinkedHashMap<>();
        JSONObject optJSONObject = object.optJSONObject(KEY_RULES);
        if (optJSONObject != null) {
            Iterator<String> keys = optJSONObject.keys();
            if (keys != null) {
                Iterator<String> it = keys;
                while (it.hasNext()) {
                    String next = it.next();
                    JSONArray optJSONArray = optJSONObject.optJSONArray(next);
                    if (optJSONArray != null && optJSONArray.length() > 0) {
                        List<UnitProperty> arrayList = new ArrayList<>();
                        int length = optJSONArray.length();
                        for (int i = 0; i < length; i++) {
                            UnitProperty parseRule = parseRule(optJSONArray.optJSONObject(i));
                            if (parseRule != null && parseRule.isValid() && sources.containsKey(parseRule.getSource())) {
                                arrayList.add(parseRule);
                            }
                        }
                        linkedHashMap.put(next, arrayList);
                    }
                }
            }
        }
        return linkedHashMap;
    }

    public final AdConfig2 parseConfig(JSONObject obj) {
        if (!Intrinsics.areEqual(obj != null ? Boolean.valueOf(obj.optBoolean(KEY_ENABLED)) : null, Boolean.TRUE)) {
            return new CommonAdProperties(false, 0, null, null, 14, null);
        }
        int optInt = obj.optInt(KEY_VERSION, 1);
        if (optInt <= 0) {
            return new CommonAdProperties(false, 0, null, null, 14, null);
        }
        Map<String, AdSource> linkedHashMap = new LinkedHashMap<>();
        JSONObject optJSONObject = obj.optJSONObject(KEY_SOURCES);
        if (optJSONObject != null) {
            Iterator<String> keys = optJSONObject.keys();
            if (keys != null) {
                Iterator<String> it = keys;
                while (it.hasNext()) {
                    String key = it.next();
                    JSONObject sourceObject = optJSONObject.optJSONObject(key);
                    String optString = sourceObject != null ? sourceObject.optString(KEY_SOURCE_VALUE) : null;
                    if (optString != null && optString.length() != 0) {
                        linkedHashMap.put(key, new AdSource(Objects.requireNonNull(key), optString));
                    }
                }
            }
        }
        return new CommonAdProperties(true, optInt, linkedHashMap, parseRules(obj, linkedHashMap));
    }

    @Override
    public ProxiedAdProperties defaultValue() {
        return new ProxiedAdProperties(new CommonAdProperties(false, 0, null, null, 14, null), false);
    }

    @Override
    public ProxiedAdProperties parse(String string) {
        JSONObject parseObject = JsonParser.parseObject(string);
        if (parseObject == null) {
            return null;
        }
        return new ProxiedAdProperties(parseConfig(parseObject), parseObject.optBoolean(KEY_PROXIED));
    }
}
