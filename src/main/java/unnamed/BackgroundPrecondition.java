/*
 * Decides whether a background step must wait because an activity is currently resumed, reports
 * that status under the PREPARE phase, and picks what runs next. emitValue computes the status,
 * recordResult reports it and returns it unchanged, handleError reports and returns the error
 * status, and onNext maps the status to the next emitter.
 */
package unnamed;

public final class BackgroundPrecondition implements ValueEmitter<PreconditionStatus> {
   @Override
   public ValueEmitter<?> onNext(PreconditionStatus status) {
      // Only the need-background status yields no next emitter; success and error statuses both
      // continue to ZipBackupFileStep.
      if (status == PreconditionStatus.PRECONDITION_NEED_BACKGROUND) {
         return null;
      }
      return new ZipBackupFileStep();
   }

   @Override
   public PreconditionStatus recordResult(StepContext reporter, PreconditionStatus result) {
      reporter.getReporter().report(StepPhase.PREPARE, result);
      return result;
   }

   @Override
   public Object emitValue(StepContext context, SuspendCallback<? super PreconditionStatus> continuation) {
      boolean isBackground = context.getParams().getConfig().isBackground();
      // Background mode alone still passes; only when a resumed activity also exists does the
      // check ask to wait.
      return isBackground && ActivityTracker.INSTANCE.hasResumedActivity()
            ? PreconditionStatus.PRECONDITION_NEED_BACKGROUND
            : PreconditionStatus.PRECONDITION_SUCCESS;
   }

   @Override
   public Object handleError(StepContext context, Throwable error, SuspendCallback<? super PreconditionStatus> continuation) {
      context.getReporter().report(StepPhase.PREPARE, PreconditionStatus.PRECONDITION_ERR);
      return PreconditionStatus.PRECONDITION_ERR;
   }
}
