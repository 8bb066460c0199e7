package unnamed;

/** How exported chapters are named: MARKDOWN (as Markdown headings), the default. */
public enum ChapterExportingNameMode {
    MARKDOWN
}
