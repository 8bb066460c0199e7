/*
 * Expands URI templates. Each {…} block is parsed into an Operator, chosen by its first character,
 * and a comma-separated list of variable names. Each name is looked up and removed from a map
 * built from the values object. The value is then rendered by its type as a single pair, a joined
 * list or a joined map, using the operator's prefix, separator, naming rule and encoder. Operators
 * register their symbols in OPERATORS when the enum initializes. Unused variables can be appended
 * as query parameters, and expandWithBase first resolves the template against a base URL.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.ListIterator;
import java.util.Map;

public class UriTemplateExpander
{
    /**
     * Must be declared before the static block so the map exists when the enum's static block
     * registers into it.
     */
    public static final Map<Character, Operator> OPERATORS = new HashMap<>();

    static {
        // loads the enum so that every operator registers its symbol
        Operator.values();
    }

    /**
     * Returns the live, mutable map; the enum's static block writes into it through this getter.
     */
    public static Map getOperators() {
        return OPERATORS;
    }

    /**
     * Unregistered first characters fall back to SIMPLE. For example, "?q" gives QUERY, while "id"
     * gives SIMPLE and keeps its "i", because SIMPLE's start offset is 0.
     */
    public static Operator operatorOf(String exprBlock) {
        Operator operator = (Operator)OPERATORS.get(exprBlock.charAt(0));
        return operator == null ? Operator.SIMPLE : operator;
    }

    /**
     * The key is written raw, and only the value goes through the operator's encoder: QUERY gives
     * key=encodedValue, while SIMPLE gives just the encoded value.
     */
    public static String formatPair(String key, String value, Operator operator) {
        return operator.isNamed() ? String.format("%s=%s", key, Operator.encode(operator, value)) : Operator.encode(operator, value);
    }

    /**
     * An empty iterator gives "", after the caller has already written the prefix or separator.
     * For key k and items x and y under QUERY, the unexploded result is k=x,y and the exploded
     * result is k=x&k=y, before encoding.
     */
    public static String joinList(String key, Iterator<?> valueIterator, boolean explode, Operator operator) {
        if (!valueIterator.hasNext()) {
            return "";
        } else {
            StringBuilder outcome = new StringBuilder();
            String separator = ",";
            if (explode) {
                separator = operator.getSeparator();
            } else if (operator.isNamed()) {
                outcome.append(UrlDecoding.decodeFragment(key));
                outcome.append("=");
            }

            while(valueIterator.hasNext()) {
                // Exploded lists under a named operator repeat the key before every item.
                if (explode && operator.isNamed()) {
                    outcome.append(UrlDecoding.decodeFragment(key));
                    outcome.append("=");
                }

                outcome.append(Operator.encode(operator, valueIterator.next().toString()));
                if (valueIterator.hasNext()) {
                    outcome.append(separator);
                }
            }

            return outcome.toString();
        }
    }

    /**
     * Unexploded maps flatten to key,value items joined by commas after an optional name=, for
     * example m=a,1,b,2 under QUERY. Exploded maps give a=1&b=2 with no name. Keys and values both
     * pass through the encoder, and each entry value needs a non-null toString target, which holds
     * for maps built by toFilteredMap.
     */
    public static String joinMap(String name, Map<String, Object> map, boolean explode, Operator operator) {
        if (map.isEmpty()) {
            return "";
        } else {
            StringBuilder outcome = new StringBuilder();
            String separator = ",";
            String itemSplitter = ",";
            if (explode) {
                separator = operator.getSeparator();
                itemSplitter = "=";
            } else if (operator.isNamed()) {
                outcome.append(UrlDecoding.decodeFragment(name));
                outcome.append("=");
            }

            Iterator<Map.Entry<String, Object>> entryIterator = map.entrySet().iterator();
            while(entryIterator.hasNext()) {
                Map.Entry<String, Object> entry = entryIterator.next();
                String key = Operator.encode(operator, (String)entry.getKey());
                String value = Operator.encode(operator, entry.getValue().toString());
                outcome.append(key);
                outcome.append(itemSplitter);
                outcome.append(value);
                if (entryIterator.hasNext()) {
                    outcome.append(separator);
                }
            }

            return outcome.toString();
        }
    }

    /**
     * Builds an insertion-ordered copy of DataUtils.mapOf(values), dropping entries whose value is
     * null or flagged by DataUtils.isNullValue, so both absent and null-like variables expand to
     * nothing.
     */
    public static Map<String, Object> toFilteredMap(Object values) {
        Map filteredMap = new LinkedHashMap();
        Iterator fieldIterator = DataUtils.mapOf(values).entrySet().iterator();

        while(fieldIterator.hasNext()) {
            Map.Entry entry = (Map.Entry)fieldIterator.next();
            Object fieldValue = entry.getValue();
            boolean emptyString = fieldValue != null && DataUtils.isNullValue(fieldValue);
            if (fieldValue != null && !emptyString) {
                filteredMap.put(entry.getKey(), fieldValue);
            }
        }

        return filteredMap;
    }

    /**
     * The filtered map is consumed as names are expanded: a name repeated in the template expands
     * only once, because data.remove returns null the second time. When isFragment is true, the
     * entries left over are appended through addQueryParams. When it is false and the template has
     * no '{', the template is returned unchanged.
     */
    public static String expand(String uriTemplate, Object values, boolean isFragment) {
        Map<String, Object> data = toFilteredMap(values);
        StringBuilder outcome = new StringBuilder();
        int totalLength = uriTemplate.length();
        int fromIndex = 0;

        while(fromIndex < totalLength) {
            int startPosition = uriTemplate.indexOf('{', fromIndex);
            if (startPosition == -1) {
                if (fromIndex == 0 && !isFragment) {
                    return uriTemplate;
                }

                outcome.append(uriTemplate.substring(fromIndex));
                break;
            }

            outcome.append(uriTemplate.substring(fromIndex, startPosition));
            // Searching from startPosition + 2 forces each block to hold at least one character,
            // so a '}' directly after '{' is not taken as the end.
            int endPosition = uriTemplate.indexOf('}', startPosition + 2);
            fromIndex = endPosition + 1;
            // Moves past the '{' so that exprBlock excludes both braces.
            startPosition++;
            String exprBlock = uriTemplate.substring(startPosition, endPosition);
            Operator _operator = operatorOf(exprBlock);
            boolean isFirst = true;

            // For "{?q,page}", the block "?q,page" splits into "?q" and "page".
            for(ListIterator iterator = Splitter.ofChar(',').splitToList(exprBlock).listIterator(); iterator.hasNext(); ) {
                String rawKey = (String)iterator.next();
                boolean isExploded = rawKey.endsWith("*");
                // nextIndex() is 1 just after the first part is read, so the operator's symbol is
                // stripped only from that part.
                if (iterator.nextIndex() == 1) {
                    startPosition = _operator.getStartOffset();
                } else {
                    startPosition = 0;
                }

                endPosition = rawKey.length();
                // A trailing '*' requests explode mode and is not part of the name.
                if (isExploded) {
                    --endPosition;
                }

                String key = rawKey.substring(startPosition, endPosition);
                Object value = data.remove(key);
                // Missing names write nothing, not even a separator. The prefix goes before the
                // first value actually found, so "{?q,page}" with only page set starts with
                // "?page=".
                if (value != null) {
                    if (isFirst) {
                        outcome.append(_operator.getPrefix());
                        isFirst = false;
                    } else {
                        outcome.append(_operator.getSeparator());
                    }

                    String output;
                    // The order of the checks matters. Iterator values are handled first. Next
                    // come single values: enums use their EnumFieldInfo name, falling back to
                    // toString; non-primitive objects become maps of their own filtered fields;
                    // primitives become a pair. Iterable and array values are joined as lists.
                    if (value instanceof Iterator) {
                        output = joinList(key, (Iterator)value, isExploded, _operator);
                    } else if (!(value instanceof Iterable) && !value.getClass().isArray()) {
                        if (value.getClass().isEnum()) {
                            EnumFieldInfo metadata = EnumFieldInfo.of((Enum)value);
                            String metaString = metadata.getName();
                            if (metaString == null) {
                                metaString = value.toString();
                            }

                            output = formatPair(key, metaString, _operator);
                        } else if (!DataUtils.isPrimitiveValue(value)) {
                            output = joinMap(key, toFilteredMap(value), isExploded, _operator);
                        } else {
                            output = formatPair(key, value.toString(), _operator);
                        }
                    } else {
                        Iterator valueIterator = IterableAdapter.iterableOf(value).iterator();
                        output = joinList(key, valueIterator, isExploded, _operator);
                    }

                    outcome.append(output);
                }
            }
        }

        if (isFragment) {
            ClientParametersAuthentication.addQueryParams(data.entrySet(), outcome, false);
        }

        return outcome.toString();
    }

    public static String expandWithBase(String baseUrl, String candidate, Object values, boolean isFragment) {
        if (candidate.startsWith("/")) {
            ClientParametersAuthentication url = new ClientParametersAuthentication(baseUrl);
            url.setPath(null);
            baseUrl = url.build();
            candidate = baseUrl + candidate;
        } else if (!candidate.startsWith("http://") && !candidate.startsWith("https://")) {
            candidate = baseUrl + candidate;
        }

        return expand(candidate, values, isFragment);
    }

    /**
     * Each constant sets the symbol that selects it, the prefix before the first value, the
     * separator between values, whether values print as name=value, and which encoder encodeValue
     * uses. SIMPLE has no symbol, so it is never registered and is reached only through the
     * fallback in operatorOf.
     */
    public enum Operator
    {
        PLUS('+', "", ",", false, true),
        HASH('#', "#", ",", false, true),
        DOT('.', ".", ".", false, false),
        FORWARD_SLASH('/', "/", "/", false, false),
        SEMI_COLON(';', ";", ";", true, false),
        QUERY('?', "?", "&", true, false),
        AMP('&', "&", "&", true, false),
        SIMPLE((Character) null, "", ",", false, false);

        public final Character symbol;
        public final String prefix;
        public final String separator;
        public final boolean named;
        public final boolean ifEmpty;

        Operator(Character symbol, String prefix, String separator, boolean named, boolean ifEmpty) {
            this.symbol = symbol;
            this.prefix = Checks2.requireValue(prefix);
            this.separator = Checks2.requireValue(separator);
            this.named = named;
            this.ifEmpty = ifEmpty;
        }

        // Registers into the outer map once all constants exist, so that loading the outer class
        // from here finds the enum's values ready.
        static {
            for (Operator operator : values()) {
                if (operator.symbol != null) {
                    UriTemplateExpander.getOperators().put(operator.symbol, operator);
                }
            }
        }

        public String getSeparator() {
            return this.separator;
        }

        public String getPrefix() {
            return this.prefix;
        }

        /**
         * An offset of 1 skips the symbol character that made operatorOf pick this operator.
         */
        public int getStartOffset() {
            return this.symbol == null ? 0 : 1;
        }

        public boolean isNamed() {
            return this.named;
        }

        /**
         * PLUS and HASH, the only constants with ifEmpty true, use decodeHeader; all the others
         * use decodeQueryValue.
         */
        public final String encodeValue(String value) {
            return this.ifEmpty ? UrlDecoding.decodeHeader(value) : UrlDecoding.decodeQueryValue(value);
        }

        public static String encode(Operator operator, String value) {
            return operator.encodeValue(value);
        }
    }
}
