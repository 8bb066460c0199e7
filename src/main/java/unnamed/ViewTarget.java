/*
 * A marker interface with no members, typed by the View subclass it targets.
 */
package unnamed;

import android.view.View;

public interface ViewTarget<T extends View> { }
