package unnamed;

/**
 * One note's model: BookSettings.getNoteModel makes one per note id and keeps it weakly, so
 * every part that shows the note shares it; releaseNoteModel closes it when the note goes,
 * after which holders see it as released and ask BookSettings for a new one.
 */
public final class NoteModel implements Releasable<NoteModel> {
    public final BookSettings settings;
    public final int id;
    private volatile boolean released;

    public NoteModel(BookSettings settings, int id) {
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
