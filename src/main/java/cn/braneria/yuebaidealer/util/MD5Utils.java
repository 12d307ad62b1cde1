package cn.braneria.yuebaidealer.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of a text, as the login sends the password.
 */
public class MD5Utils {

    /**
     * Lower-case hex MD5 of the UTF-8 bytes of the text (32 characters).
     */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff turns the signed byte into 0 to 255, so -1 prints "ff"; %02x keeps the
                // leading zero, so 0x0a prints "0a".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to provide MD5.
            throw new IllegalStateException(e);
        }
    }
}
