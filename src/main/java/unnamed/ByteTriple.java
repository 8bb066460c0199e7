package unnamed;

/**
 * 封装的结构体，内含三个字节数组
 */
public class ByteTriple
{
    /**
     * 第一个字节数组
     */
    public byte[] first;

    /**
     * 第二个字节数组
     */
    public byte[] second;

    /**
     * 第三个字节数组
     */
    public byte[] third;

    /**
     * 构造函数
     *
     * @param first  第一个数组
     * @param second 第二个数组
     * @param third  第三个数组
     */
    public ByteTriple(byte[] first, byte[] second, byte[] third)
    {
        // Arrays are kept as given, not copied, so later changes by the caller show through the
        // getters; nulls are accepted.
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * 获取第二个数组
     *
     * @return 第二个数组
     */
    public byte[] getSecond()
    {
        return second;
    }

    /**
     * 获取第一个数组
     *
     * @return 第一个数组
     */
    public byte[] getFirst()
    {
        return first;
    }

    /**
     * 获取第三个数组
     *
     * @return 第三个数组
     */
    public byte[] getThird()
    {
        return third;
    }
}
