/*
 * Source of string suggestions for a query that also accepts listeners.
 */
package unnamed;

import java.util.List;

public interface SuggestionProvider {
   void addListener(StringPair4 listener);

   List<String> getSuggestions(String query);
}
