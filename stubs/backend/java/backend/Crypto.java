// The project's backend stand-in (used by tests and the start class; not part of the app):
// the app's protocol crypto, written with the JDK only.
package backend;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class Crypto {
    public static final String ENCRYPT_KEY = "ENCRYPT_KEY_PLACEHOLDER";
    public static final String SIGN_SALT = "SIGN_SALT_PLACEHOLDER";
    private static final SecureRandom RANDOM = new SecureRandom();

    private Crypto() {}

    public static String md5hex(String s) { return hex(digest("MD5", s)); }

    public static String sha256hex(String s) { return hex(digest("SHA-256", s)); }

    /** sign(s) = md5hex(md5hex(s) + SIGN_SALT). */
    public static String sign(String s) { return md5hex(md5hex(s) + SIGN_SALT); }

    /** AES/ECB/PKCS5Padding, key = MD5 bytes of ENCRYPT_KEY, standard Base64 without line breaks. */
    public static String aesEncrypt(String text) {
        try {
            return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE)
                    .doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Inverse of aesEncrypt; throws on anything that does not decrypt. */
    public static String aesDecrypt(String base64) throws GeneralSecurityException {
        byte[] raw = Base64.getDecoder().decode(base64.trim());
        return new String(cipher(Cipher.DECRYPT_MODE).doFinal(raw), StandardCharsets.UTF_8);
    }

    /** n random bytes as 2n lowercase hex chars. */
    public static String randomHex(int n) {
        byte[] b = new byte[n];
        RANDOM.nextBytes(b);
        return hex(b);
    }

    public static int randomInt(int bound) { return RANDOM.nextInt(bound); }

    private static Cipher cipher(int mode) throws GeneralSecurityException {
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        c.init(mode, new SecretKeySpec(digest("MD5", ENCRYPT_KEY), "AES"));
        return c;
    }

    private static byte[] digest(String algorithm, String s) {
        try {
            return MessageDigest.getInstance(algorithm).digest(s.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) sb.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
        return sb.toString();
    }
}
