package unnamed

class BackupFilterComparator : Comparator<StorageItem> {
    /**
     * Arguments are swapped, so larger parseTimestamp(name) values sort first.
     */
    override fun compare(o1: StorageItem, o2: StorageItem): Int {
        return compareValues(
            WriterBackupHelper.parseTimestamp(o2.name),
            WriterBackupHelper.parseTimestamp(o1.name)
        )
    }
}
