/*
 * Task state that merges the audio files of a segmented speech into one cache file. onResult
 * stores the segment files, creates the output file and starts the engine's synthesizeToFile job;
 * the onFilesReady or onFailure callback then moves on to LoadedStateHolder or back to
 * ReadyStateTask. onStop cancels the running job, and onExit clears the job, output and input
 * fields.
 */
package unnamed;

import java.io.File;
import java.util.List;

public final class MergeTask extends BaseTask {
   public List<? extends File> inputFiles;
   public File outputFile;
   public Cancellable job;
   public final IdleStateEnum mergeMode;

   public MergeTask() {
      this.mergeMode = IdleStateEnum.MERGING;
   }

   public final File resolveOutputFile() {
      // The cache file name is built from the current content.
      String fileName = TtsUtils.buildFileName$default(this.getContent(), null, 1, null);
      return this.getEngine().getHost().newCacheFile(fileName);
   }

   @Override
   public void onResult(Object event) {
      super.onResult(event);
      SegmentedSpeech speech = (SegmentedSpeech)event;
      this.inputFiles = speech.getFiles();
      EngineHost.notifyStatusDefault(this, false, 1, null);
      // outputFile is set before synthesizeToFile so the callbacks can match their tag against it.
      File file = this.outputFile = this.resolveOutputFile();
      this.job = this.getEngine().synthesizeToFile(file, speech.getFiles());
   }

   @Override
   public void onStop() {
      super.onStop();
      // Only a job already started by onResult is cancelled; the task then returns to
      // ReadyStateTask with its earlier result.
      Cancellable job = this.job;
      if (job != null) {
         job.cancel();
      }

      Router.navigateDefault(this, ReadyStateTask.class, this.requireResult(), false, 4, null);
   }

   @Override
   public void onFailure(File tag, List<? extends File> files, Throwable e) {
      super.onFailure(tag, files, e);
      // Identity comparison ignores callbacks whose tag is not this task's current output file.
      if (tag == this.outputFile) {
         SpeechContent content = this.requireContent();
         Router.navigateDefault(this, ReadyStateTask.class, this.requireResult(), false, 4, null);
         // The message carries the number of files passed to the callback, e.g. "Failed to merge 3
         // files".
         Result2.Failure result = new Result2.Failure(content, new Exception("Failed to merge " + files.size() + " files"));
         this.getEngine().postSpeechEvent(result);
      }

   }

   @Override
   public void onFilesReady(File tag, List<? extends File> files) {
      super.onFilesReady(tag, files);
      // On success the merged file, the earlier result and the content travel onward together as
      // an ImportResult.
      if (tag == this.outputFile) {
         Router.navigateDefault(this, LoadedStateHolder.class, new ImportResult(tag, this.requireResult(), this.requireContent()), false, 4, null);
      }

   }

   @Override
   public IdleStateEnum getRequest() {
      return this.mergeMode;
   }

   @Override
   public void onExit() {
      super.onExit();
      this.job = null;
      this.outputFile = null;
      this.inputFiles = null;
   }
}
