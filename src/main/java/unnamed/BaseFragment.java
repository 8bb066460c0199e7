/*
 * Subclass of FragmentManager that adds no fields or methods.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

public class BaseFragment extends FragmentManager {
}
