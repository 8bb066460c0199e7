package unnamed;

import com.google.android.gms.auth.api.identity.AuthorizationRequest;
import com.google.android.gms.auth.api.identity.AuthorizationResult;
import com.google.android.gms.auth.api.identity.ClearTokenRequest;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.Job;

public final class AuthUtils
{
	/**
	 * Construye la solicitud para obtener autorización de acceso
	 * a los scopes de Drive requeridos.
	 */
	public static final AuthorizationRequest buildAuthorizationRequest()
	{
		// Requests the Drive appdata and drive.file scopes; changing this list changes what the
		// user is asked to grant.
		return AuthorizationRequest.builder()
			.setRequestedScopes(
				java.util.Arrays.asList(new Scope[]{
					new Scope("https://www.googleapis.com/auth/drive.appdata"),
					new Scope("https://www.googleapis.com/auth/drive.file")
				})
			)
			.build();
	}

	/**
	 * Construye la solicitud para limpiar un token de acceso.
	 */
	public static final ClearTokenRequest buildClearTokenRequest(String token)
	{
		return ClearTokenRequest.builder()
			.setToken(token)
			.build();
	}

	/**
	 * Extrae el access token del resultado de autorización, o null si no hay resultado
	 * o si todavía requiere resolución.
	 */
	public static final String extractAccessToken(AuthorizationResult result)
	{
		if (result == null)
			return null;

		return result.hasResolution() ? null : result.getAccessToken();
	}

	/**
	 * Espera a que termine el Task y reanuda la continuación con un {@link SuccessResult} con el resultado
	 * o un {@link FailureResult} con la excepción (una IllegalStateException si el Task no la trae).
	 */
	public static final <T> Object awaitTask(Task<T> task, Continuation<? super Outcome4<? extends T>> continuation)
	{
		// The listener below resumes this wrapper, and the value read from it at the end is either
		// the outcome or the suspension marker.
		CancellableContinuationImpl safe = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1);
		CancellableContinuation resume = safe;
		safe.initCancellability();

		task.addOnCompleteListener(new OnCompleteListener<T>()
		{
			@Override
			public final void onComplete(Task<T> completedTask)
			{
				boolean successful = completedTask.isSuccessful();
				CancellableContinuation target = resume;
				// Resumes only while the continuation is still active, so a cancelled coroutine is
				// never resumed with a late task result.
				boolean active = true;
				if (successful) {
					SuccessResult outcome = new SuccessResult<>(completedTask.getResult());
					if (target != null) {
						active = target.isActive();
					} else {
						Job job = target.getContext().get(Job.Key);
						if (job != null) {
							active = job.isActive();
						}
					}
					if (active) {
						target.resumeWith(outcome);
						return;
					}
				} else {
					Exception exception = completedTask.getException();
					FailureResult outcome = new FailureResult(exception == null ? new IllegalStateException() : exception);
					if (target != null) {
						active = target.isActive();
					} else {
						Job job = target.getContext().get(Job.Key);
						if (job != null) {
							active = job.isActive();
						}
					}
					if (active) {
						target.resumeWith(outcome);
					}
				}
			}
		});
		// When the task has already finished, the outcome is returned directly; otherwise the
		// suspension marker goes back to the caller and the result arrives later through
		// resumeWith.
		Object result = safe.getResult();
		if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
			DebugProbesKt.probeCoroutineSuspended(continuation);
		}

		return result;
	}
}
