package com.google.android.apps.unveil.network;

import com.google.android.apps.unveil.env.UnveilLogger;
import com.google.mobile_visual_search.VisualSearch;
import com.google.protobuf.ByteString;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Encrypts the user's location with the front end's public RSA key, so that only the front end
 * can read it.
 */
public class LocationEncrypter {
  private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

  private final UnveilLogger logger = new UnveilLogger("LocationEncrypter");
  private final byte[] publicKey;

  /**
   * @param publicKey the front end's public key, X.509 DER
   */
  public LocationEncrypter(byte[] publicKey) {
    this.publicKey = publicKey;
  }

  /**
   * @return the encrypted serialized location, or null when it could not be encrypted
   */
  public ByteString encryptLocation(VisualSearch.UserLocation location) {
    try {
      // The key is parsed again on every call, so a malformed key shows up here as a
      // GeneralSecurityException and every call returns null. The constructor never checks it.
      PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
          new X509EncodedKeySpec(publicKey));
      Cipher cipher = Cipher.getInstance(TRANSFORMATION);
      cipher.init(Cipher.ENCRYPT_MODE, key);
      // RSA with PKCS#1 v1.5 padding encrypts a single block. The serialized location may be at
      // most the key size in bytes minus 11, e.g. 245 bytes for a 2048-bit key. Longer input makes
      // doFinal throw, which ends in the null return below.
      return ByteString.copyFrom(cipher.doFinal(location.toByteArray()));
    } catch (GeneralSecurityException e) {
      logger.e("Unable to encrypt location", e);
      return null;
    }
  }
}
