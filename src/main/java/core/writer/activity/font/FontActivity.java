/*
 * Activity that keeps an ActionContext, starting as a new ComponentRegistrar2, which the
 * BaseActivity getter returns and the setter can replace.
 */
package core.writer.activity.font;

import core.base.arch.activity.BaseActivity;

import unnamed.ComponentRegistrar2;
import unnamed.ActionContext;

public final class FontActivity extends BaseActivity {
    public ActionContext provider = new ComponentRegistrar2();

    @Override
    public ActionContext getEventManager() {
        return this.provider;
    }

    @Override
    public void setEventManager(ActionContext requestChain) {
        this.provider = requestChain;
    }
}
