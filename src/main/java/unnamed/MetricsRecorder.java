/*
 * Contract for recording timed stage events per sheet, with access to the underlying recorder and
 * a flush step.
 */
package unnamed;

public interface MetricsRecorder {
   Recorder getRecorder();

   void flush();

   void record(long time, TraceEvents.Stage stage, String sheetName);
}
