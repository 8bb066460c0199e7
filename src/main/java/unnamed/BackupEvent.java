package unnamed;

/**
 * A part of a backup tab told which backup place the screen was opened for, with the error
 * message that came with it (null when none).
 */
public interface BackupEvent {
    void post(BackupEntry mode, String error);
}
