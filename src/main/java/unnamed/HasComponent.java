/*
 * Adds a default getComponent that fetches the FileSource2 through findComponent.
 */
package unnamed;

public interface HasComponent extends ComponentHost {
    default FileSource2 getComponent() {
        return findComponent(FileSource2.class);
    }
}
