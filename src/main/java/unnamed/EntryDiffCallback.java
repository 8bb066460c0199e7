/*
 * Tells a list differ that two folders are the same item when their directories match. It treats
 * them as unchanged when the display name and chapter count match, so edits that keep the chapter
 * count go unnoticed.
 */
package unnamed;

public interface EntryDiffCallback extends DiffCallback<Folder> {

    default boolean areItemsTheSame(final Folder oldItem, final Folder newItem) {
        if (!KotlinStubsKt.objectsEqual(oldItem.getDir(), newItem.getDir())) {
            return false;
        }
        return true;
    }

    default boolean areContentsTheSame(final Folder oldItem, final Folder newItem) {
        if (!KotlinStubsKt.objectsEqual(oldItem.getDisplayName(), newItem.getDisplayName())) {
            return false;
        }
        return oldItem.getChapters().size() == newItem.getChapters().size();
    }
}
