/*
 * Listener contract whose onChanged method receives a NotificationMessage each time a change is
 * reported.
 */
package unnamed;

import java.util.EventListener;

public interface ChangeListener extends EventListener {

	public void onChanged(NotificationMessage message);
}
