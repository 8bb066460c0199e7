package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Objects;
import androidx.annotation.NonNull;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// The rest of TtsSpeaker: the merge of the synthesized segment files into one audio file, which
// runs a task whose audio codec (ArchiveWorker's ArchiveWriter, AudioInputReader's AudioDecoder
// and SampleReader) is lost; the merging state MergeTask calls it as startMerge.

final class TtsSpeakerMerge {
    /**
     * The merge runs on the host scheduler and is launched before returning. The returned task can
     * cancel it.
     */
    @NonNull
    public Cancelable synthesizeToFile(final File out, @NonNull List<? extends File> files) {
        File output = Objects.requireNonNull(out, "out is null");
        List<? extends File> entries = Objects.requireNonNull(files, "files is null");
        MergeTask.Params params = new MergeTask.Params(output, entries);
        Task task = TaskRunner.toTask(TaskParams.bind(new MergeTask(), params), host.getScheduler(), null, 2, null);
        task.onSuccess((Function1<File, Unit>) result -> {
            // Success means a regular, non-empty file. Anything else is reported as a failure with
            // a message-less IOException.
            if (result.isFile() && result.length() > 0L) {
                engineProvider.get().onFilesReady(output, entries);
                return Unit.INSTANCE;
            }
            engineProvider.get().onFailure(output, entries, new IOException());
            return Unit.INSTANCE;
        }).onFailure(result -> {
            engineProvider.get().onFailure(output, entries, (Throwable) result);
            return Unit.INSTANCE;
        }).launch();
        return task;
    }

}
