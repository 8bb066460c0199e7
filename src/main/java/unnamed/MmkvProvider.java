package unnamed;

import com.tencent.mmkv.MMKV;

/** A settings store that lets its callers reach the MMKV instance beneath it. */
public interface MmkvProvider {
    MMKV getMmkv();
}
