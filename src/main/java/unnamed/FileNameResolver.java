/*
 * Builds a file name from the VersionUtils encoding of the whole URL and appends the extension
 * taken from the last path segment after the query is cut off.
 */
package unnamed;

/**
 * 文件名解析器
 */
public final class FileNameResolver {
    /**
     * 由 URL 的哈希生成文件名，并保留最后一段路径中的扩展名
     */
    public final String resolveFileName(final String url) {
        // 去掉查询部分，取最后一段路径中最后一个 '.' 之后的内容
        final String path = StringExt.tailAfterLast(StringExt.tailAfterLastDefault(StringExt.headBeforeDefault(url, '?', null, 2, null), '/', null, 2, null), '.', "");
        // When the extracted extension is blank, only the encoding is returned, with no trailing
        // dot.
        if (!StringExt.isBlankText(path)) {
            return VersionUtils.encode(url) + "." + path;
        }
        return VersionUtils.encode(url);
    }
}
