package unnamed;

import androidx.core.view.MenuProvider;

/**
 * Host to which {@link MenuProvider}s can be added and from which they can be removed.
 */
public interface MenuProviderHost {
    /**
     * Adds a {@link MenuProvider}.
     *
     * @param provider the provider to add.
     */
    void addMenuProvider(MenuProvider provider);

    /**
     * Removes a {@link MenuProvider}.
     *
     * @param provider the provider to remove.
     */
    void removeMenuProvider(MenuProvider provider);
}
