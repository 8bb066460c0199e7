package core.writer.activity.font;

import core.base.arch.activity.BaseActivity;

import unnamed.ComponentRegistrar2;
import unnamed.RequestChain;

public final class FontActivity extends BaseActivity {
    /**
     * Starts with a ComponentRegistrar2 and can be swapped through setEventManager.
     */
    public RequestChain provider = new ComponentRegistrar2();

    @Override
    public RequestChain getEventManager() {
        return this.provider;
    }

    @Override
    public void setEventManager(RequestChain requestChain) {
        this.provider = requestChain;
    }
}
