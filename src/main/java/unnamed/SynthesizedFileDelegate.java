/*
 * Audio player delegate that turns a request for a synthesized file into playback or an export.
 * onError records the request as pendingFile and resolves it from the repository's cached result
 * or its current Success status, or observes the synthesizer while synthesis or merging runs;
 * failing all of these it shows a failure toast and calls prepare. onStatus handles later status
 * updates for the pending request, and onExit removes the observer, clears the pending state and
 * refreshes the repository. deliverResult chooses sharing when the request has a save target and
 * playback otherwise.
 */
package unnamed;

import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import kotlin.collections.CollectionsKt;

public final class SynthesizedFileDelegate extends AudioPlayerBase {

    public boolean synthesizing;
    public SynthBundle pendingFile;

    public SynthesizedFileDelegate() {
        super(null);
    }

    @Override
    public void play(Selection2 file) {
        super.play(file);
        // A null selection still reaches super but starts no navigation.
        if (file == null) {
            return;
        }
        Router.navigateDefault(this, PlaybackViewModel.class, file, false, 4, null);
    }

    @Override
    public void onError(SynthBundle file) {
        super.onError(file);
        // A repeat call with the same request object does nothing, so one file is not resolved
        // twice.
        if (this.pendingFile == file) {
            return;
        }
        
        this.pendingFile = file;
        WebSessionRepository repository = WebSessionRepository.INSTANCE;
        
        ImportResult cache = repository.getCache();
        // A cache hit needs the joined content ids to equal the request's stamp.
        if (cache != null && Objects2.equals(cache.getContent().joinIds(), file.getStamp())) {
            deliverResult(file, cache.getTarget());
            return;
        }

        Result2 status = repository.getStatusLiveData().getValue();
        if (status instanceof Result2.Success && tryResolveFile((Result2.Success) status)) {
            return;
        }

        IdleStateEnum state = repository.getConnectionState();
        if (state == IdleStateEnum.SYNTHESIZING || state == IdleStateEnum.MERGING) {
            // The flag stops observeSynthesizer being registered twice while work runs; onResult
            // and onExit reset it.
            if (!synthesizing) {
                synthesizing = true;
                getService().observeSynthesizer();
            }
            return;
        }

        // Reached only when nothing cached or successful matches and no synthesis or merge is
        // running.
        ResourceToaster.showResourceToast(LocaleResourceCache.getCurrentResources(), StringIds.SYNTHESIS_FAILED, null, 0, 6, null);
        prepare();
    }

    @Override
    public void onStatus(Result2 status) {
        super.onStatus(status);
        
        // Status updates that arrive with no pending request are ignored.
        SynthBundle file = pendingFile;
        if (file == null) {
            return;
        }
        
        if (status instanceof Result2.Failure) {
            ResourceToaster.showResourceToast(LocaleResourceCache.getCurrentResources(), StringIds.SYNTHESIS_FAILED, null, 0, 6, null);
            prepare();
            return;
        }
        
        if (status instanceof Result2.Success) {
            Result2.Success success = (Result2.Success) status;
            if (tryResolveFile(success)) {
                return;
            }
        }
        
        // Progress shows the request title, the localized processing text and the percent in a
        // notification.
        if (status instanceof Result2.Processing) {
            Result2.Processing processing = (Result2.Processing) status;
            String currentResources = LocaleResourceCache.getCurrentResources().getString(StringIds.PROCESSING);
            AudioNotification.INSTANCE.showProgress(getService(), file.getTitle(), currentResources, processing.getPercent());
        }
    }

    @Override
    public void onResult(Object model) {
        super.onResult(model);
        // Resets the flag before calling onError with the model, which returns at once when the
        // model is the same object as pendingFile.
        synthesizing = false;
        onError((SynthBundle) model);
    }

    @Override
    public void onExit() {
        super.onExit();
        // The observer is removed only if onError registered one.
        if (synthesizing) {
            getService().clearSynthesizerObserver();
        }
        synthesizing = false;
        this.pendingFile = null;
        WebSessionRepository.INSTANCE.refresh();
    }

    public final boolean tryResolveFile(Result2.Success success) {
        SynthBundle request = this.pendingFile;
        if (request == null) {
            return false;
        }
        // A success counts only when its content ids match the pending request's stamp;
        // pendingFile stays set afterwards.
        if (!Objects2.equals(success.getContent().joinIds(), request.getStamp())) {
            return false;
        }
        deliverResult(request, success.getTarget());
        return true;
    }

    public final void deliverResult(SynthBundle file, File output) {
        // With a save URI the output goes to ShareMp3Listener inside an ExportBundle; without one
        // it is wrapped in a one-file list for PlaybackViewModel.
        if (file.getSaveTo() != null) {
            ExportType kind = file.getType();
            String title = file.getTitle();
            Uri uri = file.getSaveTo();
            Router.navigateDefault(this, ShareMp3Listener.class, new ExportBundle(kind, title, output, uri), false, 4, null);
        } else {
            ExportType kind = file.getType();
            String title = file.getTitle();
            File [] files = new File [] { output };
            Class<PlaybackViewModel> clazz = PlaybackViewModel.class;
            ArrayList fileList = CollectionsKt.arrayListOf(files);
            Router.navigateDefault(this, clazz, new Selection2(kind, title, fileList), false, 4, null);
        }
    }
}
