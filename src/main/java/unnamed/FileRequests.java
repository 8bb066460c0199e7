/*
 * Builds ComponentSpec values that provide a Capability made from a path and a filename. In create
 * the filename is given directly. In createWithContext it comes from a StringProvider applied to
 * the container's Context.
 */
package unnamed;

import android.content.Context;

public class FileRequests
{
    public static ComponentSpec<?> create(String path, String filename)
    {
        return ComponentSpec.of(Capability.make(path, filename), Capability.class);
    }

    public interface StringProvider<T>
    {
        String provide(T value);
    }

    public static ComponentSpec<?> createWithContext(
        String path,
        StringProvider<Context> provider
    )
    {
        // Context is declared as a required dependency so that container.get(Context.class) inside
        // the provides lambda has a declared source.
        return ComponentSpec.builder(Capability.class)
            .withDependency(DependencySpec.required(Context.class))
            .provides(container -> Capability.make(path, provider.provide(container.get(Context.class))))
            .build();
    }
}
