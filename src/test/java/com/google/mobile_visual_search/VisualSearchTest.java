/*
 * Round-trips the visual search protocol buffers. A request and a response with every field set
 * are serialized, parsed back with a registry that knows the image annotation extensions, and
 * checked both byte for byte and field by field. A third test builds messages missing required
 * fields through buildPartial, which skips the required-field check. It expects parsing to reject
 * them, whether the gap is nested three messages down or sits in an annotation that carries an
 * extension.
 */
package com.google.mobile_visual_search;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.mobile_visual_search.ImageAnnotations.BoundingBox;
import com.google.mobile_visual_search.ImageAnnotations.ImageAnnotation;
import com.google.mobile_visual_search.ImageAnnotations.TextAnnotation;
import com.google.mobile_visual_search.VisualSearch.CameraStats.CoarseOrientation;
import com.google.mobile_visual_search.VisualSearch.VisualSearchRequest;
import com.google.mobile_visual_search.VisualSearch.VisualSearchResponse;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

import org.junit.Test;

/** Requests and responses written and parsed back, as the app and the front end exchange them. */
public class VisualSearchTest {
  /**
   * Without the registered extensions, the parser wouldn't read the text annotation as an
   * extension, and getExtension after parsing wouldn't return the text that was set.
   */
  private static final ExtensionRegistryLite REGISTRY = ExtensionRegistryLite.newInstance();
  static {
    // Runs once at class load, before any test parses.
    ImageAnnotations.registerAllExtensions(REGISTRY);
  }

  /**
   * All four box fields are set; height is the one the failure test clears.
   */
  private static BoundingBox.Builder box() {
    return BoundingBox.newBuilder().setX(1).setY(2).setWidth(30).setHeight(40);
  }

  /**
   * Type is the field the failure test clears to make the annotation invalid.
   */
  private static ImageAnnotation.Builder textAnnotation() {
    return ImageAnnotation.newBuilder().setType(ImageAnnotations.ImageAnnotationType.ANNOT_TEXT)
        .setExtension(TextAnnotation.textAnnotation,
            TextAnnotation.newBuilder().setText("espresso").setLanguage("it").build());
  }

  @Test
  public void requestWithEveryFieldParsesBackAsSet() throws Exception {
    // Every field of the request is set, so any field the parser drops or misreads fails either
    // the byte compare or a field check.
    VisualSearchRequest request = VisualSearchRequest.newBuilder()
        .setImageSet(VisualSearch.ImageSet.newBuilder()
            .addImages(ByteString.copyFrom(new byte[] {(byte) 0xff, (byte) 0xd8, 7}))
            .setCameraMode(VisualSearch.ImageSet.CameraMode.STILL)
            .addCameraStats(VisualSearch.CameraStats.newBuilder()
                .setCoarseOrientation(CoarseOrientation.TWO_SEVENTY_DEGREES))
            .addCropStats(VisualSearch.CropStats.newBuilder().setCropRoiBox(box())
                .setAcquiredImageWidth(640).setAcquiredImageHeight(480)
                .setPreviewWidth(320).setPreviewHeight(240)))
        .setLocalQueryImageUri("content://last/image")
        .setInternalOnlyPublic(true)
        .setClient(Common.ClientInfo.newBuilder().setApplicationId("com.example.app")
            .setVersionName("1.3").setVersionCode(13))
        .setDevice(Common.DeviceInfo.newBuilder().setModel("Phone").setSdkLevel(35))
        .setRequestState(Common.RequestState.newBuilder().setGetTracingCookies(true)
            .setClientQueryStartTimeMs(1234567890123L)
            .addLatencyLogs(LatencyRecords.LatencyLog.newBuilder().setCsiRequestLine("ee.1")))
        .addClientAnnotations(textAnnotation())
        .setLocationStoragePermitted(true)
        .setEncryptedUserLocation(ByteString.copyFromUtf8("sealed"))
        .setUserLocation(VisualSearch.UserLocation.newBuilder().setLatDegrees(47.6062)
            .setLngDegrees(-122.3321).setLatLngAccuracyMeters(12.5F).setHeadingDegrees(271.5F))
        .build();

    byte[] bytes = request.toByteArray();
    VisualSearchRequest parsed = VisualSearchRequest.parseFrom(bytes, REGISTRY);

    // Re-serializing must give identical bytes, so no field, extension or unknown field may be
    // lost or reordered.
    assertArrayEquals(bytes, parsed.toByteArray());
    VisualSearch.ImageSet images = parsed.getImageSet();
    assertEquals(request.getImageSet().getImages(0), images.getImages(0));
    assertEquals(VisualSearch.ImageSet.CameraMode.STILL, images.getCameraMode());
    assertEquals(CoarseOrientation.TWO_SEVENTY_DEGREES,
        images.getCameraStats(0).getCoarseOrientation());
    VisualSearch.CropStats crop = images.getCropStats(0);
    assertEquals(40, crop.getCropRoiBox().getHeight());
    // Four int fields are joined into one string, so a single assert checks them all and their
    // pairing.
    assertEquals("640x480 320x240", crop.getAcquiredImageWidth() + "x"
        + crop.getAcquiredImageHeight() + " " + crop.getPreviewWidth() + "x"
        + crop.getPreviewHeight());
    assertEquals("content://last/image", parsed.getLocalQueryImageUri());
    // Both booleans are checked at once; either one false fails the assert.
    assertTrue(parsed.getInternalOnlyPublic() && parsed.getLocationStoragePermitted());
    assertEquals("com.example.app 1.3 13", parsed.getClient().getApplicationId() + " "
        + parsed.getClient().getVersionName() + " " + parsed.getClient().getVersionCode());
    assertEquals("Phone", parsed.getDevice().getModel());
    assertEquals(35, parsed.getDevice().getSdkLevel());
    assertTrue(parsed.getRequestState().getGetTracingCookies());
    assertEquals(1234567890123L, parsed.getRequestState().getClientQueryStartTimeMs());
    assertEquals("ee.1", parsed.getRequestState().getLatencyLogs(0).getCsiRequestLine());
    // Readable only because the parse used REGISTRY.
    TextAnnotation text =
        parsed.getClientAnnotations(0).getExtension(TextAnnotation.textAnnotation);
    assertEquals("espresso/it", text.getText() + "/" + text.getLanguage());
    assertEquals("sealed", parsed.getEncryptedUserLocation().toStringUtf8());
    VisualSearch.UserLocation location = parsed.getUserLocation();
    // Exact compares hold because 12.5 and 271.5 are exactly representable as floats and the
    // doubles pass through unchanged.
    assertEquals(47.6062, location.getLatDegrees(), 0);
    assertEquals(-122.3321, location.getLngDegrees(), 0);
    assertEquals(12.5F, location.getLatLngAccuracyMeters(), 0);
    assertEquals(271.5F, location.getHeadingDegrees(), 0);
  }

  @Test
  public void responseWithEveryFieldParsesBackAsSet() throws Exception {
    // 0xfedcba9876543210L is negative as a signed long; the round trip must keep all 64 bits.
    VisualSearchResponse response = VisualSearchResponse.newBuilder()
        .setVisualSearchId(0xfedcba9876543210L)
        .setStatus(StatusCode.FrontendStatusCode.FE_CLIENT_API_VERSION_UNSUPPORTED)
        .setServerTimeSecs(0.25F)
        .setHtmlSearchResults("<p>caf\u00e9</p>")
        .setResponseState(Common.ResponseState.newBuilder().addTracingCookies("c1")
            .addTracingCookies("c2").setClientConfig(ClientConfiguration.ClientConfig.newBuilder())
            .setFrontendQueryStartTimeMs(1000L).setFrontendQueryEndTimeMs(1750L))
        .build();

    byte[] bytes = response.toByteArray();
    VisualSearchResponse parsed = VisualSearchResponse.parseFrom(bytes, REGISTRY);

    // Same byte-identity check as for the request.
    assertArrayEquals(bytes, parsed.toByteArray());
    assertEquals(0xfedcba9876543210L, parsed.getVisualSearchId());
    assertEquals(StatusCode.FrontendStatusCode.FE_CLIENT_API_VERSION_UNSUPPORTED,
        parsed.getStatus());
    // 0.25 is an exact binary fraction, so a delta of 0 is safe.
    assertEquals(0.25F, parsed.getServerTimeSecs(), 0);
    // The é is written as UTF-8 on the wire and must decode back to the same character.
    assertEquals("<p>caf\u00e9</p>", parsed.getHtmlSearchResults());
    Common.ResponseState state = parsed.getResponseState();
    // Repeated strings must keep their order.
    assertEquals("[c1, c2]", state.getTracingCookiesList().toString());
    // The ClientConfig was set with no contents, yet it must still count as present after parsing.
    assertTrue(state.hasClientConfig());
    // 1750 - 1000 = 750, so both timestamps survive the round trip.
    assertEquals(750L, state.getFrontendQueryEndTimeMs() - state.getFrontendQueryStartTimeMs());
  }

  @Test
  public void missingRequiredFieldOfNestedAnnotationMessageFailsToParse() {
    // A crop box without its height, three messages down, and an annotation without its type.
    VisualSearch.CropStats crop = VisualSearch.CropStats.newBuilder()
        .setCropRoiBox(box().clearHeight().buildPartial()).buildPartial();
    // Using buildPartial at every level lets the message with no height be serialized; build()
    // would throw at the first level missing a required field.
    final byte[] noHeight = VisualSearchRequest.newBuilder()
        .setImageSet(VisualSearch.ImageSet.newBuilder().addCropStats(crop).buildPartial())
        .buildPartial().toByteArray();
    // Same approach with the annotation's type cleared.
    final byte[] noType = VisualSearchRequest.newBuilder()
        .addClientAnnotations(textAnnotation().clearType().buildPartial())
        .buildPartial().toByteArray();

    // Each invalid encoding is tried on its own, so both cases must fail.
    for (final byte[] bytes : new byte[][] {noHeight, noType}) {
      assertThrows(InvalidProtocolBufferException.class, () -> {
        // Parsing checks required fields through nested messages and extensions, and throws
        // InvalidProtocolBufferException.
        VisualSearchRequest.parseFrom(bytes, REGISTRY);
      });
    }
  }
}
