/*
 * Produces a fetch result for card items whose title equals "jar:file"; the factory returns null
 * for any other item. produce splits the subtitle at the first '!'. It opens a stream on the part
 * before it through the scope's file system and builds a FileLoader2 from that stream and the part
 * after it. The result is marked as disk-sourced, with a MIME type taken from the extension of the
 * part after '!'.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class JarUriFetcher implements AsyncProducer {
    public final CardItem item;
    public final ConfigScope scope;

    public JarUriFetcher(CardItem item, ConfigScope scope) {
        this.item = item;
        this.scope = scope;
    }

    public static final class Factory implements AsyncProducer.Factory<CardItem> {
        private final boolean isJarUri(CardItem item) {
            return Objects2.equals(item.getTitle(), "jar:file");
        }

        @Override
        public AsyncProducer create(CardItem item, ConfigScope scope, ModuleDefinition moduleDefinition) {
            if (!isJarUri(item)) {
                return null;
            }
            return new JarUriFetcher(item, scope);
        }
    }

    @Override
    public Object produce(final Continuation<? super FetchResult> continuation) {
        int separatorIndex;
        String it = this.item.getSubtitle();
        // A missing subtitle becomes an empty string, which then fails the separator check below.
        if (it == null) {
            it = "";
        }
        // Searches from index 0 for the first '!': "a.jar!/x.png" gives 5, so the two paths are
        // "a.jar" and "/x.png".
        separatorIndex = StringUtil.indexOf(it, '!', 0, false, 6, null);
        if (separatorIndex == -1) {
            SneakyExceptions.report("Invalid jar:file URI: ", this.item);
            return null;
        }
        FsPath.Factory factory = FsPath.FACTORY;
        FsPath fsPath = FsPath.Factory.get$default(factory, it.substring(0, separatorIndex), false, 1, null);
        FsPath zipPath = FsPath.Factory.get$default(factory, it.substring(separatorIndex + 1, it.length()), false, 1, null);
        final FileLoader2 fileLoader2 = FileLoader2.create(zipPath, StreamFacade.open(this.scope.getFileSystem(), fsPath), null, null, null, 28, null);
        // The MIME type comes from the extension of the path after '!', and the source is always
        // DISK.
        return new SourceFetchResult(fileLoader2, MimeTypeResolver2.INSTANCE.getMimeTypeFromExtension(UriUtils2.await(zipPath)), DataSource2.DISK);
    }
}
