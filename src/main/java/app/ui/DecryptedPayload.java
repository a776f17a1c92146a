/*
 * Decrypts AES-CBC data whose Base64 form carries a 16-byte IV ahead of the ciphertext. The key is
 * the UTF-8 bytes of a string. decrypt catches every Throwable, so failures print a trace and
 * yield a payload whose text is null; toString then returns null.
 */
package app.ui;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DecryptedPayload {
    public static final char[] HEX_DIGITS =
            "0123456789ABCDEF".toCharArray();
    public String plainText;

    /**
     * Only plainText is kept; the iv and error arguments are discarded.
     */
    public DecryptedPayload(String iv, String plainText, String error) {
        this.plainText = plainText;
    }

    public static DecryptedPayload decrypt(String secretKey, String base64IV) {
        try {
            boolean isKeyValid = secretKey.length() == 16
                    || secretKey.length() == 24
                    || secretKey.length() == 32;
            if (!isKeyValid) {
                throw new Exception("Secret key's length must be 128, 192 or 256 bits");
            }
            // The decoded bytes must hold at least 16 bytes. Bytes 0 to 15 form the IV and the
            // rest are decrypted, so a 64-byte input yields 48 ciphertext bytes.
            byte[] rawIV = Base64.decode(base64IV, Base64.DEFAULT);
            IvParameterSpec iv = new IvParameterSpec(rawIV, 0, 16);
            SecretKeySpec skeySpec = new SecretKeySpec(secretKey.getBytes("UTF-8"),
                    "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
            String plainText = new String(cipher.doFinal(rawIV, 16, rawIV.length - 16));
            byte[] IV = iv.getIV();
            char[] hexChars = new char[IV.length * 2];
            for (int j = 0; j < IV.length; j++) {
                // Each byte becomes two hex digits, high nibble first: 0xA7 gives 'A' then '7'.
                int v = IV[j] & 0xFF;
                hexChars[j * 2] = HEX_DIGITS[v >>> 4];
                hexChars[j * 2 + 1] = HEX_DIGITS[v & 0x0F];
            }
            String hexIV = new String(hexChars);
            return new DecryptedPayload(hexIV, plainText, null);
        } catch (Throwable e) {
            e.printStackTrace();
            return new DecryptedPayload(null, null, e.getMessage());
        }
    }

    @Override
    public String toString() {
        return plainText;
    }
}
