/*
 * Records a square 480x480 MP4 with microphone audio from the device camera. Preview buffers reach
 * onPreviewFrame, which stamps each with the elapsed recording time and queues at most one per
 * frame slot. A video handler thread polls that queue, converts NV21 to RGB with a per-camera
 * RenderScript filter, draws it rotated and scaled into a 480x480 bitmap and hands the pixels to
 * an FFmpegFrameRecorder, while an audio handler thread feeds microphone PCM to the same recorder.
 * Most lifecycle steps are posted to the camera handler thread so they run one after another,
 * volatile flags end the audio and video loops, and finishRecordingAndFlush joins those threads
 * before releasing the recorder. asyncInit must run first, since initialize creates the recorder,
 * the audio and video handlers and the per-camera structures that the other calls use.
 */
package co.pritanex.interloco.recorder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.hardware.Camera;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.MediaScannerConnection;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.support.v8.renderscript.RenderScript;
import android.view.TextureView;

import co.pritanex.interloco.recorder.camera.CameraUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.bytedeco.javacpp.Loader;
import org.bytedeco.javacpp.opencv_core;
import org.bytedeco.javacpp.swresample;
import org.bytedeco.javacv.FFmpegFrameRecorder;
import org.bytedeco.javacv.FrameRecorder;

import timber.log.Timber;

/**
 * Registered with CameraManager as the preview callback, so preview byte buffers flow in through
 * onPreviewFrame and are lent back with addBuffer once used.
 */
public class RecordController implements Camera.PreviewCallback {

    /**
     * Callbacks fire from the camera, video or audio handler threads rather than the caller's
     * thread, so an implementation that touches views has to post back to the UI thread.
     */
    public interface RecordControllerDelegate {
        Context recorderContext();
        TextureView recorderTextureView();
        void recorderFailedToInit();
        void recorderProcessingProgress(int percentage);
        void recorderInitialized();
        void recorderPrepareResetComplete();
        void recorderVideoComplete();
        void recorderNotSupported();
        void recorderCameraInitialized();
    }

    /**
     * Bitmap filtering is turned on in the constructor, so each scaled draw into mDstCanvas is
     * smoothed.
     */
    private final Paint mPaint = new Paint();

    /**
     * Volatile because the camera thread creates and nulls it while the audio and video threads
     * read it.
     */
    private volatile FFmpegFrameRecorder mRecorder;
    private Handler mAudioHandler;
    private HandlerThread mAudioThread;
    private Handler mVideoHandler;
    private HandlerThread mVideoThread;
    /**
     * Loop conditions for the audio and video runnables; clearing either ends its loop at the next
     * check.
     */
    private volatile boolean mRunAudioThread;
    private volatile boolean mRunVideoThread;
    private Handler mPreviewCallbackHandler;
    private HandlerThread mCameraThread;
    /**
     * Updated on every preview frame that arrives while recording and read from any thread by
     * recordingDurationMs.
     */
    private volatile long mCurrentDurationMs;
    /**
     * True keeps the output: leftover queued frames are encoded and the recorder is stopped before
     * release. False discards them, and initialize checks it to detect a reset that came in during
     * setup.
     */
    private volatile boolean mFlushVideoQueue;
    private boolean mIsPausedForBackgrounding;
    private volatile boolean mRecording;
    private String mOutputVideoPath;
    /**
     * Shifted forward by each pause in resumeRecording, so frame timestamps leave out paused time.
     */
    private long mStartTimeMs;
    private long mStopPauseMs;
    private long mStartPauseMs;

    private Bitmap mDstBitmap;
    private Canvas mDstCanvas;
    /**
     * 480*480*4 = 921600 bytes, one 4-byte pixel each, matching the 4-channel 8-bit mYuvIplimage
     * it is copied into.
     */
    private ByteBuffer mDstByteBuffer;
    private opencv_core.IplImage mYuvIplimage;
    private RenderScript mRS;

    /**
     * Empty array used only as a monitor around onPreviewFrame's reads and writes of mLastFrame
     * and mLastFrameNumber.
     */
    private final int[] mVideoRecordLock = {};
    /**
     * Filled by onPreviewFrame and drained by the video thread, with no other locking between
     * them.
     */
    private final ConcurrentLinkedQueue<ConcurrentData.VideoData>
        mVideoDataQueue = new ConcurrentLinkedQueue<ConcurrentData.VideoData>();

    /**
     * Null until the first frame after initRecordState, which makes that frame's timestamp 0.
     */
    private ConcurrentData.VideoData mLastFrame;
    private int numFramesCaptured;
    /**
     * Starts at -1, so the first frame, with frame number 0, is always accepted.
     */
    private long mLastFrameNumber;
    /**
     * These four lists are indexed by camera id and filled with null placeholders. initCamera
     * builds an entry on a camera's first open and reuses it whenever that camera is opened again.
     */
    private ArrayList<ConcurrentData.CameraInfo> mCamerasInfo;
    private ArrayList<RsYuv> mYuvFilters;
    private ArrayList<Bitmap> mSrcBitmaps;
    private ArrayList<Matrix> mCameraTransforms;
    private RecordControllerDelegate mDelegate;
    private ConcurrentData.CameraInfo mCurrentCamInfo;

    private Context mContext;
    private CameraManager mCameraManager;

    /**
     * Sets up the camera manager, the RenderScript context and the camera handler thread. That
     * thread runs every posted lifecycle task until a shutdown teardown quits it.
     */
    public RecordController(RecordControllerDelegate delegate) {
        this.mDelegate = delegate;
        this.mContext = delegate.recorderContext();
        this.mCameraManager = new CameraManager(mContext, this);
        this.mRS = RenderScript.create(this.mContext);

        mPaint.setFilterBitmap(true);

        // The callback thread.
        this.mCameraThread = new HandlerThread("MyCameraThread");
        this.mCameraThread.start();
        this.mPreviewCallbackHandler = new Handler(mCameraThread.getLooper());
    }

    /**
     * Runs initialize on the camera thread; any exception there, including one from initCamera, is
     * reported as recorderFailedToInit.
     */
    public void asyncInit() {
        mPreviewCallbackHandler.post(() -> {
            try {
                initialize();
            } catch (Exception e) {
                if(mDelegate != null) {
                    mDelegate.recorderFailedToInit();
                }
            }
        });
    }

    /**
     * Order matters: the state reset sets the flush flag that is checked below, and the processing
     * lists must exist before initCamera indexes them by camera id.
     */
    private void initialize() {
        if (!checkDeviceSupported()) {
            if(mDelegate != null) mDelegate.recorderNotSupported();
            return;
        }
        initRecordState();
        initCameraVideoProcessingVariables();
        initFFmpegRecorder();

        // Initialize the camera
        if(Camera.getNumberOfCameras() > 1){
            initCamera(Camera.CameraInfo.CAMERA_FACING_FRONT);
        } else {
            initCamera(Camera.CameraInfo.CAMERA_FACING_BACK);
        }

        Timber.d("recorder initialize success");
        // A prepareForReset or stop without keep can clear mFlushVideoQueue from another thread
        // while setup runs. In that case the preview is stopped and the recorder released without
        // being started, and because the flag is false, releaseRecorder skips stop().
        if (!mFlushVideoQueue){
            stopPreview();
            releaseRecorder();
        } else {
            try {
                // Start the recorder and the audio/video threads right away.
                mRecorder.start();

                Timber.d("starting threads");
                // New threads are made on each successful init; their handlers stay in fields so
                // asyncResume can later post fresh runnables to them.
                mAudioThread = new HandlerThread("AudioThread");
                mVideoThread = new HandlerThread("VideoThread");
                mAudioThread.start();
                mVideoThread.start();
                mAudioHandler = new Handler(mAudioThread.getLooper());
                mVideoHandler = new Handler(mVideoThread.getLooper());
                AudioRecordRunnable audioRecordRunnable = new AudioRecordRunnable();
                VideoRecordRunnable videoRecordRunnable = new VideoRecordRunnable();
                mAudioHandler.post(audioRecordRunnable);
                mVideoHandler.post(videoRecordRunnable);
            } catch (FrameRecorder.Exception e){
                Timber.e(e, "Failed to initialize recorder");
                if(mDelegate != null) {
                    mDelegate.recorderFailedToInit();
                }
                return;

            }

            // Reached only after the recorder has started and both worker runnables have been
            // posted.
            if(mDelegate != null) mDelegate.recorderInitialized();
        }
    }

    /**
     * Returns false when there is no delegate. Otherwise it loads the swresample natives and, if
     * camera hardware is present, the FFmpeg natives; any link or load error also yields false.
     */
    private boolean checkDeviceSupported() {
        if(mDelegate == null){
            return false;
        }

        boolean supported = CameraUtils.checkCameraHardware(mContext);
        try {
            Loader.load(swresample.class);
            if (supported) {
                FFmpegFrameRecorder.tryLoad();
            }
        } catch(NoClassDefFoundError |UnsatisfiedLinkError | Exception e) {
            supported = false; // Don't support video recording on this device.
            Timber.e(e, "Don't support video recording on your device. :(");
        }
        return supported;
    }

    /**
     * Puts every flag and counter back to its pre-recording value, so the run flags are true,
     * recording is off and the queue is kept by default.
     */
    private void initRecordState() {
        mRunAudioThread = true;
        mRunVideoThread = true;
        mRecording = false;
        mFlushVideoQueue = true;
        mIsPausedForBackgrounding = false;
        mStartTimeMs = 0;
        mCurrentDurationMs = 0;
        mStopPauseMs = 0;
        mStartPauseMs = 0;
        mVideoDataQueue.clear();
        mLastFrame = null;
        numFramesCaptured = 0;
        mLastFrameNumber = -1;
        mOutputVideoPath = null;

    }

    /**
     * Allocates the 480x480 output bitmap, its canvas, the byte copy buffer and the 4-channel
     * image handed to the recorder.
     */
    private void initCameraVideoProcessingVariables(){
        mDstBitmap = Bitmap.createBitmap(480, 480, VideoConstants.BITMAP_CONFIG);
        mDstCanvas = new Canvas(mDstBitmap);
        mDstByteBuffer = ByteBuffer.allocate(480 * 480 * 4);
        mYuvIplimage = opencv_core.IplImage.create(480, 480, opencv_core.IPL_DEPTH_8U, 4);

        int numCams = Camera.getNumberOfCameras();
        mCamerasInfo = new ArrayList<ConcurrentData.CameraInfo>(numCams);
        mYuvFilters = new ArrayList<RsYuv>(numCams);
        mSrcBitmaps = new ArrayList<Bitmap>(numCams);
        mCameraTransforms = new ArrayList<Matrix>(numCams);
        // add(i, null) fills the placeholders so later set(camId) calls have a slot for ids 0 to
        // numCams-1.
        for(int i = 0; i < numCams; i++){
            mCamerasInfo.add(i, null);
            mYuvFilters.add(i, null);
            mSrcBitmaps.add(i, null);
            mCameraTransforms.add(i, null);
        }
    }

    /**
     * The last constructor argument is the audio channel count, 1, matching the mono capture. The
     * 44100 Hz sample rate matches AudioRecordRunnable, and the bitrate is 1024*1024 = 1048576
     * bits per second.
     */
    private void initFFmpegRecorder() {
        if(mDelegate != null) {
            mOutputVideoPath = RecorderIoUtils.newOutputVideoPath();
            Timber.d("New output video path --%s", mOutputVideoPath);
            mRecorder = new FFmpegFrameRecorder(mOutputVideoPath,
                480, 480, 1);
            mRecorder.setVideoCodec(28); // H.264
            mRecorder.setAudioCodec(86018); // AAC
            mRecorder.setFrameRate(VideoConstants.TARGET_FPS);
            mRecorder.setFormat("mp4");
            mRecorder.setSampleRate(44100);
            mRecorder.setVideoBitrate(1024 * 1024);
        }
    }

    /**
     * Reads the id back from CameraManager after opening, because that id, not the requested one,
     * keys the per-camera lists. Structures built on a camera's first open keep that open's
     * preview size.
     */
    private void initCamera(int desiredCamId) {
        if(mDelegate == null) return;
        if(!mCameraManager.initCamera(desiredCamId, numFramesCaptured)){
            if(mDelegate != null) mDelegate.recorderFailedToInit();
            return;
        }
        // Now, associate this camera Id with other structures
        final int camId = mCameraManager.currentCameraId();
        final int previewWidth = getCameraWidth();
        final int previewHeight = getCameraHeight();
        mCurrentCamInfo = mCamerasInfo.get(camId);
        if (mCurrentCamInfo == null) {
            mCurrentCamInfo = new ConcurrentData.CameraInfo(previewWidth, previewHeight, 0,
                VideoConstants.TARGET_FPS, ImageFormat.NV21, camId);
            mCamerasInfo.set(camId, mCurrentCamInfo);
            RsYuv filter = new RsYuv(mRS, previewWidth, previewHeight);
            mYuvFilters.set(camId, filter);
            Bitmap srcBitmap = Bitmap.createBitmap(previewWidth, previewHeight, VideoConstants.BITMAP_CONFIG);
            mSrcBitmaps.set(camId, srcBitmap);
            final int degrees = rotationForCameraToPortrait(camId);
            Matrix transform = makeMatrixTransform(degrees, previewWidth, previewHeight);
            mCameraTransforms.set(camId, transform);
        }
        if (mDelegate != null) mDelegate.recorderCameraInitialized();
    }

    /**
     * Compares the camera id with the facing constants: an id equal to CAMERA_FACING_FRONT gives
     * 270, one equal to CAMERA_FACING_BACK gives 90, and any other gives 0.
     */
    private int rotationForCameraToPortrait(int cameraId) {
        int desiredCameraRotation = 0;
        switch (cameraId) {
            case Camera.CameraInfo.CAMERA_FACING_FRONT:
                desiredCameraRotation = 270;
                break;
            case Camera.CameraInfo.CAMERA_FACING_BACK:
                desiredCameraRotation = 90;
                break;
        }
        return desiredCameraRotation;
    }

    /**
     * The preview is stopped at once on the caller's thread, while reopening the other camera
     * waits its turn on the camera thread.
     */
    public void asyncToggleCamera() {
        stopPreview();
        mPreviewCallbackHandler.post(() -> {
            try {
                toggleCamera();
            } catch (Exception e) {
                Timber.e(e, "Failed to switch cameras!");
                if(mDelegate != null) {
                    mDelegate.recorderFailedToInit();
                }
            }
        });
    }

    /**
     * Switches only when the current id equals one of the two facing constants; any other id
     * leaves the camera unchanged.
     */
    private void toggleCamera(){
        if(mCameraManager.currentCameraId() == Camera.CameraInfo.CAMERA_FACING_BACK){
            initCamera(Camera.CameraInfo.CAMERA_FACING_FRONT);
        } else if(mCameraManager.currentCameraId() == Camera.CameraInfo.CAMERA_FACING_FRONT){
            initCamera(Camera.CameraInfo.CAMERA_FACING_BACK);
        }
    }

    public int cameraId() {
        return mCameraManager.currentCameraId();
    }


    public void autoFocus() {
        mCameraManager.autoFocus();
    }

    private void stopPreview() {
        mCameraManager.stopPreview();
    }

    /**
     * Starts only if a texture view exists and no preview is running, and sets the view transform
     * before streaming into it.
     */
    public void startPreview() {
        if(mDelegate != null){
            TextureView mySurface = mDelegate.recorderTextureView();
            if (mySurface != null && !mCameraManager.previewEnabled()) {
                // With camera init'd and texture ready, do the preview.
                final Matrix transform = makeTextureTransformForPreview(mySurface);
                mySurface.setTransform(transform);
                mCameraManager.startPreview(mySurface);
            }
            Timber.d("startPreview for camera width: %d height: %d", getCameraWidth(), getCameraHeight());
        }
    }

    // Scales the preview so the camera image fills the texture view.
    private Matrix makeTextureTransformForPreview(final TextureView textureView) {
        // Camera width is compared with view height and camera height with view width because the
        // preview is shown in portrait. With camera 640x480 and view 1080x1920, the expand branch
        // gives xScale 1920/640 = 3 and yScale 1080/480 = 2.25. With afterscale 1/2.25, the final
        // scale is about 1.33 by 1, pivoting at the top-left.
        Matrix result = new Matrix();
        float xScale = 1.f;
        float yScale = 1.f;
        float afterscale = 1.f;
        int viewWidth = textureView.getWidth();
        int viewHeight = textureView.getHeight();
        int px = 0;
        int py = 0;
        int cameraWidth = getCameraWidth();
        int cameraHeight = getCameraHeight();

        if( cameraHeight >= viewWidth && cameraWidth >= viewHeight) {
            // camera larger everywhere, so shrink
            xScale = (float)cameraHeight/(float)viewWidth;
            yScale = (float)cameraWidth/(float)viewHeight;
            afterscale = 1.f / Math.min(xScale, yScale);
        }
        else if( cameraHeight <= viewWidth && cameraWidth <= viewHeight) {
            // camera smaller everywhere, so expand
            xScale = (float)viewHeight/(float)cameraWidth;
            yScale = (float)viewWidth/(float)cameraHeight;
            afterscale = 1.f / Math.min(xScale, yScale);
        }
        else if( viewWidth > cameraHeight ) {
            // camera thinner than view
            yScale = ((float)viewWidth/(float)cameraHeight) / ((float)viewHeight/(float)cameraWidth);
        }
        else if( viewHeight > cameraWidth ) {
            // camera shorter than view
            xScale = ((float)viewHeight/(float)cameraWidth) / ((float)viewWidth/(float)cameraHeight);
        }
        result.setScale(xScale, yScale, px, py);
        result.postScale(afterscale, afterscale, px, py);
        return result;
    }

    /**
     * Each preview buffer is either queued or handed straight back with addBuffer, and a queued
     * one is returned by the video thread after conversion. Frames landing in a frame slot that is
     * already filled are dropped.
     */
    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        synchronized (mVideoRecordLock) {
            if(mRecording) {
                // Only queue a frame when it advances the frame number;
                // otherwise hand the buffer straight back to the camera.
                mCurrentDurationMs = System.currentTimeMillis() - mStartTimeMs;
                long timestamp = mLastFrame != null ? mCurrentDurationMs : 0;
                // Integer division maps every timestamp within one INV_TARGET_FPS span to the same
                // frame number, so a second frame in that span fails the check below.
                long frameNumber = (int) (timestamp / VideoConstants.INV_TARGET_FPS);
                if(frameNumber <= mLastFrameNumber) {
                    mCameraManager.addBuffer(data);
                    return;
                }

                numFramesCaptured++;
                mLastFrame = new ConcurrentData.VideoData().set(timestamp, data, mCurrentCamInfo);
                mLastFrameNumber = frameNumber;
                mVideoDataQueue.offer(mLastFrame);
                return;
            }

            // Else, return this camera buffer to the set.
            mCameraManager.addBuffer(data);
        }
    }

    /**
     * Example for a 640x480 preview rotated 90: ratio = max(480/480, 480/640) = 1. Rotating about
     * (320,240) puts the image at x 80..560 and y -80..560, and the translate by (-80, 80) moves
     * it to x 0..480 and y 0..640. Drawn into 480x480, the bottom 160 rows are cut off.
     */
    private Matrix makeMatrixTransform(int rotation, int previewWidth, int previewHeight) {
        final Matrix result = new Matrix();
        float ratioI = previewWidth;
        float ratioJ = previewHeight;

        if (rotation != 0) {
            ratioJ = previewWidth;
            ratioI = previewHeight;
        }
        float ratio = Math.max(480f / ratioI, 480f / ratioJ);
        float offsetX = -((previewWidth - previewHeight) / 2f);
        float offsetY = ((previewWidth - previewHeight) / 2f);
        result.postRotate(rotation, previewWidth / 2, previewHeight / 2);
        result.postTranslate(offsetX, offsetY);
        result.postScale(ratio, ratio);
        return result;
    }

    // Make bitmap from camera buffer.
    private Bitmap makeRgbFromYuvSrcBitmap(byte[] nv21Buf, int camId){
        // The bitmap and filter are one per camera and overwritten on each call, so the returned
        // bitmap is valid only until the next conversion for that camera.
        Bitmap bmp = mSrcBitmaps.get(camId);
        RsYuv filter = mYuvFilters.get(camId);
        // Convert the NV21 camera buffer into this camera's RGB bitmap.
        filter.execute(nv21Buf, bmp);

        return bmp;
    }

    // Converts a queued camera frame, transforms it into the output size
    // and hands it to the recorder.
    private void processVideoData(ConcurrentData.VideoData videoData){
        // With no recorder, such as after a release, the frame is dropped and only its buffer is
        // returned.
        if(videoData != null) {
            if(mRecorder == null){
                mCameraManager.addBuffer(videoData.data);
            } else {
                final int camId = videoData.cameraInfo.camId;
                // The source bitmap is reused per camera, so it must be
                // fully drawn before the next frame is converted.
                Bitmap frameImage = makeRgbFromYuvSrcBitmap(videoData.data, camId);
                // The frame is converted, so the camera buffer can be
                // returned to the camera right away.
                mCameraManager.addBuffer(videoData.data);

                Matrix transform = mCameraTransforms.get(camId);
                mDstCanvas.drawBitmap(frameImage, transform, mPaint);

                // Now copy mDstBitmap's pixels into mDstByteBuffer.
                ((java.nio.Buffer) mDstByteBuffer).clear();
                mDstBitmap.copyPixelsToBuffer(mDstByteBuffer);
                byte[] outArray = mDstByteBuffer.array();

                // A zero timestamp marks the first frame after init, which takes the recorder's
                // current timestamp instead.
                if(videoData.timestamp == 0){
                    videoData.timestamp = mRecorder.getTimestamp();
                }
                // Milliseconds become recorder microseconds, so a frame at 2500 ms gives 2500000.
                // The recorder timestamp is only ever moved forward here.
                long timeOffsetMs = 1000 * videoData.timestamp;
                if (mRecorder.getTimestamp() < timeOffsetMs) {
                    mRecorder.setTimestamp(timeOffsetMs);
                }
                try {
                    // Copies the 921600 RGBA bytes into the 480x480x4 image. A recording error is
                    // logged and drops only this frame.
                    mYuvIplimage.getByteBuffer().put(outArray);
                    mRecorder.record(mYuvIplimage);
                } catch (FrameRecorder.Exception e) {
                    Timber.d(e, "Error recording frame");
                }
            }
        }
    }

    // PUBLIC API

    /**
     * Returns the path for the recording. Only call once!
     * @return filepath for completed recording.
     */
    public String releaseOutputVideoPath(){
        // Clears the field, so a second call returns null.
        String path = mOutputVideoPath;
        mOutputVideoPath = null;
        return path;
    }

    public int getCameraWidth() {
        return mCameraManager.getCameraWidth();
    }

    public int getCameraHeight() {
        return mCameraManager.getCameraHeight();
    }

    /**
     * Holds the last value set by a recorded frame, so it does not change during a pause.
     */
    public long recordingDurationMs() {
        return mCurrentDurationMs;
    }

    public boolean isRecording() {
        return mRecording;
    }

    /**
     * Posted to the camera thread, so it runs after any pending init or camera switch.
     */
    public void startRecording() {
        mPreviewCallbackHandler.post(()->{
            mRecording = true;
            mStartTimeMs = System.currentTimeMillis();
        });
    }

    public void pauseRecording() {
        mPreviewCallbackHandler.post(()->{
            mRecording = false;
            mStartPauseMs = System.currentTimeMillis();
        });
    }

    /**
     * Example: start at 1000, pause at 5000, resume at 8000 moves mStartTimeMs to 4000, so a frame
     * at 9000 gets 5000 ms.
     */
    public void resumeRecording() {
        mPreviewCallbackHandler.post(()->{
            mRecording = true;
            mStopPauseMs = System.currentTimeMillis();
            mStartTimeMs += (mStopPauseMs - mStartPauseMs);
        });
    }

    public void finishRecording() {
        finishRecordingAndFlush(true, false);
    }

    /**
     * Call when activity (containing the TextureView) goes to background.
     */
    public void onPauseForBackgrounding() {
        // Runs on the caller's thread and leaves mFlushVideoQueue as it is, so the video thread
        // encodes whatever is still queued before its loop ends.
        mIsPausedForBackgrounding = true;
        stopPreview();
        mRunAudioThread = false;
        mRunVideoThread = false;
    }

    /**
     * Resume recording after pausing for app transitioning
     * to background.
     */
    public void asyncResume() {
        // Needs a prior successful initialize, since it posts to the audio and video handlers
        // created there, and reopens the current camera on the camera thread.
        if(mIsPausedForBackgrounding) {
            mIsPausedForBackgrounding = false;
            mRunAudioThread = true;
            mRunVideoThread = true;
            AudioRecordRunnable audioRecordRunnable = new AudioRecordRunnable();
            VideoRecordRunnable videoRecordRunnable = new VideoRecordRunnable();
            mAudioHandler.post(audioRecordRunnable);
            mVideoHandler.post(videoRecordRunnable);

            mPreviewCallbackHandler.post(()->{
                try {
                    initCamera(mCameraManager.currentCameraId());
                } catch (Exception e) {
                    Timber.e(e, "Failed to resume!");
                    if(mDelegate != null) {
                        mDelegate.recorderFailedToInit();
                    }
                }
            });
        }
    }

    /**
     * Stop all work in progress. Teardown all resources and go
     * back into initialize state.
     */
    public void prepareForReset() {
        // Drops pending posted tasks, such as a queued start or pause, before posting the discard
        // teardown.
        mPreviewCallbackHandler.removeCallbacksAndMessages(null);
        finishRecordingAndFlush(false, false);
    }

    /**
     * Stop all work in progress. Release all resources and
     * render this class one-time-use.
     * Note: there is a bit of delay here before this completes
     * fully.
     */
    public void stopAllForShutdownAndKeep(boolean keep) {
        // Clearing the delegate first means the teardown posts no completion callbacks. The join
        // waits up to 10 seconds for the camera thread to quit, either in the teardown itself or
        // after the media scan.
        mPreviewCallbackHandler.removeCallbacksAndMessages(null);
        mDelegate = null;
        finishRecordingAndFlush(keep, true);

        // Wait for the camera thread to finish.
        try {
            mCameraThread.join(10000);
        } catch (InterruptedException e) {
            Timber.e(e, "Did not exit cleanly!");
        }
    }

    private void finishRecordingAndFlush(boolean keepVideo, boolean shutdown) {
        // These flags are set at once on the caller's thread so the audio and video loops begin to
        // exit while the teardown below waits its turn.
        mFlushVideoQueue = keepVideo;
        mRecording = false;
        mRunAudioThread = false;
        mRunVideoThread = false;
        stopPreview();

        if (mCameraThread.isAlive()) {
            mPreviewCallbackHandler.post(() -> {
                //Done recording, kill the audio and video threads and wait for them.
                Timber.d("Waiting for threads to wrap up...\n%s\n%s", mAudioThread, mVideoThread);
                try {
                    if(mAudioThread != null) {
                        // quit lets each looper stop once its current runnable returns, and
                        // join(0) waits with no time limit. The video runnable drains the queue
                        // before returning, so every kept frame is encoded before the recorder is
                        // released.
                        mAudioThread.quit();
                        mAudioThread.join(0);
                    }
                    if(mVideoThread != null) {
                        mVideoThread.quit();
                        mVideoThread.join(0);
                    }
                } catch (InterruptedException e) {
                    Timber.d(e, "Error waiting for A/V cleanup.");
                }

                Timber.d("A/V threads done.");

                // Release the recorder, and delete the file if it isn't kept.
                releaseRecorder();

                System.gc();

                // Deletes the output and resets state so that initialize can run again.
                if (!keepVideo) {
                    RecorderIoUtils.deleteFileInThread(mOutputVideoPath);
                    // reset now to initial state
                    initRecordState();
                }

                // The camera thread is quit from the scan's completion callback, so the 10-second
                // join in stopAllForShutdownAndKeep also waits for the scan.
                if(keepVideo && shutdown){
                    MediaScannerConnection.scanFile(mContext.getApplicationContext(), new String[]{mOutputVideoPath}, null, (path, uri) -> {
                        mCameraThread.quit();
                    });
                } else if(shutdown) {
                    mCameraThread.quit();
                } else {
                    if (mDelegate != null) {
                        if(keepVideo) {
                            mDelegate.recorderVideoComplete();
                        } else {
                            mDelegate.recorderPrepareResetComplete();
                        }
                    }
                }
            });
        }
    }

    /**
     * Release FFmpegFrameRecorder.
     */
    void releaseRecorder() {
        // stop() runs only when the output is kept; release() always runs, and the field is nulled
        // even if either throws.
        if (mRecorder != null) {
            try {
                if(mFlushVideoQueue) {
                    mRecorder.stop();
                }
                mRecorder.release();
            } catch (FrameRecorder.Exception e) {
                e.printStackTrace();
            }
            mRecorder = null;
        }
    }

    // AUDIO / VIDEO RUNNABLES

    class AudioRecordRunnable implements Runnable {
        private AudioRecord mAudioRecord;

        @Override public void run() {
            Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);

            // Audio
            int bufferSize;
            short[] audioData;
            int bufferReadResult;

            // getMinBufferSize gives a size in bytes, and the same number is used as the short
            // array's length.
            bufferSize = AudioRecord.getMinBufferSize(44100,
                AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT);
            mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC,
                44100, AudioFormat.CHANNEL_CONFIGURATION_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            audioData = new short[bufferSize];
            Timber.d("Audio thread starting.");
            mAudioRecord.startRecording();

            // If the microphone cannot start, the recorder is released at once and the failure
            // reported without entering the loop.
            if (mAudioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                Timber.e("Audio recording failed to init!");
                mAudioRecord.release();
                mDelegate.recorderFailedToInit();
                return;
            }

            while (mRunAudioThread) {
                bufferReadResult = mAudioRecord.read(audioData, 0, audioData.length);
                if (bufferReadResult > 0) {
                    if (mRecording) {
                        try {
                            // Wraps only the bufferReadResult samples just read, not the whole
                            // array.
                            Buffer[] barray = new ShortBuffer[1];
                            barray[0] = ShortBuffer.wrap(audioData, 0, bufferReadResult);
                            mRecorder.record(barray);
                        } catch (FrameRecorder.Exception e) {
                            Timber.d(e, "Failed to record");
                        }
                    }
                }
            }

            Timber.v("AudioThread Finished, release audioRecord");

            if (mAudioRecord != null) {
                mAudioRecord.stop();
                mAudioRecord.release();
                mAudioRecord = null;
                Timber.v("audioRecord released");
            }
        }
    }

    /**
     * Pulls queued camera frames and feeds them to the recorder until the
     * run flag is cleared, then flushes or discards what is left in the queue.
     */
    class VideoRecordRunnable implements Runnable {
        public VideoRecordRunnable() { }

        @Override
        public void run() {
            // Sets scheduling priority of the current thread
            Process.setThreadPriority(1);

            ConcurrentData.VideoData pulledData;

            // Polling loop.
            int numFramesProcessed = 0;
            Timber.v("Video thread (%s) loop starting.", this);
            // Polls without sleeping, so the loop keeps spinning while the queue is empty until
            // mRunVideoThread is cleared.
            do {
                pulledData = mVideoDataQueue.poll();
                if(pulledData != null) {
                    numFramesProcessed++;
                    processVideoData(pulledData);
                }
            } while(mRunVideoThread);

            Timber.v("Video thread finishing up. \nProcessed frames: %d Now processing remaining data queue: %d", numFramesProcessed, mVideoDataQueue.size());

            long startProcessingTime = System.currentTimeMillis();
            numFramesProcessed = 0;
            int totalQueueSize = mVideoDataQueue.size();

            // With nothing left to encode, progress jumps straight to 100.
            if(totalQueueSize == 0 && mDelegate != null) {
                mDelegate.recorderProcessingProgress(100);
            }

            // After run flag is set to false, push remaining data through the recorder.
            if(!mFlushVideoQueue) {
                // Empty video data queue now. Don't process.
                while (mVideoDataQueue.size() > 0) {
                    pulledData = mVideoDataQueue.poll();
                    mCameraManager.addBuffer(pulledData.data);
                }
            }
            // Progress is processed*100/total over the queue size taken before draining: with 40
            // frames left, the tenth reports 25.
            while(mVideoDataQueue.size() > 0){
                numFramesProcessed++;
                try {
                    if(mDelegate != null) {
                        mDelegate.recorderProcessingProgress(numFramesProcessed * 100 / totalQueueSize);
                    }
                    pulledData = mVideoDataQueue.poll();
                    processVideoData(pulledData);
                } catch(RuntimeException e){
                    e.printStackTrace();
                }
            }

            long finishProcessTime = System.currentTimeMillis() - startProcessingTime;
            Timber.v("Finishing recording. process time(ms): %d Calling stop and release on recorder. Could take a few seconds.", finishProcessTime);
            Timber.v("Video thread (%s) done.", mVideoThread);
        }
    }
}
