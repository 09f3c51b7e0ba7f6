package com.google.android.apps.unveil.nonstop;

import android.hardware.Camera;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.google.android.apps.unveil.env.Stopwatch;
import com.google.android.apps.unveil.env.UnveilLogger;
import com.google.android.apps.unveil.sensors.CameraManager;

import java.util.Vector;

/**
 * 
 * Plugs into the CameraManager as a preview callback and manages frame
 * processing such that FrameProcessor objects are not sent frames too often as
 * to unnecessarily slow down the device.
 * 
 */
public class PreviewLooper implements Camera.PreviewCallback {

  private final UnveilLogger logger = new UnveilLogger("PreviewLooper");

  private final Vector<FrameProcessor> previewProcessors;

  private final Stopwatch stopwatch;
  private final CameraManager cameraManager;

  /**
   * Default delay to use for the preview looper, in milliseconds. Used solely
   * to make the looper wake up, which shouldn't happen unless there was an
   * error.
   */
  private static final long DEFAULT_DELAY = 10000;

  /**
   * The typical delay between requesting a camera frame and receiving it, in
   * milliseconds. The processing thread sleeps this amount of time less than
   * its processors require before requesting each new frame. This needn't be
   * strictly correct; it's used just as information in balancing battery usage
   * and response rates.
   */
  private static final long EXPECTED_DELAY = 50;

  /**
   * Written by the processing thread and read by the camera callback thread; volatile so a null
   * set by stopLoop is seen there. A null value means the loop is stopped.
   */
  private volatile Handler processingHandler;

  /**
   * Counts frames delivered since the last startLoop; it is reset to 0 there and is only touched
   * while holding this object's lock.
   */
  private int numPreviewFrames;

  /**
   * Special code that will cause the handler to die.
   */
  private static final int STOP_CODE = -1;

  public PreviewLooper(final CameraManager cameraManager) {
    this.cameraManager = cameraManager;
    previewProcessors = new Vector<FrameProcessor>();
    stopwatch = new Stopwatch();
  }

  /**
   * Add a FrameProcessor that will work off PreviewFrames obtained from the
   * device's camera. Note that the call may block
   */
  public void addPreviewProcessor(final FrameProcessor processor) {
    synchronized (previewProcessors) {
      previewProcessors.add(processor);
    }
  }

  @Override
  public synchronized void onPreviewFrame(final byte[] data, final Camera camera) {
    if (processingHandler != null) {
      // Frame numbers therefore start at 1, so with numRequestedFrames of 3 the loop stops right
      // after sending the third frame.
      numPreviewFrames++;

      CameraManager.Size frameSize = cameraManager.getPreviewSize();
      TimestampedFrame timestampedFrame = new TimestampedFrame(
          data, frameSize.width,
          frameSize.height,
          numPreviewFrames, SystemClock.uptimeMillis());
      Message message = new Message();
      message.obj = timestampedFrame;
      // The send and the stop check share the processors lock, so a frame is queued before any
      // stop message that this call triggers.
      synchronized (previewProcessors) {
        processingHandler.sendMessage(message);

        if (numRequestedFrames > 0
            && numPreviewFrames >= numRequestedFrames) {
          stopLoop();
        }
      }
    }
  }

  /**
   * Runs on the processing thread without this object's lock, so onPreviewFrame, startLoop and
   * stopLoop do not wait while processors run or the thread sleeps before the next frame.
   */
  private void processFrame(final TimestampedFrame frame) {
    stopwatch.reset();
    logger.d("Processing frame " + frame.getFrameNum());
    synchronized (previewProcessors) {
      for (FrameProcessor processor : previewProcessors) {
        // On first frame, get the size of the camera preview and create
        // buffers.
        if (!processor.isInitialized()) {
          processor.init(cameraManager.getPreviewSize());
        }
        // A processor is skipped until its own interval has elapsed, so each one sets its own pace
        // even though every frame reaches the loop.
        if (processor.timeTillNextFrame() <= 0) {
          processor.processFrame(frame);
        }
      }
    }

    // Release the raw frame data now that all processors are done with it.
    frame.clearRawData();

    // Now we'll check when the next frame needs to be collected, and proceed to
    // wait for that interval of time.
    long timeUntilNextFrame = DEFAULT_DELAY;
    synchronized (previewProcessors) {
      for (FrameProcessor processor : previewProcessors) {
        timeUntilNextFrame = Math.min(timeUntilNextFrame,
            processor.timeTillNextFrame());
      }
    }
    logger.d("Done processing frame " + frame.getFrameNum() + ": "
        + stopwatch.getElapsedMilliseconds());
    requestFrameIn(timeUntilNextFrame);
  }

  /**
   * Sleeps the shortest wait minus EXPECTED_DELAY; a 200 ms wait sleeps 150 ms. Waits under 50 ms,
   * zero or negative, request a frame at once.
   */
  private void requestFrameIn(final long timeUntilNextFrame) {
    if (timeUntilNextFrame >= EXPECTED_DELAY) {
      try {
        Thread.sleep(timeUntilNextFrame - EXPECTED_DELAY);
      } catch (InterruptedException e) {
        logger.e("Exception!", e);
      }
    }

    // If the loop was stopped during the sleep, no new frame is requested, so the callback does
    // not restart after stopLoop.
    synchronized (this) {
      if (processingHandler != null) {
        cameraManager.requestOneFrame(this);
      }
    }
  }

  /**
   * Starts up the looper.
   */
  public synchronized void startLoop() {
    startLoop(0);
  }

  private int numRequestedFrames;

  /**
   * Starts the loop, requesting for the specified number of frames to come out
   * of the camera. If the number provided is non-positive, the looper will run
   * until it is told to stop.
   */
  public synchronized void startLoop(final int numFrames) {
    // On API levels below 5 the loop never starts and processingHandler stays null, so stopLoop
    // only logs an error.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR) {
      logger.d("preview looper disabled for pre-Eclair devices.");
    } else {
      if (processingHandler != null) {
        logger.e("already running!");
      } else {
        stopwatch.start();
        numRequestedFrames = numFrames;
        numPreviewFrames = 0;
        logger.i("Starting preview loop!");
        // The handler is created on the new thread; the first frame is asked for only once it
        // exists, so the null check in onPreviewFrame does not drop it.
        new ProcessingThread().start();
        while (processingHandler == null) {
          try {
            wait();
          } catch (InterruptedException e) {
            logger.e("Exception!", e);
          }
        }

        // OK to get this started.
        cameraManager.requestOneFrame(this);
      }
    }
  }

  public synchronized void stopLoop() {
    if (processingHandler == null) {
      logger.e("Not running!");
    } else {
      logger.i("Requesting the preview loop stop.");
      // Clears the pending one-shot callback first so no further frames are delivered to this
      // looper.
      cameraManager.requestOneFrame(null);
      Handler localHandler = processingHandler;
      // Nulled before the stop message is sent, so no new frame is requested; the handler quits on
      // the message's STOP_CODE, after the frames queued before it.
      processingHandler = null;
      localHandler.sendEmptyMessage(STOP_CODE);
    }
  }

  private class ProcessingThread extends Thread {
    public ProcessingThread() {
      setName("FrameProcessingThread");
    }

    @Override
    public void run() {
      Looper.prepare();
      // Stop and frame messages are told apart by the message code, so frames queued before a
      // stop are still processed, and a stop reaches this thread's looper even after a restart.
      processingHandler = new Handler() {
        @Override
        public void handleMessage(final Message inputMessage) {
          // This is an exit message.
          if (inputMessage.what == STOP_CODE) {
            logger.i("Stopping preview looper.");
            // quit() lets the current message finish, so the processors are still shut down under
            // the lock before the loop ends.
            Looper.myLooper().quit();
            // Make sure that all processors are shut down cleanly.
            synchronized (previewProcessors) {
              for (FrameProcessor processor : previewProcessors) {
                processor.shutdown();
              }
            }
          } else {
            // Otherwise, handle this frame.
            processFrame((TimestampedFrame) inputMessage.obj);
          }
        }
      };
      // startLoop waits for the handler before it asks for the first frame.
      synchronized (PreviewLooper.this) {
        PreviewLooper.this.notifyAll();
      }
      Looper.loop();
    }
  }

  /**
   * Some processors may handle high resolution frames, so it is a good idea to
   * create buffers in advance, to ensure that the available memory is not
   * exceeded. This call will loop through all added processors and run their
   * init method.
   */
  public void initAllProcessors() {
    // Eager init uses the preview size as it is now; processors that are already initialized are
    // not skipped, so they may be initialized again.
    synchronized (previewProcessors) {
      CameraManager.Size frameSize = cameraManager.getPreviewSize();
      for (FrameProcessor processor : previewProcessors) {
        processor.init(frameSize);
      }
    }
  }

}
