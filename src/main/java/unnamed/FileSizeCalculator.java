/*
 * Sums, as a coroutine-style use case, the sizes of temp-directory entries whose names lack the
 * cache prefix. Each entry is measured first, then all entries go to a FileProcessor from
 * openAppendArchive. Only the sizes whose matching deleteAll result is true are added.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.Boxing;

public final class FileSizeCalculator implements UseCase<Unit, Long> {

	@Override
	public Object exec(final Unit argValue,
						   final Continuation<? super Long> completion) {

		final String tmpPrefix = CacheDirs.INSTANCE.getPrefix();

		final File[] tests = CacheDirs.INSTANCE.getTmpDir().listFiles();
		List<File> rawEntries = null;

		if (tests != null) {
			rawEntries = new ArrayList<>();

			for (File f : tests) {
				final String filename = f.getName();
				// The prefix test is case-sensitive. A null listing or no matching entries makes
				// the method return 0.
				if (!JvmStringsKt.startsWith$default(filename, tmpPrefix, false, 2, null)) {
					rawEntries.add(f);
				}
			}
		}
		if (rawEntries != null && !rawEntries.isEmpty()) {
			final LinkedList<File> processed = new LinkedList<>();
			final List<Long> sizes = new ArrayList<>(rawEntries.size());

			for (File file : rawEntries) {
				// The same processed list is passed for every entry.
				sizes.add(Boxing.boxLong(FileUtils.computeTotalSize(file, processed)));
			}

			long totalSize = 0;
			final FileWriterFactory factory = FileWriterFactory.instance;
			final File[] allFileArray = rawEntries.toArray(new File[0]);
			final FileProcessor archive = factory.openAppendArchive(Arrays.copyOf(allFileArray, allFileArray.length));

			// Only entries whose result is true add their size
			final boolean results[] = archive.deleteAll();
			int index = 0;
			for (boolean result: results) {
				// Results and sizes are matched by index, and getOrNull yields 0 for a result with
				// no size. For example, three results and two sizes leave the third at 0.
				final Long size = CollectionsKt.getOrNull(sizes, index);
				final long entrySize = size != null ? size : 0L;
				if (result) {
					totalSize += entrySize;
				}
				index++;
			}
			return Boxing.boxLong(totalSize);
		}

		return Boxing.boxLong(0);
	}

}
