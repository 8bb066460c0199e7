/*
 * Builds file readers, writers and archive processors, attaching FileOperationLogger to most of
 * them. The archive openers share one settings object, which getWriter obtains through lazyWriter
 * and createDefaultWriter builds. That builder reads writerHook when it runs, so setWriterHook
 * affects the resolver only if called before the settings are first built. Each settings object
 * gets a cache copier and APPEND mode.
 */
package unnamed;

import java.io.File;

public final class FileWriterFactory {

    public static interface DefaultsProvider {

        /**
         * Returning null leaves the settings without a resolver.
         */
        default UniqueFileResolver defaultOptions() {
            return null;
        }
    }

    public static final FileWriterFactory instance = new FileWriterFactory();

    /**
     * Read only inside createDefaultWriter; null gives the settings a null resolver.
     */
    public static DefaultsProvider writerHook;

    public static final kotlin.Lazy<FileSettings> lazyWriter = LazyFactory.createLazy(FileWriterFactory::createDefaultWriter);

    public static FileSettings createDefaultWriter() {
        FileSettings writer = new FileSettings();
        writer.setCopier(new CacheFileCopier());
        writer.setMode(DeleteMode.APPEND);
        DefaultsProvider hook = writerHook;
        writer.setResolver(hook != null ? hook.defaultOptions() : null);
        return writer;
    }

    /**
     * No logger is attached here, unlike the buffered source and text writer.
     */
    public final DirectoryHandle newFileSink(File file) {
        file.getClass();
        return new DirectoryHandle(file);
    }

    public final BufferedFileSource newBufferedSource(File file) {
        file.getClass();
        return new BufferedFileSource(file).withLogger(FileOperationLogger.INSTANCE);
    }

    public final TextFileWriter newTextWriter(File file) {
        file.getClass();
        return new TextFileWriter(file).withLogger(FileOperationLogger.INSTANCE);
    }

    public final LogWriter newLogWriter(File file) {
        file.getClass();
        // Each log text goes into the file through its text writer, which reports to the logger.
        TextFileWriter writer = newTextWriter(file);
        return new LogWriter() {
            @Override
            public void write(String log) {
                writer.write(log);
            }
        };
    }

    public final void setWriterHook(DefaultsProvider hook) {
        writerHook = hook;
    }

    public final FileProcessor openAppendArchive(File... roots) {
        roots.getClass();
        FileProcessor processor = new FileProcessor(getWriter(), roots);
        processor.setListener(FileOperationLogger.INSTANCE);
        // Every opener shares the one lazy settings object and differs only in which strategy it
        // picks from it: the delete strategy, or the copy handler for a move or a copy.
        processor.setDeleteStrategy(processor.getSettings().getDeleteStrategy());
        return processor;
    }

    public final SplitArchiveProcessor openSplitArchive(File... roots) {
        roots.getClass();
        SplitArchiveProcessor processor = new SplitArchiveProcessor(getWriter(), roots);
        processor.setListener(FileOperationLogger.INSTANCE);
        processor.setOnHandle(processor.getSettings().getCopier());
        return processor;
    }

    /**
     * Every caller gets the settings held by lazyWriter, so a change made through one processor's
     * settings is seen by the others.
     */
    public final FileSettings getWriter() {
        return lazyWriter.getValue();
    }

    public final FileTextReader newDocumentWriter(File file) {
        file.getClass();
        // Returns a FileTextReader with no logger attached, despite the method name.
        return new FileTextReader(file);
    }

    public final FileCopyOperation openZipArchive(File... roots) {
        roots.getClass();
        FileCopyOperation operation = new FileCopyOperation(getWriter(), roots);
        operation.setListener(FileOperationLogger.INSTANCE);
        operation.setOnHandle(operation.getSettings().getCopier());
        return operation;
    }
}
