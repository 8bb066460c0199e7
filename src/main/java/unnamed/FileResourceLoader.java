/*
 * Loads NoteData for files through CachingMap, keyed by path and modification time.
 */
package unnamed;

import java.io.File;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class FileResourceLoader extends CachingMap<File, NoteData>
{
	public FileResourceLoader(final CoroutineScope lifecycleScope) {
		super(lifecycleScope);
	}
	
	@Override
	public Object computeKey(final File file) {
		// Mixes the path's hash with the last-modified time's hash, so a file rewritten with a new
		// timestamp gives a different key; a missing file has time 0.
		return 31 * file.getPath().hashCode() + Long.valueOf(file.lastModified()).hashCode();
	}

	@Override
	public AsyncOperation<NoteData> loadFile(final File file)
	{
		return TaskExtKt.asLazyTask(TaskExtKt2.simplify(new NoteFileLoader(), file), getScope(), CoroutineStart.getMainDispatcher());
	}
}
