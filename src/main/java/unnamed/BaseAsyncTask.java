/*
 * Abstract base that passes its TaskContext straight to NamedUseCase and adds nothing else.
 */
package unnamed;

public abstract class BaseAsyncTask<Params, Result> 
extends NamedUseCase<Params, Result> {
    public BaseAsyncTask(TaskContext context) {
        super(context);
    }
}
