/*
 * Checks the location encryption path from both ends. The application's encrypter seals a
 * UserLocation, and an RSA private key from the test resources opens it again, with every field
 * coming back exact. A second test reads the raw public-key resource through a stream that keeps
 * reporting nothing available, and expects ResourceUtils.getByteArrayForStream to still return
 * every byte. A third expects encryptLocation to return null when the encrypter is built from
 * bytes that aren't a key.
 */
package com.google.android.apps.unveil.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.android.apps.unveil.R;
import com.google.android.apps.unveil.UnveilApplication;
import com.google.android.apps.unveil.env.ResourceUtils;
import com.google.android.apps.unveil.stubs.FrontEndStandIn;
import com.google.mobile_visual_search.VisualSearch.UserLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.InputStream;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

@RunWith(RobolectricTestRunner.class)
public class LocationEncrypterTest {
  /**
   * Shared fixture with all four fields set, so a field lost on the way through the cipher fails
   * an assert below.
   */
  private final UserLocation location = UserLocation.newBuilder().setLatDegrees(47.6)
      .setLngDegrees(-122.3).setLatLngAccuracyMeters(12).setHeadingDegrees(90).build();

  @Test
  public void theFrontEndsPrivateKeyDecryptsTheLocation() throws Exception {
    // The application's encrypter holds the public key of res/raw/pub.
    byte[] encrypted = ((UnveilApplication) RuntimeEnvironment.getApplication())
        .getLocationEncrypter().encryptLocation(location).toByteArray();

    // Only a cipher that matches the encrypter's padding gives bytes that parse back as a
    // UserLocation.
    Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
    try (InputStream key = FrontEndStandIn.class.getResourceAsStream("frontend_private_key.pk8")) {
      cipher.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA")
          .generatePrivate(new PKCS8EncodedKeySpec(key.readAllBytes())));
    }
    // A Java RSA cipher takes a single block, so this passes only if the serialized location fits
    // in one key-size block.
    UserLocation decrypted = UserLocation.parseFrom(cipher.doFinal(encrypted));
    // A delta of 0 demands exact equality, so the encrypted form may not round any value.
    assertEquals(location.getLatDegrees(), decrypted.getLatDegrees(), 0);
    assertEquals(location.getLngDegrees(), decrypted.getLngDegrees(), 0);
    assertEquals(location.getLatLngAccuracyMeters(), decrypted.getLatLngAccuracyMeters(), 0);
    assertEquals(location.getHeadingDegrees(), decrypted.getHeadingDegrees(), 0);
  }

  /** The key is read whole from a stream that tells nothing of what is still to come. */
  @Test
  public void keyReadWholeFromAStreamStillArriving() throws Exception {
    byte[] key;
    try (InputStream in = RuntimeEnvironment.getApplication().getResources()
        .openRawResource(R.raw.pub)) {
      // This full read is the reference copy that the reader under test must reproduce.
      key = in.readAllBytes();
    }
    // An available() of 0 acts like data that hasn't arrived yet. A reader that sized its buffer
    // or stopped by available() would return an empty or short array.
    InputStream arriving = new FilterInputStream(new ByteArrayInputStream(key)) {
      @Override public int available() {
        return 0;
      }
    };
    assertArrayEquals(key, ResourceUtils.getByteArrayForStream(arriving));
  }

  @Test
  public void noEncryptionWithABadKey() {
    // Three bytes can't decode as a key; a null result is expected rather than an exception.
    assertNull(new LocationEncrypter(new byte[] {1, 2, 3}).encryptLocation(location));
  }
}
