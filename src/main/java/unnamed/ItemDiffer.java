/*
 * Default diff callbacks for Folder items: two items are the same when their directories match,
 * and their contents are equal when the display name and chapter count match.
 */
package unnamed;

public interface ItemDiffer extends DiffItemCallback<Folder> {
    /**
     * Only the name and the number of chapters are compared, so changes inside chapters that keep
     * the count the same report as equal. A null folder throws NullPointerException.
     */
    default boolean areContentsEqual(Folder folder, Folder folder2) {
        folder.getClass();
        folder2.getClass();
        if (!Objects2.areEqual(folder.getDisplayName(), folder2.getDisplayName())) {
            return false;
        }
        return folder.getChapters().size() == folder2.getChapters().size();
    }

    default boolean areItemsTheSame(Folder folder, Folder folder2) {
        folder.getClass();
        folder2.getClass();
        if (!Objects2.areEqual(folder.getDir(), folder2.getDir())) {
            return false;
        }
        return true;
    }
}
