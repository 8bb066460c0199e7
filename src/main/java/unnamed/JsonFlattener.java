/*
 * Flattens a JSONObject into one level. flattenJson keeps only included, non-excluded top-level
 * keys, and flattenInto recurses into nested objects, joining each path with the separator unless
 * a key is marked to take no prefix. The recursion builds a new JsonFlattener for each nested
 * object, and all of them write into the same target.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonFlattener {
   public final JSONObject json;

   /**
    * Exclusion wins over inclusion, and an empty include list keeps nothing.
    */
   public final boolean shouldInclude(String key, List<String> includeKeys, List<String> excludeKeys) {
      if (excludeKeys.contains(key)) {
         return false;
      } else if (includeKeys.size() <= 0) {
         return false;
      } else {
         return includeKeys.contains(key);
      }
   }

   public JSONObject flatten(String prefixSeparator, FlattenOptions options) {
      JSONObject result;
      // Null options give an empty object rather than a copy of the input.
      if (options == null) {
         result = new JSONObject();
      } else {
         result = this.flattenJson(prefixSeparator, options.getIncludeKeys(), options.getNoPrefixKeys(), options.getExcludeKeys());
      }

      return result;
   }

   /**
    * Nested keys are filtered by excludeKeys and noPrefixKeys but not by the include list. For
    * example, separator ".", prefix "a" and key "b" with value 1 put "a.b" = 1.
    */
   public void flattenInto(String prefixSeparator, String prefix, JSONObject target, List<String> noPrefixKeys, List<String> excludeKeys) throws JSONException {
      JSONObject current = this.json;
      Iterator<String> keys = current.keys();

      while(keys.hasNext()) {
         String key = keys.next();
         if (!excludeKeys.contains(key)) {
            Object value = current.get(key);
            String flatPrefix;
            // A no-prefix key passes its parent's prefix down unchanged, so a scalar under it is
            // written at the parent's own path.
            if (noPrefixKeys.contains(key)) {
               flatPrefix = prefix;
            } else {
               flatPrefix = String.format("%s%s%s", prefix, prefixSeparator, key);
            }

            if (value instanceof JSONObject) {
               JsonFlattener nested = new JsonFlattener((JSONObject)value);
               nested.flattenInto(prefixSeparator, flatPrefix, target, noPrefixKeys, excludeKeys);
            } else {
               target.put(flatPrefix, value);
            }
         }
      }

   }

   public JSONObject flattenJson(String prefixSeparator, List<String> includeKeys, List<String> noPrefixKeys, List<String> excludeKeys) {
      JSONObject flat = new JSONObject();

      try {
         JSONObject current = this.json;
         Iterator<String> keys = current.keys();

         while(keys.hasNext()) {
            String key = keys.next();
            // Top-level values that are not objects keep their key unchanged.
            if (this.shouldInclude(key, includeKeys, excludeKeys)) {
               Object value = current.opt(key);
               if (value instanceof JSONObject) {
                  JsonFlattener nested = new JsonFlattener((JSONObject)value);
                  nested.flattenInto(prefixSeparator, key, flat, noPrefixKeys, excludeKeys);
               } else {
                  flat.put(key, value);
               }
            }
         }
      } catch (JSONException e) {
         // On a JSON error, the partly filled result is still returned.
         ErrorLogger.warn("Could not flatten JSON: %s", e.getMessage());
      }

      return flat;
   }

   public JsonFlattener(JSONObject json) {
      this.json = json;
   }
}
