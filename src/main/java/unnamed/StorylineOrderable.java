package unnamed;

import java.io.File;
import java.util.List;

public interface StorylineOrderable {
    // Applies the default storyline file when bit 0 of flags is set; super calls with defaults are rejected.
    static File getStorylineOrder$default(StorylineOrderable storylineOrderable, File storylineFile, int flags, Object superMarker) {
        if (superMarker == null) {
            // With bit 0 set, the passed file is ignored: flags 1 always uses
            // getDefaultStorylineFile().
            return storylineOrderable.getStorylineOrder((flags & 1) != 0 ? storylineOrderable.getDefaultStorylineFile() : storylineFile);
        }
        UnsupportedOps.fail("Super calls with default arguments not supported in this target, function: getStorylineOrder");
        return null;
    }

    void clearSelection();

    void close();

    void refresh2();

    void reload();

    void save();

    void setItems(List<? extends Object> items);

    File getDefaultStorylineFile();

    void undo();

    /**
     * Callers that omit the file go through getStorylineOrder$default.
     */
    File getStorylineOrder(File storylineFile);
}
