/*
 * Reverses Encrypter: takes text of the form IV hex, colon, ciphertext hex, and decrypts it with
 * AES-GCM using the key stored under the shared alias in the Android keystore. On devices below
 * API 23 the input is returned unchanged, as Encrypter also leaves text as is there. A single
 * lazily created instance is handed out by getInstance.
 */
package in.co.caltazo.caltazo.core.crypto;

import android.os.Build;

import androidx.annotation.NonNull;

import com.google.android.gms.common.util.Hex;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;

public class Decrypter {
    public static Decrypter instance;

    public static Decrypter getInstance() {
        if (instance == null) instance = new Decrypter();
        return instance;
    }

    public String decryptText(@NonNull String encryptedText) throws NoSuchPaddingException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            CertificateException, KeyStoreException, IOException, UnrecoverableEntryException,
            InvalidAlgorithmParameterException, InvalidKeyException {
        // Check for version before decryption
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Index 0 is the IV and index 1 the ciphertext with its GCM tag; text without a colon
            // has no index 1 and fails with ArrayIndexOutOfBoundsException.
            String[] decryptionParams = encryptedText.split(":");
            final Cipher cipher = javax.crypto.Cipher.getInstance("AES/GCM/NoPadding");
            // 128 is the tag length in bits and must match the tag that encryption produced.
            GCMParameterSpec spec = new GCMParameterSpec(128,
                    Hex.stringToBytes(decryptionParams[0]));

            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // A keystore must be loaded before getEntry; for the Android keystore the parameter is
            // null.
            keyStore.load(null);
            KeyStore.SecretKeyEntry secretKeyEntry = (KeyStore.SecretKeyEntry) keyStore.getEntry(
                    "aes_gcm_no_padding_key",
                    null);
            cipher.init(javax.crypto.Cipher.DECRYPT_MODE, secretKeyEntry.getSecretKey(), spec);
            // A changed ciphertext or a wrong key fails the tag check and throws
            // AEADBadTagException, a kind of BadPaddingException.
            byte[] decrypted = cipher.doFinal(Hex.stringToBytes(decryptionParams[1]));
            encryptedText = new String(decrypted, StandardCharsets.UTF_8);
        }
        return encryptedText;
    }

}
