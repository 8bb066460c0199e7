/*
 * Page loader for the app's cache directory that supplies its label resource, one page state
 * object and search parameters. The parameters carry getCacheDir as a method reference rather than
 * a File, so the directory is looked up only when that reference is called.
 */
package unnamed;

import java.io.File;

public final class FileCacheModule extends AbstractPageLoader {
    public final int layoutId;
    public final PageState pages;

    public FileCacheModule() {
        this.layoutId = ResourceIds10.cacheLabel;
        // Created once here, so getPages returns the same state object on each call.
        this.pages = new PageState();
    }

    @Override
    public PageState getPages() {
        return this.pages;
    }

    public static File getCacheDir() {
        return AppContext.getInstance().getCacheDir();
    }

    @Override
    public FileSearch.Params getRequestBuilder() {
        return new FileSearch.Params(FileCacheModule::getCacheDir, null, null, null, 14, null);
    }

    @Override
    public int getLabelRes() {
        return this.layoutId;
    }
}
