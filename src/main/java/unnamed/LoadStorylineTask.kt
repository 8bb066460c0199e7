/*
 * Builds a Storyline from a directory of plots and can reorder them by an order file. Plots are
 * loaded first. If the order file is missing or empty, they are returned in the order they were
 * loaded. Otherwise each plot whose heading appears in the index read from that file gets that
 * index, and the list is sorted by it.
 */
package unnamed

import java.io.File
import java.util.LinkedList

internal class LoadStorylineTask : Converter4<LoadStorylineTask.Params, Storyline> {
    override suspend fun exec(params: Params): Storyline {
        val loaded = LoadPlotsTask().exec(params.storylineDir)
        val plots = loaded.plots
        var sortedPlots = plots
        
        if (!params.storylineOrder.isFile || params.storylineOrder.length() <= 0) {
            return Storyline(
                title = params.storylineDir.nameOf(),
                plotsDir = params.storylineDir,
                orderFile = params.storylineOrder,
                plots = sortedPlots,
                dirs = loaded.dirs
            )
        }
        
        val indices = LineIndexLoader().loadFile(params.storylineOrder)
        
        // An order file that yields no entries leaves the plots unsorted and their indices
        // untouched.
        if (indices.isNotEmpty()) {
            plots.forEach { plot ->
                indices[plot.heading]?.let { index -> plot.storylineIdx = 
                    index }
            }
            
            // An ArrayList or LinkedList is kept as it is, so sorting reorders the loaded plots
            // list itself. Any other list type is copied first.
            sortedPlots = when (sortedPlots) {
                is ArrayList<*>, is LinkedList<*> -> sortedPlots
                else -> sortedPlots.toMutableList()
            }

            if (sortedPlots.size > 1) {
                ListSorter.sort(sortedPlots) { a: Plot, b: Plot -> compareValues(a.storylineIdx, b.storylineIdx) 
                }
            }
        }
        
        return Storyline(
            title = params.storylineDir.nameOf(),
            plotsDir = params.storylineDir,
            orderFile = params.storylineOrder,
            plots = sortedPlots,
            dirs = loaded.dirs
        )
    }

    data class Params(
        val storylineDir: File,
        val storylineOrder: File
    )
}
