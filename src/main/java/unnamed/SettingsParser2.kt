/*
 * Reads ad settings from a stored JSON string and turns them into ProxiedAdProperties, caching
 * them under AdKeys.propertiesKey. fromKey parses the text and pairs the parsed state with a
 * top-level flag. parseState builds an ordered map of items from the JSON. parseRules then keeps
 * only the actions that parseAction accepts and whose source matches one of those items. Anything
 * missing or invalid falls back to a disabled CommonAdProperties rather than throwing.
 */
package unnamed

import org.json.JSONObject

class SettingsParser2(
    iv: SettingsReader
) : CachedProperty<ProxiedAdProperties>(iv, AdKeys.propertiesKey) {

    override fun compute(): ProxiedAdProperties {
        // Default used when nothing valid is stored: ads disabled and the flag false.
        return ProxiedAdProperties(CommonAdProperties(false), false)
    }

    override fun fromKey(k: String): ProxiedAdProperties? {
        // Text that is not a JSON object yields null instead of throwing.
        val json = JsonParser.toJsonObjectOrNull(k) ?: return null
        val state = parseState(json)
        val flag = json.optBoolean(flagKey)
        return ProxiedAdProperties(state, flag)
    }

    fun parseState(json: JSONObject?): AdProperties {

        if (json == null) {

            return (CommonAdProperties(false))
        }
        val isOn = json.optBoolean(enabledKey)
        // A missing count defaults to 1. A count of zero or less disables the whole configuration,
        // as does the enabled switch being off.
        val count = json.optInt(countKey, 1)

        if (!isOn || count <= 0) {

            return (CommonAdProperties(false))
        }

        // LinkedHashMap keeps items in the order the JSON iterator returns their keys.
        val src = LinkedHashMap<String, SourceProperty>()
        val jItems = json.optJSONObject(itemsKey)
        if (jItems != null) {
            val keys = jItems.keys()
            if (keys != null) {
                while (keys.hasNext()) {
                    val key = keys.next()
                    val o = jItems.optJSONObject(key)
                    val text = o?.optString(textKey)

                    // Items whose object is missing or whose text is empty are dropped, so only
                    // items with text can act as action sources.
                    if (!(text == null || text.length == 0)) {

                        src[key] = (SourceProperty(key, text))
                    }
                }
            }
        }

        val rules = parseRules(json, src)

        return (CommonAdProperties(true, count, src, rules))
    }

    fun parseAction(json: JSONObject?): UnitProperty? {
        if (json == null) return null
        val name = json.optString(nameKey)
        val source = json.optString(labelKey)
        val typeStr = json.optString(typeKey)

        // An action needs a non-empty name and source label, and a type that Category.fromString
        // recognizes; otherwise it is rejected with null.
        if (name == null || name.length == 0 || source == null || source.length == 0) return null
        val type = Category.fromString(typeStr) ?: return null
        return UnitProperty(name, type, source)
    }

    // Keeps only complete actions whose source is among the parsed items.
    fun parseRules(json: JSONObject, src: Map<String, SourceProperty>): Map<String, List<UnitProperty>> {
        val rules = LinkedHashMap<String, List<UnitProperty>>()
        val jRules = json.optJSONObject(rulesKey)
        if (jRules != null) {

            val keys = jRules.keys()
            if (keys != null) {
                while (keys.hasNext()) {
                    val from = keys.next()
                    val jacts = jRules.optJSONArray(from)

                    // The length check guarantees at least one pass, so the do-while never reads
                    // index 0 of an empty array. Rules with a missing or empty array are left out
                    // entirely. A rule whose actions are all filtered out is still stored, with an
                    // empty list.
                    if (jacts != null && jacts.length() > 0) {
                        val acts = ArrayList<UnitProperty>()
                        val i = jacts.length()
                        var n = 0

                        do {

                            val jact = jacts.optJSONObject(n)
                            val act: UnitProperty? = parseAction(jact)

                            // Example: with items a and b, a rule whose actions use sources a and
                            // c keeps only the action for a.
                            if (
                                act != null && act.isComplete && src.containsKey(act.source)
                            ) {
                                acts.add(act)
                            }
                            n++
                        } while (n < i)
                        rules[from] = acts
                    }
                }
            }
        }
        return rules
    }

    companion object {
        /**
         * JSON key names used by the parsers, decoded from byte arrays once when the class loads.
         */
        val itemsKey = JvmStringsKt.bytesToString(byteArrayOf())
        val textKey = JvmStringsKt.bytesToString(byteArrayOf())
        val countKey = JvmStringsKt.bytesToString(byteArrayOf())
        val flagKey = JvmStringsKt.bytesToString(byteArrayOf())
        val rulesKey = JvmStringsKt.bytesToString(byteArrayOf())

        val nameKey = JvmStringsKt.bytesToString(byteArrayOf())
        val labelKey = JvmStringsKt.bytesToString(byteArrayOf())
        val typeKey = JvmStringsKt.bytesToString(byteArrayOf())
        val enabledKey = JvmStringsKt.bytesToString(byteArrayOf())
    }
}
