/*
 * Abstract contract for making dialogs: a subclass supplies a state holder through createConfig
 * and builds a DialogHolder from a builder and its owning FragmentActivity.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

public abstract class DialogFactory2 {

    public DialogFactory2() {
    }

    public EventCallback provider;

    public EventCallback getProvider() {
        return provider;
    }

    public abstract DialogStateHolder createConfig();

    public abstract DialogHolder createDialog(
        final DialogBuilder builder,
        final FragmentActivity owner
    );
}
