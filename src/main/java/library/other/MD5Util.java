package library.other;

import library.util.StringUtil;

/**
 * MD5 digests.
 */
public class MD5Util {

    /**
     * MD5 of the UTF-8 bytes as 32 lower-case hex digits, e.g. for cache file names.
     */
    public static String getMD5String(String text) {
        return StringUtil.GetMD5Code(text);
    }
}
