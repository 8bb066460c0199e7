package unnamed

/** The book screen's cover part (CoverPickerFragment): its menu of the cover's actions. */
interface CoverHost {
    /** Shows the cover's menu, or the picker when there is no cover yet; false when no menu showed. */
    fun showCoverMenu(): Boolean
}
