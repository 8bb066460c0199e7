package unnamed

class BackupFilterComparator : Comparator<StorageItem> {
    /**
     * Arguments are swapped, so larger parse(name) values sort first.
     */
    override fun compare(o1: StorageItem, o2: StorageItem): Int {
        return compareValues(
            WriterBackupHelper.parse(o2.name),
            WriterBackupHelper.parse(o1.name)
        )
    }
}
