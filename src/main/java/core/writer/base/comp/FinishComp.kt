package core.writer.base.comp

import android.os.Parcelable

class FinishComp : BaseComp() {
    /**
     * super runs first, so state is restored before finishing. A null findActivity() finishes
     * nothing.
     */
    override fun restoreState(parcelable: Parcelable?) {
        super.restoreState(parcelable)
        // finishes the host activity once its state has been restored
        findActivity()?.finish()
    }
}
