/*
 * Exercises the application's query pipeline around the image it holds. With no picture there is
 * neither a picture nor a pending query. Each picture set through the application gets exactly one
 * query builder, which collects texts until the next picture replaces it.
 */
package com.google.android.apps.unveil.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;

import com.google.android.apps.unveil.UnveilApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class QueryPipelineTest {
  private final UnveilApplication app = (UnveilApplication) RuntimeEnvironment.getApplication();
  /**
   * Taken from the application, so pictures handed to the application reach this pipeline.
   */
  private final QueryPipeline pipeline = app.getQueryPipeline();

  /**
   * Encodes a blank 64x48 bitmap as JPEG at quality 90 and stores it under id. The other arguments
   * are passed as they stand.
   */
  private void takePicture(long id) {
    ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
    Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)
        .compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
    app.setImageData(id, jpeg.toByteArray(), 0, 80, null);
  }

  @Test
  public void noImageNoPendingQuery() {
    assertNull(pipeline.getPicture());
    try {
      // Without an image, getPendingQuery is expected to throw rather than return null.
      pipeline.getPendingQuery();
      fail();
    } catch (QueryPipeline.NoPendingQueryException expected) {
    }
  }

  @Test
  public void oneBuilderPerImageWhoseTextsAddUp() throws Exception {
    takePicture(1);
    assertEquals(64, pipeline.getPicture().peekBitmap().getWidth());
    PuggleQueryBuilder query = pipeline.getPendingQuery();
    query.addText("red");
    pipeline.getPendingQuery().addText("shoe");
    // Repeated calls return the same builder, so "red" and "shoe" accumulate on it in order.
    assertSame(query, pipeline.getPendingQuery());
    assertEquals(Arrays.asList("red", "shoe"), query.getTexts());

    takePicture(2);
    PuggleQueryBuilder next = pipeline.getPendingQuery();
    // A second picture must bring a new builder with id 2 and no texts carried over.
    assertNotSame(query, next);
    assertEquals(2, next.getImageId());
    assertTrue(next.getTexts().isEmpty());
  }
}
