package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * ContentSource实现基类，允许可能存在的IO异常
 */
public abstract class AbstractStreamContent implements ContentSource {
    /** 是否自动关闭流，默认true */
    public boolean closeStream = true;
    /** 类型 */
    public String type;

    /**
     * 构造
     *
     * @param contentType 类型
     */
    public AbstractStreamContent(final String contentType) {
        // The type is set through setType, so a subclass that overrides setType also sees this
        // call.
        setType(contentType);
    }

    /**
     * 返回流
     *
     * @return 流
     * @throws FileNotFoundException 文件流未找到异常（或其他IO异常）
     */
    public abstract InputStream openStream() throws FileNotFoundException;

    @Override
    public void writeTo(OutputStream out) throws IOException {
        // openStream is called again on every writeTo, so each write needs a new stream.
        // closeStream is passed to the copy. The flush comes after the copy.
        StreamUtils.copyStreamAndClose(openStream(), out, this.closeStream);
        out.flush();
    }

    /**
     * 设置是否在写入结束后自动关闭流
     *
     * @param closeStream 是否在写入结束后自动关闭流
     * @return this
     * @see #isCloseStream()
     */
    public AbstractStreamContent setCloseStream(final boolean closeStream) {
        this.closeStream = closeStream;
        return this;
    }

    /**
     * 是否在写入结束后自动关闭流
     *
     * @return 是否在写入结束后自动关闭流
     */
    public final boolean isCloseStream() {
        return this.closeStream;
    }

    @Override
    public String getType() {
        return this.type;
    }

    /**
     * 设置类型
     *
     * @param contentType 类型
     * @return this
     * @see #getType()
     */
    public AbstractStreamContent setType(final String contentType) {
        this.type = contentType;
        return this;
    }
}
