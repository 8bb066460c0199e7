/*
 * Factory that builds a new DocumentEditor each time get is called, from a FirebaseApp,
 * SessionSettings, EditorContext and StorageSettings taken from four injected providers. The
 * static create builds the factory itself, and the static createInstance builds an editor directly
 * from values already resolved. get resolves each provider in declaration order and hands the
 * results to createInstance.
 */
package unnamed;

public final class DocumentEditorProvider implements InstanceFactory<DocumentEditor> {
    public final InstanceProvider<FirebaseApp> appConfigProvider;
    public final InstanceProvider<SessionSettings> pagerProvider;
    public final InstanceProvider<EditorContext> documentListProvider;
    public final InstanceProvider<StorageSettings> storageProvider;

    public DocumentEditorProvider(InstanceProvider<FirebaseApp> appConfigProvider,
                                  InstanceProvider<SessionSettings> pagerProvider,
                                  InstanceProvider<EditorContext> documentListProvider,
                                  InstanceProvider<StorageSettings> storageProvider) {
        this.appConfigProvider = appConfigProvider;
        this.pagerProvider = pagerProvider;
        this.documentListProvider = documentListProvider;
        this.storageProvider = storageProvider;
    }

    /**
     * Static counterpart of the constructor. It stores the providers without checking them, so a
     * null provider only fails when get runs.
     */
    public static DocumentEditorProvider create(InstanceProvider<FirebaseApp> appConfigProvider,
                                                InstanceProvider<SessionSettings> pagerProvider,
                                                InstanceProvider<EditorContext> documentListProvider,
                                                InstanceProvider<StorageSettings> storageProvider) {
        return new DocumentEditorProvider(appConfigProvider, pagerProvider, documentListProvider, storageProvider);
    }

    /**
     * Builds an editor from ready values with no provider lookups, and get routes through here as
     * well.
     */
    public static DocumentEditor createInstance(FirebaseApp appConfig,
                                                SessionSettings pager,
                                                EditorContext documentList,
                                                StorageSettings storage) {
        return new DocumentEditor(appConfig, pager, documentList, storage);
    }

    /**
     * Every call queries all four providers again and constructs a fresh DocumentEditor, so
     * callers should not expect a shared instance from this factory.
     */
    @Override
    public DocumentEditor get() {
        return createInstance(this.appConfigProvider.get(), this.pagerProvider.get(), this.documentListProvider.get(), this.storageProvider.get());
    }
}
