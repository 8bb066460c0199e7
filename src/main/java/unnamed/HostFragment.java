/*
 * Fragment base that owns an ActionContext chain for event dispatch. onCreate records whether
 * saved state exists, then initChain uses a chain already set or one from createChain, falling
 * back to the shared no-op dispatcher. It then attaches the fragment to the chain and starts it.
 * hostChain and parentChain return the chain of the enclosing activity or parent fragment when it
 * implements Host, else the no-op dispatcher.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public abstract class HostFragment extends BindingFragment2 implements Host {
    public boolean recreated;
    public ActionContext chain;

    @Override
    public ActionContext events() {
        // Installs the no-op dispatcher on first need, so events never returns null.
        ActionContext chain = getChain();
        if (chain == null) {
            ActionContext noOp = NoOpDispatcher.INSTANCE;
            setChain(noOp);
            return noOp;
        }
        return chain;
    }

    @Override
    public boolean isRecreated() {
        return recreated;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // A non-null bundle means state was saved earlier, so the fragment is being recreated.
        recreated = bundle != null;
        super.onCreate(bundle);
        initChain(bundle);
    }

    public final ActionContext hostChain() {
        FragmentActivity activity = getActivity();
        ActionContext parent;
        if (activity instanceof Host) {
            parent = ((Host) activity).events();
        } else {
            parent = NoOpDispatcher.INSTANCE;
        }
        return parent;
    }

    public void initChain(Bundle bundle) {
        // A chain set before onCreate is kept; createChain is consulted only when none exists.
        if (getChain() == null) {
            ActionContext chain1 = createChain(bundle);
            if (chain1 != null) {
                setChain(chain1);
            }
        }
        // Going through events yields a chain even when createChain returned null.
        ActionContext chain = events();
        chain.attach(this);
        chain.startAll();
    }

    public ActionContext getChain() {
        return chain;
    }

    public ActionContext createChain(Bundle bundle) {
        return null;
    }

    public final ActionContext parentChain() {
        Fragment parent = getParentFragment();
        ActionContext parent1;
        if (parent instanceof Host) {
            parent1 = ((Host) parent).events();
        } else {
            parent1 = NoOpDispatcher.INSTANCE;
        }
        return parent1;
    }

    public void setChain(ActionContext requestChain) {
        this.chain = requestChain;
    }
}
