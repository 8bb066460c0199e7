/*
 * Builds a FunManager from a new MainFunCallback and a new MainMenuFun.
 */
package core.writer.activity.main;

import core.writer.base.fun.FunManager;

public class MainFunManager extends FunManager {

    public MainFunManager() {
        super(new MainFunCallback(), new MainMenuFun());
    }
}
