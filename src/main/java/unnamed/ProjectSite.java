/*
 * Single shared FallbackKeywords instance built with a fixed documentation address.
 */
package unnamed;

public final class ProjectSite extends FallbackKeywords {

    public static final ProjectSite INSTANCE = new ProjectSite();

    public ProjectSite() {
        super("https://project-site.example/docs/");
    }
}
