package helper;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app's crypto: MD5 digests (passwords and signatures) and AES/ECB/PKCS5Padding with the MD5 of
 * the key as AES key, Base64 without line breaks.
 */
public final class EncryptUtils {
    private static final String SIGN_SALT = "SIGN_SALT_PLACEHOLDER";

    private EncryptUtils() {
    }

    /** Lowercase hex MD5 of the UTF-8 text. */
    public static String encrypt(String data) {
        StringBuilder hex = new StringBuilder();
        for (byte b : md5(data.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /** The signature of a request's parameter string. */
    public static String signParams(String params) {
        return encrypt(encrypt(params) + SIGN_SALT);
    }

    public static byte[] encode(String data) {
        return data.getBytes(StandardCharsets.UTF_8);
    }

    public static String encrypt(String data, String key) {
        try {
            return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE, key).doFinal(encode(data)), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    /** The decrypted text, or "" when data can't be decrypted with key. */
    public static String decrypt(String data, String key) {
        try {
            return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(data, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    /** 6 to 16 characters with both letters and digits. */
    public static boolean isStrongPassword(String password) {
        return password != null && password.matches("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{6,16}$");
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(md5(encode(key)), "AES"));
        return cipher;
    }

    private static byte[] md5(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
