/*
 * Singleton store that backs a to-do widget with a file in the app cache directory. The writer is
 * built lazily on first use, then pointed at getTargetFile, initialised and started. refreshCache
 * later repoints and reinitialises it when the target changes. This relies on getTargetFile
 * returning the same File object while the directory and name stay the same.
 */
package unnamed;

import core.writer.provider.todo.TodoWidgetProvider;

import java.io.File;
import java.util.Locale;

public final class TodoWidgetFileStore extends AbstractStore<UpdateResult> {

	public static File cachedDir;

	public static File cachedFile;
	public static final TodoWidgetFileStore INSTANCE =
			new TodoWidgetFileStore();

	/**
	 * Declared after INSTANCE because static initialisers run in order and this needs INSTANCE to
	 * be non-null.
	 */
	public static final HistoryAdapter callback = new HistoryAdapter(INSTANCE);

	public static final TodoAppWidget dataSource = new TodoAppWidget();

	public static final Class<TodoWidgetProvider> providerClass
			= TodoWidgetProvider.class;

	public static final Lazy lazyWriter =
			LazyFactory.lazy(TodoWidgetFileStore::createInstance);

	public static WidgetWriter createInstance() {
		return INSTANCE.createWriter();
	}

	private WidgetWriter getWriter() {
		return (WidgetWriter) lazyWriter.getValue();
	}

	private WidgetWriter createWriter() {
		ScheduledTask2 writer = new ScheduledTask2();
		writer.setTargetFile(getTargetFile());
		writer.initialize();
		writer.onStart();
		return writer;
	}

	@Override
	public boolean refreshCache() {
		// quick check; avoid synchronization when possible
		if (getWriter().getFile() == getTargetFile()) {
			return false;
		}

		synchronized (this) {
			File current = getWriter().getFile();
			File target = getTargetFile();
			if (current != target) {
				getWriter().setTargetFile(target);
				getWriter().initialize();
				return true;
			}
		}
		return false;
	}

	@Override
	public TodoAppWidget getDataSource() {
		return dataSource;
	}

	@Override
	public Class<TodoWidgetProvider> getProvider() {
		return providerClass;
	}

	/**
	 * Returns the target file in the cache directory, reusing the cached instance
	 * while the directory and the file name are unchanged.
	 */
	public final File getTargetFile() {
		File cachedDir = TodoWidgetFileStore.cachedDir;
		File cachedFile = TodoWidgetFileStore.cachedFile;
		String name = StringProvider.getInstance().getString(StringIds.fileName);
		String ext = MmkvConfigStore.getThrowValue().getFormat().getName();
		Locale locale = Locale.ROOT;
		ext = ext.toLowerCase(locale);

		if (!StringDecoder.startsWith(ext, ".",
				false, 2, null)) {
			ext = '.' + ext;
		}

		if (!StringDecoder.endsWith(name, ext,
				false, 2, null)) {
			name += ext;
		}

		File parentFile = AppContext.getInstance().getCacheDir();

		// The directory is compared by reference and the name by value; a new File replaces the
		// cache only when either differs.
		if (!(cachedDir == parentFile &&
				cachedFile != null &&
				KotlinStubsKt.objectsEqual(cachedFile.getName(), name))) {
			cachedFile = new File(parentFile, name);
			TodoWidgetFileStore.cachedDir = parentFile;
			TodoWidgetFileStore.cachedFile = cachedFile;
		}

		return cachedFile;
	}

	@Override
	public HistoryAdapter getCallback() {
		return callback;
	}

	public final int getItemCount() {
		// Calling this creates the writer if it doesn't exist yet.
		return getWriter().getItems().size();
	}
}
