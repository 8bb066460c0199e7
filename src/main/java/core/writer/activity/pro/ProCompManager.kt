/*
 * Registers the pro screen's header, benefit, buy and restore components, in that order.
 */
package core.writer.activity.pro

import core.writer.base.comp.CompManager

class ProCompManager : CompManager() {
    init {
        add(ProHeaderComp())
        add(ProBenefitComp())
        add(ProBuyComp())
        add(ProRestoreComp())
    }
}
