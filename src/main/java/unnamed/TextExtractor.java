package unnamed;

/**
 * Source is the input type each implementation takes text from.
 */
public interface TextExtractor<Source> {
    /**
     * Extracts text from the given source.
     * 从给定的源中提取文本
     *
     * @param source the source to extract text from 需要提取文本的源
     * @return the extracted text
     */
    String extractText(Source source);
}
