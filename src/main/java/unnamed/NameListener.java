/*
 * Callback for a changed list of names that also exposes a state object.
 */
package unnamed;

import java.util.List;

public interface NameListener {
   void onNamesChanged(List<String> names);

   StateViewMixin getState();
}
