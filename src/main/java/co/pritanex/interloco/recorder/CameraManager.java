/*
 * Wraps the legacy android.hardware.Camera API for recording. initCamera opens the requested
 * camera, applies preview settings and fills a queue of byte arrays sized for one preview frame,
 * which are handed to the camera as callback buffers. startPreview then binds the camera to a
 * TextureView's surface, and frames reach the PreviewCallback given to the constructor. addBuffer
 * hands an array back to the camera for refilling. stopPreview also releases the camera, so
 * initCamera must run again before the next startPreview, while the buffer queue survives and may
 * be reused.
 */
package co.pritanex.interloco.recorder;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.view.Display;
import android.view.Surface;
import android.view.TextureView;
import android.view.WindowManager;

import co.pritanex.interloco.recorder.camera.CameraUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import timber.log.Timber;

public class CameraManager {

    private int mCurrentCameraId;
    private Context mContext;
    /**
     * Arrays kept across camera reopenings; each is registered with the camera in
     * allocatePreviewBuffers and is reused when neither the frame count nor the preview size
     * changed.
     */
    private Queue<byte[]> mBufferQueue;

    private Camera mCamera;
    /**
     * Frame count passed to the previous initCamera; starting at -1 means a first call with a
     * count of zero or more marks buffers for reallocation.
     */
    private int numFramesCapturedAtInit = -1;
    private boolean mMustReallocateBuffers = true;
    /**
     * Preview size chosen by the previous setCameraParams pass, compared with the new choice to
     * decide whether cached arrays still fit.
     */
    private Camera.Size mPrevCamSize;

    /**
     * Bytes per preview frame, computed in allocatePreviewBuffers; addBuffer uses it for any array
     * it creates.
     */
    private int mFrameSize = 0;
    private boolean mIsPreviewOn = false;
    private boolean mContinuousFocusEnabled = false;
    private boolean mAutoFocusSuccess = false;

    private Camera.PreviewCallback mPreviewCallback;
    /**
     * Upper bound on buffered frames, seven seconds at the target rate: 210 at 30 fps or 140 at 20
     * fps.
     */
    private static final int MAX_NUM_BUFFERS = VideoConstants.TARGET_FPS * 7;

    public CameraManager(Context ctx, Camera.PreviewCallback previewCallback) {
        mContext = ctx;
        mPreviewCallback = previewCallback;
    }

    public Camera getCamera() {
        return mCamera;
    }

    public boolean initCamera(int cameraId, int numFramesCaptured) {
        boolean success = true;
        Timber.d("initCamera - #frames already captured: %d", numFramesCaptured);

        if (mIsPreviewOn) {
            stopPreview();
        }

        final int numCams = Camera.getNumberOfCameras();

        if (cameraId >= numCams) {
            Timber.e("Does not have camera: %d", cameraId);
            // An id past the last camera wraps around, e.g. id 2 with two cameras becomes 0.
            cameraId %= numCams;
        }

        mCurrentCameraId = cameraId;
        // Buffers are rebuilt when the captured-frame count differs from the previous call,
        // because the buffer count depends on it; setCameraParams can also set this flag but never
        // clears it.
        mMustReallocateBuffers = (numFramesCapturedAtInit != numFramesCaptured);
        numFramesCapturedAtInit = numFramesCaptured;

        try {
            // After the release mCamera is always null, so a fresh Camera.open follows.
            releaseCamera();
            if (mCamera == null) {

                Timber.d("new camera for id: %d", cameraId);
                mCamera = Camera.open(cameraId);
            }

            setCameraParams();
            allocatePreviewBuffers();

            return success;

        } catch(OutOfMemoryError e) {
            Timber.d("outofmemory");
            System.gc();
        }
        catch(Exception e) {
            Timber.d(e, "Camera open exception!");
        }
        return false;
    }

    private void setCameraParams() {
        Camera.Parameters cameraParameters = mCamera.getParameters();
        Timber.v("supported preview sizes: \n%s",
                CameraUtils.sizesToString(cameraParameters.getSupportedPreviewSizes()));
        Timber.v("supported VideoSizes: \n%s",
                CameraUtils.sizesToString(cameraParameters.getSupportedVideoSizes()));
        Timber.v("Preview Framerates: \n%s",
                CameraUtils.fpsToString(cameraParameters.getSupportedPreviewFpsRange()));

        final Camera.Size cameraSize =
                CameraUtils.getBestPreviewSize(640, 480, cameraParameters);

        // The non-short-circuit OR keeps an earlier true and adds true when there was no previous
        // size or either dimension changed, for example 640x480 after 320x240.
        mMustReallocateBuffers =
		        mMustReallocateBuffers
		        | (mPrevCamSize == null || cameraSize.height != mPrevCamSize.height
                           || cameraSize.width != mPrevCamSize.width);

        cameraParameters.setPreviewSize(cameraSize.width, cameraSize.height);
        mPrevCamSize = cameraSize;

        // The buffer size computed in allocatePreviewBuffers follows this format's bits per pixel.
        cameraParameters.setPreviewFormat(ImageFormat.NV21);
        cameraParameters.setRecordingHint(true);

        // Best we can do is target FPS (30/20), but also set this.
        int[] fpsRange = CameraUtils.findFpsRange(
                cameraParameters.getSupportedPreviewFpsRange(), VideoConstants.TARGET_FPS * 1000);

        // The target was passed scaled by 1000 because preview fps ranges are in thousandths of a
        // frame per second, e.g. 30000; a null result leaves the camera's default range.
        if (fpsRange != null) {
            cameraParameters.setPreviewFpsRange(fpsRange[0], fpsRange[1]);
        }

        List<String> focuses = cameraParameters.getSupportedFocusModes();

        // When continuous video focus is set, mContinuousFocusEnabled makes every later autoFocus
        // callback cancel; if neither mode is offered the default focus mode stays.
        if (focuses.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            Timber.d("Continuous focus works!");
            mContinuousFocusEnabled = true;
            cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        }
        else if (focuses.contains(Camera.Parameters.FOCUS_MODE_INFINITY)) {
            Timber.d("No Continuous focus :(");
            cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_INFINITY);
        }

        // None of the changes above take effect until this call.
        mCamera.setParameters(cameraParameters);
    }

    private void releaseCamera(){
        Timber.d("releaseCamera");

        if (mCamera != null) {
            mCamera.release();        // release the camera for other applications
            mCamera = null;
        }
    }

    public int currentCameraId() {
        return mCurrentCameraId;
    }

    public int getCameraWidth() {
        // Reads the live preview size back from the camera, or 0 when no camera is open.
        return mCamera != null ? mCamera.getParameters().getPreviewSize().width : 0;
    }

    public int getCameraHeight() {
        return mCamera != null ? mCamera.getParameters().getPreviewSize().height : 0;
    }

    /**
     * Requests one autofocus pass, cancelling the previous pass first if it had succeeded; the
     * callback records success only outside continuous mode.
     */
    public void autoFocus() {
        if (mCamera == null) {
	        return;
        }

        if (mAutoFocusSuccess) {
            mCamera.cancelAutoFocus();
        }
        mCamera.autoFocus(new Camera.AutoFocusCallback() {
            @Override
            public void onAutoFocus(boolean success, Camera camera) {
                // Cancel if we failed or if we successfully focused with
                // continuous video mode.
                if (!mContinuousFocusEnabled && success) {
                    mAutoFocusSuccess = true;
                    Timber.d("Auto-focused.");
                }
                else {
                    camera.cancelAutoFocus();
                    mAutoFocusSuccess = false;
                }
            }
        });
    }

    /**
     * Combines the camera's mount angle with the display rotation: a back camera mounted at 90
     * with the display at 0 gives 90, and a front camera at 270 with the display at 90 gives
     * (270+90)%360 = 0, mirrored to 0.
     */
    private void setPreviewDisplayOrientation() {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int rotation = display.getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0: degrees = 0; break;
            case Surface.ROTATION_90: degrees = 90; break;
            case Surface.ROTATION_180: degrees = 180; break;
            case Surface.ROTATION_270: degrees = 270; break;
        }

        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(mCurrentCameraId, info);
        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360;  // compensate the mirror
        } else {  // back-facing
            // Adding 360 before the modulo keeps the value non-negative, e.g. 90 - 270 + 360 =
            // 180.
            result = (info.orientation - degrees + 360) % 360;
        }
        mCamera.setDisplayOrientation(result);
    }

    public boolean previewEnabled() {
        return mIsPreviewOn;
    }

    /**
     * Needs a camera opened by initCamera; returns false when none is open or any step throws. The
     * texture and orientation are applied before preview starts.
     */
    public boolean startPreview(TextureView textureView) {
        Timber.d("startPreview");
        mIsPreviewOn = false;

        try {
            if (mCamera != null) {
                mCamera.setPreviewTexture(textureView.getSurfaceTexture());
                setPreviewDisplayOrientation();
                mCamera.startPreview();
                mIsPreviewOn = true;
            }
        }
        catch (Exception e) {
            Timber.e(e, "Camera preview failed!");
        }

        return mIsPreviewOn;
    }

    /**
     * Besides stopping frames, this detaches the buffer callback and releases the camera, so
     * startPreview fails until initCamera runs again; with no camera it only requests garbage
     * collection.
     */
    public void stopPreview() {
        Timber.d("stopPreview");

        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.setPreviewCallbackWithBuffer(null);
            mIsPreviewOn = false;
            releaseCamera();
        }

        System.gc();
    }

    /**
     * Allocates buffers.
     * @throws java.lang.UnsupportedOperationException if mCamera is null
     *                                                                  (camera has not been created!) */
    private void allocatePreviewBuffers() throws UnsupportedOperationException {
        // Reset existing callback buffer.
        mCamera.setPreviewCallbackWithBuffer(null);
        mCamera.setPreviewCallbackWithBuffer(mPreviewCallback);

        // Clean slate for memory
        System.gc();

        // Check parameters for format, width and height.
        final Camera.Parameters params = mCamera.getParameters();
        // NV21 is 12 bits per pixel, so a 640x480 preview gives 640*12*480/8 = 460800 bytes per
        // frame.
        final int pixelBitSize = ImageFormat.getBitsPerPixel(params.getPreviewFormat());
        final Camera.Size localSize = params.getPreviewSize();
        mFrameSize = localSize.width * pixelBitSize * localSize.height / 8;

        // The queue is created once and then either emptied or kept, so arrays from a previous
        // camera with the same size and frame count are reused.
        if (mBufferQueue == null) {
            mBufferQueue = new LinkedList<>();
        }
        else if (mMustReallocateBuffers)
        {
            // Wipe existing buffers.
            Timber.d("Wiping old buffers...");
            mBufferQueue.clear();
        }
        else {
            Timber.d("Got to reuse %d buffers!", mBufferQueue.size());
        }

        // Fewer buffers are needed the more frames were already captured,
        // but never less than two seconds' worth.
        final int kNumBuffers = Math.max(VideoConstants.TARGET_FPS * 2,
                MAX_NUM_BUFFERS - numFramesCapturedAtInit);

        // If the kept queue already holds at least this many arrays the result is zero or negative
        // and the loop adds none.
        final int numBuffersToMake = kNumBuffers - mBufferQueue.size();

        Timber.d("Adding %d new buffers...", numBuffersToMake);

        for(int k=0; k < numBuffersToMake; k++) {

            if (mCamera != null) {
                mBufferQueue.add(new byte[mFrameSize]);
            }
            else {
                throw new UnsupportedOperationException();
            }
        }

        // Every array in the queue, new or reused, is registered, so the camera can fill that many
        // frames before any is returned.
        for (byte[] buffer : mBufferQueue) {
            addBuffer(buffer);
        }
    }

    /**
     * A null argument gets a fresh array of the current frame size; nothing happens while no
     * camera is open.
     */
    public void addBuffer(byte[] buffer) {
        if (mCamera != null) {
            if (buffer == null) {
                buffer = new byte[mFrameSize];
            }
            mCamera.addCallbackBuffer(buffer);
        }
    }
}
