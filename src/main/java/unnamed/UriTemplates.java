/*
 * Expands brace-delimited URI templates from the properties of a bean, taking prefix, separators,
 * naming and encoding from an Operator chosen by each expression's first character. expandTemplate
 * copies literal text and, for each expression, removes each named variable from the map built by
 * beanToMap, sending iterators, iterables and arrays to joinIterator, non-simple beans to joinMap
 * and other values to formatPair. Variables left over can be appended as a query string, and
 * expandUri first resolves the template against a base URI.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.ListIterator;
import java.util.Map;

public class UriTemplates {
   /**
    * Filled by the Operator static block; the static block below forces that before any lookup.
    */
   public static final Map<Character, Operator> formatsByDelimiter = new HashMap<>();

   /**
    * Example: "/users/{id}{?q,page}" with simple values id=5 and q=x copies "/users/", expands
    * "id" under SIMPLE to "5", then "?q,page" under QUERY to "?q=x", skipping page because it has
    * no value, giving "/users/5?q=x"; with doQuery, unused properties follow as query parameters.
    */
   public static String expandTemplate(String formatStr, Object vars, boolean doQuery) {
      Map<String, Object> variables = beanToMap(vars);
      StringBuilder builder = new StringBuilder();
      int len = formatStr.length();
      int current = 0;

      while(current < len) {
         int start = formatStr.indexOf(123, current);
         if (start == -1) {
            if (current == 0 && !doQuery) {
               return formatStr;
            }

            builder.append(formatStr.substring(current));
            break;
         }

         builder.append(formatStr.substring(current, start));
         int matchEnd = formatStr.indexOf(125, start + 2);
         current = matchEnd + 1;
         start = start + 1;
         String match = formatStr.substring(start, matchEnd);
         // Only the first character picks the operator; a plain name such as "id" falls back to
         // SIMPLE.
         Operator opt = formatForPrefix(match);
         ListIterator<String> iterator = CharSplitter.forChar(',').split(match).listIterator();
         boolean first = true;

         while(iterator.hasNext()) {
            String pair = iterator.next();
            boolean explode = pair.endsWith("*");
            int offset;
            // nextIndex() is 1 only right after the first pair is read, so the operator character
            // is cut from the first name only: "?q,page" gives q and page.
            if (iterator.nextIndex() == 1) {
               offset = opt.getPrefixLength();
            } else {
               offset = 0;
            }

            int end = pair.length();
            // A trailing asterisk marks explode mode and is cut from the label.
            if (explode) {
               --end;
            }

            String label = pair.substring(offset, end);
            // Removing keeps used variables out of the query step; a name repeated in the template
            // expands only once, as the second lookup finds nothing.
            Object value = variables.remove(label);
            if (value != null) {
               // The operator's first string (QUERY: "?") goes before the expression's first value
               // and its separator ("&") before later ones; both are added before expanding, so
               // they appear even when the expansion is empty.
               if (!first) {
                  builder.append(opt.getSeparator());
               } else {
                  builder.append(opt.getFirst());
                  first = false;
               }

               String expanded;
               if (value instanceof Iterator) {
                  expanded = joinIterator(label, (Iterator)value, explode, opt);
               } else if (!(value instanceof Iterable) && !value.getClass().isArray()) {
                  if (value.getClass().isEnum()) {
                     String name = z13.class__3((Enum)value).else__3();
                     if (name == null) {
                        name = value.toString();
                     }

                     expanded = formatPair(label, name, opt);
                  } else if (!Beans.isSimpleValue(value)) {
                     expanded = joinMap(label, beanToMap(value), explode, opt);
                  } else {
                     expanded = formatPair(label, value.toString(), opt);
                  }
               } else {
                  expanded = joinIterator(label, m69.final__2(value).iterator(), explode, opt);
               }

               builder.append(expanded);
            }
         }
      }

      if (doQuery) {
         UrlBuilder.appendQuery(variables.entrySet(), builder, false);
      }

      return builder.toString();
   }

   public static String expandUri(String baseUri, String template, Object bean, boolean includeQueryParams) {
      if (template.startsWith("/")) {
         UrlBuilder urlBuilder = new UrlBuilder(baseUri);
         urlBuilder.setPathSegments(null);
         template = urlBuilder.toUrlString() + template;
      } else if (!template.startsWith("http://") && !template.startsWith("https://")) {
         template = baseUri + template;
      }

      return expandTemplate(template, bean, includeQueryParams);
   }

   /**
    * Example with a=1 and b=2 under QUERY: exploded gives "a=1&b=2", unexploded gives
    * "name=a,1,b,2"; keys and values use the operator's encoding, and an empty map gives "".
    */
   public static String joinMap(String variableName, Map<String, Object> variables, boolean explode, Operator format) {
      if (!variables.isEmpty()) {
         StringBuilder builder = new StringBuilder();
         String keyValueDelimiter = "=";
         String delimiter;
         if (explode) {
            delimiter = format.getSeparator();
         } else {
            if (format.isNamed()) {
               builder.append(UriEncoding.encodeName(variableName));
               builder.append("=");
            }

            keyValueDelimiter = ",";
            delimiter = ",";
         }

         Iterator<Map.Entry<String, Object>> iterator = variables.entrySet().iterator();

         while(iterator.hasNext()) {
            Map.Entry<String, Object> e = iterator.next();
            String key = Operator.encodeWith(format, e.getKey());
            String value = Operator.encodeWith(format, e.getValue().toString());
            builder.append(key);
            builder.append(keyValueDelimiter);
            builder.append(value);
            if (iterator.hasNext()) {
               builder.append(delimiter);
            }
         }

         return builder.toString();
      } else {
         return "";
      }
   }

   /**
    * Keeps Beans.toMap iteration order and drops values that are null or that Beans.isNullValue
    * flags.
    */
   public static Map<String, Object> beanToMap(Object bean) {
      Map map = new LinkedHashMap<>();

      for (Map.Entry entry : Beans.toMap(bean).entrySet()) {
         Object value = entry.getValue();
         if (value != null && !Beans.isNullValue(value)) {
            map.put(entry.getKey(), value);
         }
      }

      return map;
   }

   /**
    * Example for x and y named v under QUERY: exploded gives "v=x&v=y", unexploded gives "v=x,y";
    * under SIMPLE both give "x,y", and an empty iterator gives "".
    */
   public static String joinIterator(String variableName, Iterator<?> iterator, boolean explode, Operator format) {
      if (!iterator.hasNext()) {
         return "";
      } else {
         StringBuilder builder = new StringBuilder();
         String delimiter;
         if (explode) {
            delimiter = format.getSeparator();
         } else {
            if (format.isNamed()) {
               builder.append(UriEncoding.encodeName(variableName));
               builder.append("=");
            }

            delimiter = ",";
         }

         while(true) {
            while(iterator.hasNext()) {
               if (explode && format.isNamed()) {
                  builder.append(UriEncoding.encodeName(variableName));
                  builder.append("=");
               }

               builder.append(Operator.encodeWith(format, iterator.next().toString()));
               if (iterator.hasNext()) {
                  builder.append(delimiter);
               }
            }

            return builder.toString();
         }
      }
   }

   /**
    * Named operators give "name=value" with only the value encoded; the others give the encoded
    * value alone.
    */
   public static String formatPair(String variableName, String value, Operator format) {
      return format.isNamed() ? String.format("%s=%s", variableName, Operator.encodeWith(format, value)) : Operator.encodeWith(format, value);
   }

   public static Map getFormatsByDelimiter() {
      return formatsByDelimiter;
   }

   public static Operator formatForPrefix(String prefix) {
      Operator operator = formatsByDelimiter.get(prefix.charAt(0));
      return operator == null ? Operator.SIMPLE : operator;
   }

   // Loads the operators so that each one registers its prefix character.
   static {
      // The map field is declared above this block, so it already exists when Operator's
      // initializer adds entries through getFormatsByDelimiter.
      Operator.values();
   }

   public enum Operator {
      PLUS('+', "", ",", false, true),
      HASH('#', "#", ",", false, true),
      DOT('.', ".", ".", false, false),
      FORWARD_SLASH('/', "/", "/", false, false),
      SEMI_COLON(';', ";", ";", true, false),
      QUERY('?', "?", "&", true, false),
      AMP('&', "&", "&", true, false),
      /**
       * SIMPLE has no prefix, so it never enters the lookup map and serves as the fallback.
       */
      SIMPLE(null, "", ",", false, false);

      public final Character prefix;
      public final String first;
      public final String separator;
      public final boolean named;
      public final boolean allowReserved;

      Operator(Character prefix, String first, String separator, boolean named, boolean allowReserved) {
         this.prefix = prefix;
         this.first = Checks.notNull(first);
         this.separator = Checks.notNull(separator);
         this.named = named;
         this.allowReserved = allowReserved;
      }

      // Each prefixed constant is added to the shared lookup map once all constants exist.
      static {
         for (Operator op : values()) {
            if (op.prefix != null) {
               UriTemplates.getFormatsByDelimiter().put(op.prefix, op);
            }
         }
      }

      public static String encodeWith(Operator format, String text) {
         return format.encodeValue(text);
      }

      public String getFirst() {
         return first;
      }

      public String getSeparator() {
         return separator;
      }

      public int getPrefixLength() {
         return this.prefix != null ? 1 : 0;
      }

      public boolean isNamed() {
         return named;
      }

      /**
       * Only PLUS and HASH keep reserved characters; every other operator encodes them.
       */
      public final String encodeValue(String value) {
         return allowReserved ? UriEncoding.encodeKeepingReserved(value) : UriEncoding.encode(value);
      }
   }
}
