/*
 * Turns a string into a lowercase hex digest: the text is encoded as UTF-8 and run through
 * MessageDigest under the named algorithm. The md5, sha256 and sha512 methods pass fixed names to
 * hash.
 */
package in.co.caltazo.caltazo.core.crypto;

import android.util.Log;

import com.google.android.gms.common.util.Hex;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Hash {

  public static String hash(String algorithm, String plainText) {
    try {
      MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
      messageDigest.update(plainText.getBytes(StandardCharsets.UTF_8));
      // Each digest byte becomes two hex characters, so SHA-256's 32 bytes give 64 characters.
      return Hex.bytesToStringLowercase(messageDigest.digest());
    } catch (NoSuchAlgorithmException e) {
      Log.e("Hash", "unable to hash " + algorithm, e);
    }
    // Reached only for an unknown algorithm name, after logging. A null plainText throws
    // NullPointerException instead.
    return null;
  }

  public static String md5(String plainText) {
    return hash("MD5", plainText);
  }

  public static String sha256(String plainText) {
    return hash("SHA-256", plainText);
  }

  public static String sha512(String plainText) {
    return hash("SHA-512", plainText);
  }
}
