package unnamed;

/**
 * Adds no members of its own.
 */
public class BaseFragment extends androidx.fragment.app.class_ {
}
