/*
 * Contract for a task that takes a Message2 callback and can be stopped, where stopping may throw
 * IOException.
 */
package unnamed;

import java.io.IOException;

public interface ManagedTask {
   void setCallback(Message2 callback);

   void stop() throws IOException;
}
