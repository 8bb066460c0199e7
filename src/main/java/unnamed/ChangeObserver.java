/*
 * Adds nothing to androidx Observer and only gives the type its own name.
 */
package unnamed;

import androidx.lifecycle.Observer;

public interface ChangeObserver<T> extends Observer<T> {
}
