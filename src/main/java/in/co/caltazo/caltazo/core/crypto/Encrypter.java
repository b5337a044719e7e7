/*
 * Encrypts text with AES-GCM under a key kept in the Android keystore, generating that key under
 * the alias on first use so Decrypter can find it later. The result is the IV and the ciphertext,
 * each as lowercase hex, joined by a colon. On devices below API 23 the text is returned
 * unchanged. One lazily created instance is shared through getInstance.
 */
package in.co.caltazo.caltazo.core.crypto;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import androidx.annotation.NonNull;

import com.google.android.gms.common.util.Hex;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

public class Encrypter {
    public static Encrypter instance;

    public static Encrypter getInstance() {
        if (instance == null) instance = new Encrypter();
        return instance;
    }

    public String encryptText(@NonNull String plainText)
            throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException,
            NoSuchProviderException, InvalidAlgorithmParameterException,
            BadPaddingException, IllegalBlockSizeException, CertificateException,
            UnrecoverableEntryException, KeyStoreException, IOException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final Cipher cipher = javax.crypto.Cipher.getInstance("AES/GCM/NoPadding");
            SecretKey secretKey = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                keyStore.load(null);
                KeyStore.SecretKeyEntry secretKeyEntry = (KeyStore.SecretKeyEntry) keyStore.getEntry(
                        "aes_gcm_no_padding_key",
                        null);
                // No key exists yet on the first call; generating it here stores it under the same
                // alias, so later calls and Decrypter read that same key.
                if (secretKeyEntry == null || secretKeyEntry.getSecretKey() == null) {
                    KeyGenerator keyGenerator;
                    keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES,
                            "AndroidKeyStore");
                    // The key allows only GCM with no padding, matching the cipher transformation
                    // above; a key limited to another mode would be rejected by cipher.init.
                    keyGenerator.init(new KeyGenParameterSpec.Builder("aes_gcm_no_padding_key",
                            KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                            .build());
                    secretKey = keyGenerator.generateKey();
                } else {
                    secretKey = secretKeyEntry.getSecretKey();
                }
            }
            // No IV is passed, so the provider picks a fresh random one for each call; it has to
            // be read back with getIV so it can be stored with the output.
            cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, secretKey);
            byte[] iv = cipher.getIV();
            byte[] encrypted = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            // For example, a 12-byte IV gives 24 hex characters before the colon, and "hi" gives 2
            // data bytes plus a 16-byte tag, so 36 hex characters after it.
            plainText = Hex.bytesToStringLowercase(iv)
                    + ":" + Hex.bytesToStringLowercase(encrypted);
        }
        return plainText;
    }
}
