/*
 * Gives book-screen components typed access to their host BookActivity and its BookStore;
 * requireBaseActivity fails if the host is another activity type.
 */
package core.writer.activity.book

import bc.BookStore
import core.writer.base.comp.BaseComp

abstract class AbsBookComp : BaseComp() {

    open fun getBookActivity(): BookActivity? =
        getBaseActivity() as? BookActivity

    fun getBookStore(): BookStore =
        requireBaseActivity().bookStore()

    override fun requireBaseActivity(): BookActivity {
        return super.requireBaseActivity() as BookActivity
    }
}
