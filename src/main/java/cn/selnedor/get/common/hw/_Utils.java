/*
 * Reads system properties as strings through reflection, and makes SHA-256 digests and hex strings
 * of byte arrays.
 */
package cn.selnedor.get.common.hw;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * System property, digest and hex helpers for the readers.
 */
public class _Utils {

    /**
     * The value of a system property, "" when it is not set, read through the hidden
     * android.os.SystemProperties by reflection.
     */
    public static Object getFromSystemproperties(String key) throws Exception {
        Class<?> spClass = Class.forName("android.os.SystemProperties");
        return spClass.getMethod("get", String.class).invoke(null, key);
    }

    /**
     * Every Java platform must support SHA-256, so the catch only turns the checked exception into
     * an unchecked one.
     */
    static byte[] sha_256(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String byte2Hex(byte[] data, boolean upperCase) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            // Each byte formats as two hex digits with its sign dropped, so -1 gives ff and a
            // 32-byte digest gives 64 characters.
            sb.append(String.format(upperCase ? "%02X" : "%02x", b));
        }
        return sb.toString();
    }
}
