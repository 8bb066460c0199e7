/*
 * Appends the map's entries, encoded as UTF-8 query parameters, to the URL string held in the
 * buffer, then hands the result back through buffer.remove and returns the same buffer.
 */
package unnamed;

import java.util.Map;

public class QueryParamAppender implements UrlTransformer{
   @Override
   public Storage transform(Storage buffer, Map<String, Object> map) {
      String ref = buffer.getString();
      if(null != ref) {
         // An existing '?' means a query is already present, so '&' joins the new parameters;
         // otherwise '?' starts the query.
         boolean performEscape = ref.contains("?");
         StringBuffer result = new StringBuffer(ref);
         StringBuffer source = new StringBuffer(OAuthMessageFactory.encodeParams(map.entrySet(), "UTF-8"));
         if(!OAuthMessageFactory.isEmpty(source.toString())) {
            if(performEscape) {
               result.append("&");
               result.append(source);
            } else {
               result.append("?");
               result.append(source);
            }
         }
         buffer.remove(result.toString());
      }
      return buffer;
   }
}
