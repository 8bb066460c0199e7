/*
 * Registers the main screen's components and keeps a single pending directory in its companion
 * object, shared by all instances, which offerDir sets and takeDir hands over.
 */
package core.writer.activity.main

import core.mate.ui.bind.ViewBindComp
import core.writer.activity.main.list.MainListComp
import core.writer.activity.main.tip.MainTipComp
import core.writer.base.comp.CompManager

import java.io.File

class MainCompManager : CompManager() {
    init {
        add(MainToolbarComp())
        add(MainListComp())
        add(MainTabComp())
        add(MainFabComp())
        add(MainDrawerComp())
        add(MainMenuComp())
        add(MainTipComp())
        add(ViewBindComp())
    }

    companion object {
        private var pendingDir: File? = null

        @JvmStatic
        fun takeDir() = pendingDir.also {
            pendingDir = null
        }

        @JvmStatic
        fun offerDir(file: File) {
            // A file that is not a directory is ignored, leaving any earlier offer in place.
            if (file.isDirectory)
                pendingDir = file
        }
    }
}
