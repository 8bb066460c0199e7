package unnamed;

import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import kotlin.collections.CollectionsKt;

public final class SynthesizedFileDelegate extends AudioPlayerBase {

    public boolean synthesizing;
    public FileRequest pendingFile;

    public SynthesizedFileDelegate() {
        super(null);
    }

    @Override
    public void play(FileSelection file) {
        super.play(file);
        if (file == null) {
            return;
        }
        Router.navigateWithDefaults(this, PlaybackViewModel.class, file, false, 4, null);
    }

    @Override
    public void onError(FileRequest file) {
        super.onError(file);
        if (this.pendingFile == file) {
            return;
        }
        
        this.pendingFile = file;
        WebSessionRepository repository = WebSessionRepository.INSTANCE;
        
        CachedEntry cache = repository.getCache();
        if (cache != null && Objects2.equals(cache.getContent().getPath(), file.getPath())) {
            deliverResult(file, cache.getFile());
            return;
        }

        LoadResult status = (LoadResult) repository.getStatusLiveData().getValue();
        if (status instanceof LoadResult.Success && tryResolveFile((LoadResult.Success) status)) {
            return;
        }

        SyncState state = repository.getConnectionState();
        if (state == SyncState.SYNTHESIZING || state == SyncState.MERGING) {
            if (!synthesizing) {
                synthesizing = true;
                getService().observeSynthesizer();
            }
            return;
        }

        ResourceToaster.showResourceToast(LocaleResourceCache.getCurrentResources(), StringIds.SYNTHESIS_FAILED, null, 0, 6, null);
        prepare();
    }

    @Override
    public void onStatus(LoadResult status) {
        super.onStatus(status);
        
        FileRequest file = pendingFile;
        if (file == null) {
            return;
        }
        
        if (status instanceof LoadResult.Failure) {
            ResourceToaster.showResourceToast(LocaleResourceCache.getCurrentResources(), StringIds.SYNTHESIS_FAILED, null, 0, 6, null);
            prepare();
            return;
        }
        
        if (status instanceof LoadResult.Success) {
            LoadResult.Success success = (LoadResult.Success) status;
            if (tryResolveFile(success)) {
                return;
            }
        }
        
        if (status instanceof LoadResult.Processing) {
            LoadResult.Processing processing = (LoadResult.Processing) status;
            String currentResources = LocaleResourceCache.getCurrentResources().getString(StringIds.PROCESSING);
            Notifications notifications = Notifications.INSTANCE;
            notifications.reportProgress(getService(), file.getTitle(), currentResources, processing.getPercent());
        }
    }

    @Override
    public void onResult(Object model) {
        super.onResult(model);
        synthesizing = false;
        onError((FileRequest) model);
    }

    @Override
    public void onExit() {
        super.onExit();
        if (synthesizing) {
            getService().clearSynthesizerObserver();
        }
        synthesizing = false;
        this.pendingFile = null;
        WebSessionRepository.INSTANCE.refresh();
    }

    public final boolean tryResolveFile(LoadResult.Success success) {
        FileRequest request = this.pendingFile;
        if (request == null) {
            return false;
        }
        if (!Objects2.equals(success.getContent().getPath(), request.getPath())) {
            return false;
        }
        deliverResult(request, success.getFile());
        return true;
    }

    public final void deliverResult(FileRequest file, File output) {
        if (file.getUri() != null) {
            ContentKind kind = file.getKind();
            String title = file.getTitle();
            Uri uri = file.getUri();
            Router.navigateWithDefaults(this, ShareMp3Listener.class, new ShareRequest(kind, title, output, uri), false, 4, null);
        } else {
            ContentKind kind = file.getKind();
            String title = file.getTitle();
            File [] files = new File [] { output };
            Class<PlaybackViewModel> clazz = PlaybackViewModel.class;
            ArrayList arrayList = CollectionsKt.arrayListOf(files);
            Router.navigateWithDefaults(this, clazz, new FileSelection(kind, title, arrayList), false, 4, null);
        }
    }
}
