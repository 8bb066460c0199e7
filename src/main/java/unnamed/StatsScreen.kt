package unnamed

import java.io.File

/**
 * The statistics of a folder: the statistics page (DirectoryPage) that the book screen shows as
 * its statistics tab for the book's folder.
 */
class StatsScreen private constructor(val root: File) {

    /** Brings up the statistics tab of the book screen's tabs when they show this folder's book. */
    fun show(route: ContentTabsFragment?) {
        if (route != null && route.book().root == root) {
            route.selectTab(route.fragmentClasses.indexOf(ContentTabsFragment.statisticFragmentClass))
        }
    }

    companion object {
        fun forRoot(root: File): StatsScreen = StatsScreen(root)
    }
}
