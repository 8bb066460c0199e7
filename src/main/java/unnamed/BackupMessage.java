package unnamed;

/** What a run did at a backup place, as StateStore hands it to the place's observers. */
public interface BackupMessage {
}
