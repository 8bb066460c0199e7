package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public abstract class HostFragment extends BindingFragment2 implements Host {
    public boolean recreated;
    public RequestChain chain;

    @Override
    public RequestChain events() {
        // Never returns null. With no chain set, the shared no-op dispatcher is stored and
        // returned, so later calls reuse it.
        RequestChain chain = getChain();
        if (chain == null) {
            RequestChain noOp = NoOpDispatcher.INSTANCE;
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
        // Set before super.onCreate and initChain, so a non-null saved bundle already reads as
        // recreated when the chain is built.
        recreated = bundle != null;
        super.onCreate(bundle);
        initChain(bundle);
    }

    public final RequestChain hostChain() {
        FragmentActivity activity = getActivity();
        RequestChain parent;
        if (activity instanceof Host) {
            parent = ((Host) activity).events();
        } else {
            parent = NoOpDispatcher.INSTANCE;
        }
        return parent;
    }

    public void initChain(Bundle bundle) {
        // An existing chain is kept. If createChain gives null, events() installs the no-op
        // dispatcher before attach and startAll.
        if (getChain() == null) {
            RequestChain chain1 = createChain(bundle);
            if (chain1 != null) {
                setChain(chain1);
            }
        }
        RequestChain chain = events();
        chain.attach(this);
        chain.startAll();
    }

    public RequestChain getChain() {
        return chain;
    }

    /**
     * Returning null here means the no-op dispatcher is used.
     */
    public RequestChain createChain(Bundle bundle) {
        return null;
    }

    public final RequestChain parentChain() {
        Fragment parent = getParentFragment();
        RequestChain parent1;
        if (parent instanceof Host) {
            parent1 = ((Host) parent).events();
        } else {
            parent1 = NoOpDispatcher.INSTANCE;
        }
        return parent1;
    }

    public void setChain(RequestChain requestChain) {
        this.chain = requestChain;
    }
}
