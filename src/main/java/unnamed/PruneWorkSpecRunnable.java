package unnamed;

/**
 * A database callback that deletes {@code workspec} rows in states 2, 3 or 5 whose retention has
 * expired, unless a work spec depending on them is in another state.
 */
public final class PruneWorkSpecRunnable extends Database.Callback {
    public final WallClock clock;

    public PruneWorkSpecRunnable(WallClock clock) {
        super();
        this.clock = clock;
    }

    /**
     * Builds the delete query, with the retention cutoff written into it.
     */
    public final String buildQuery() {
        long retentionCutoff = retentionCutoff();

        // The cutoff is concatenated as a number literal, so the query text differs on each call.
        // A spec is kept while any spec depending on it is outside states 2, 3 and 5.
        return "DELETE FROM workspec"
                + " WHERE"
                + " state IN (2, 3, 5)"
                + " AND (last_enqueue_time + minimum_retention_duration)"
                + " < " + retentionCutoff
                + " AND (SELECT COUNT(*)=0 FROM dependency WHERE"
                + "     prerequisite_id=id AND"
                + "     work_spec_id NOT IN"
                + "         (SELECT id FROM workspec WHERE state IN (2, 3, 5))"
                + ")";
    }

    @Override
    public void run(SqlDatabase db) {
        super.run(db);
        // If execSQL throws, setTransactionSuccessful is skipped and endTransaction in the finally
        // block closes the transaction without committing the delete.
        db.beginTransaction();
        try {
            db.execSQL(buildQuery());
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Returns the time before which work specs can be pruned. */
    public final long retentionCutoff() {
        // Specs whose last_enqueue_time plus minimum_retention_duration falls before this value
        // are eligible for deletion.
        long currentTimeMillis = clock.currentTimeMillis();
        return currentTimeMillis - WorkPruning.RETENTION_MILLIS;
    }
}
