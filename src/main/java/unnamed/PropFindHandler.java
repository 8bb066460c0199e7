/*
 * Collects PROPFIND bindings for a resource. collectHandlers finds the MethodOptions-annotated
 * methods for the target's class, drops those hidden by an override, and binds the rest into one
 * set. Checked milton exceptions from binding pass through unchanged, and any other exception goes
 * to ExceptionUtils.rethrow.
 */
package unnamed;

import io.milton.http.exceptions.BadRequestException;
import io.milton.http.exceptions.NotAuthorizedException;
import io.milton.http.exceptions.NotFoundException;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Handler for HTTP PROPFIND requests. Determines which method handlers are associated with each request.
 *
 */
public class PropFindHandler extends BaseBinder {
	/**
	 * Initializes a PropFindHandler with a given ContextHolder2.
	 * @param contextHolder The ContextHolder2 to use for binding handlers.
	 */
	public PropFindHandler(final ContextHolder2 contextHolder) {
		super(contextHolder, MethodOptions.class, new io.milton.http.final_.new_[]{io.milton.http.final_.new_.PROPFIND});
	}

	/**
	 * Top-level lookups are always allowed; a child lookup needs allowChildLookups to be true on
	 * the method's annotation.
	 */
	public final boolean isChildLookupAllowed(final boolean isChild,
			final AnnotatedMethod annotatedMethod) {
		return (!isChild || ((MethodOptions) annotatedMethod.annotation).allowChildLookups());
	}

	public Set<Request> collectHandlers(BaseItems baseItems, boolean isChild) {
		try {
			final HashSet<Request> bindings = new HashSet<Request>();
			final List<AnnotatedMethod> annotatedMethods = this.findMethods(baseItems.target.getClass());
			final Set<Class> classesToIgnore = new HashSet<Class>();
			for (final AnnotatedMethod annotatedMethod : annotatedMethods) {
				// The first pass records the target type of every method marked override.
				if (((MethodOptions) annotatedMethod.annotation).override()) {
					classesToIgnore.add(annotatedMethod.targetType);
				}
			}
			if (classesToIgnore.size() > 0) {
				final Iterator<AnnotatedMethod> it = annotatedMethods.iterator();
				while (it.hasNext()) {
					Class targetType = it.next().targetType;
					for (Class toIgnore : classesToIgnore) {
						// A method is removed when its target type is a strict supertype of an
						// overriding type. Example: an override on a method for B, where B extends
						// A, removes A's methods but keeps B's own.
						if (toIgnore != targetType && targetType.isAssignableFrom(toIgnore)) {
							it.remove();
							break;
						}
					}
				}
			}
			for (final AnnotatedMethod annotatedMethod : annotatedMethods) {
				try {
					// Keeps the checked exception handlers below reachable.
					if (false) {
						throw (NotAuthorizedException) null;
					}
					if (false) {
						throw (BadRequestException) null;
					}
					if (false) {
						throw (NotFoundException) null;
					}
					// createTarget builds the object the method runs against, and binder.bind adds
					// that method's entries to bindings.
					if (this.isChildLookupAllowed(isChild, annotatedMethod)) {
						final Object target = createTarget(annotatedMethod, baseItems);
						this.binder.bind(bindings, target, baseItems, annotatedMethod);
					}
				} catch (final NotAuthorizedException e) {
					throw e;
				} catch (final BadRequestException e) {
					throw e;
				} catch (final NotFoundException e) {
					throw e;
				} catch (final Exception e) {
					ExceptionUtils.rethrow(e);
					return null;
				}
			}
			return bindings;
		} catch (Throwable thrown) {
			// Any throwable, checked ones included, leaves this method unwrapped.
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows checked exceptions without declaring them.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
