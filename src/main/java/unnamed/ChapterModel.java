package unnamed;

/**
 * One chapter's model: BookSettings.getChapterModel makes one per chapter id and keeps it weakly, so
 * every part that shows the chapter shares it; releaseChapterModel closes it when the chapter goes,
 * after which holders see it as released and ask BookSettings for a new one.
 */
public final class ChapterModel implements Releasable<ChapterModel> {
    public final BookSettings settings;
    public final int id;
    private volatile boolean released;

    public ChapterModel(BookSettings settings, int id) {
        this.settings = settings;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public boolean isReleased() {
        return released;
    }

    @Override
    public void close() {
        released = true;
    }
}
