/*
 * Records push-to-talk audio to a uniquely named .m4a file under the cache path and reports each
 * outcome to a delegate. The Microphone calls startRecording, stopRecording and cancelRecording
 * from touch events, while a Handler runnable fills the progress bar. stopRecording classifies a
 * take as too short, failed, too quiet or ok, and only an ok take keeps its file. The caller takes
 * that file with getAndReleaseAudioFile before calling reset, because reset deletes any file not
 * yet taken. One MediaRecorder is reused across takes and released in onPause.
 */
package co.pritanex.interloco.ui.widgets;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.widget.ProgressBar;

import com.parse.ParseUser;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MicrophoneController implements Microphone.MicrophoneClient {

    static final String TAG = MicrophoneController.class.getSimpleName();

    public interface MicrophoneControllerDelegate {
        void recordingOk();
        void recordingFailed();
        void recordingTooShort();
        void recordingTooQuiet();
        void recordingMaxDurationReached();
        void startRecording();
    }

    private static final String BASE_STORAGE_PATH = "/Interloco/audio/";
    private static final int MIN_RECORD_DURATION_MS = 1000;
    private static final int MAX_PROGRESS_DURATION_MS = 15000;
    /**
     * The recorder runs 500 ms past the moment the progress bar reads full: 15000 + 500 = 15500
     * ms.
     */
    private static final int MAX_RECORD_DURATION_MS = MAX_PROGRESS_DURATION_MS + 500;
    /**
     * A take whose peak amplitude is above 0 but below this counts as too quiet.
     */
    private static final int MIN_RECORD_AMPLITUDE = 3000;


    // Shared digest used to build unique file names.
    private static MessageDigest sDigest = null;

    static {
        try {
            sDigest = MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e) {
            Log.e(TAG, "No digest!");
        }
    }

    private final String mCachePath;
    /**
     * Set by newFileName when a take starts and cleared by reset; stopRecording and
     * cancelRecording build their File from it.
     */
    private String mAbsFileName = null;
    long mStartMs = 0;
    private boolean mIsRecording = false;
    private double mDurationInSec = 0;
    private File mLocalAudioFile;
    private MediaRecorder mRecorder = null;
    Microphone mMicrophone;
    ProgressBar mProgressBar;
    Handler mTimerHandler;
    MicrophoneControllerDelegate mDelegate;

    public MicrophoneController(MicrophoneControllerDelegate delegate, Microphone microphone,
            ProgressBar progressBar, String cachePath) {
        mTimerHandler = new Handler();
        mDelegate = delegate;
        mMicrophone = microphone;
        mMicrophone.setClient(this);
        mProgressBar = progressBar;
        mCachePath = cachePath + BASE_STORAGE_PATH;
        File storageDir = new File(mCachePath);
        if (!storageDir.isDirectory()) {
            storageDir.mkdirs();
        }
        // Creates the recorder and its info listener up front. onPause may release it, in which
        // case the next take builds a new one.
        getMediaRecorder();
    }

    /**
     * Hands the file over to the caller, so a later reset no longer deletes it.
     */
    public File getAndReleaseAudioFile() {
        File result = mLocalAudioFile;
        mLocalAudioFile = null;
        return result;
    }

    public double getDurationSec() {
        return mDurationInSec;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void startRecording() {
        mDelegate.startRecording();
        mProgressBar.setProgress(0);
        // getMediaRecorder also assigns mRecorder, which resetRecorder configures, so both names
        // refer to the same recorder.
        MediaRecorder recorder = getMediaRecorder();
        resetRecorder(newFileName(), MAX_RECORD_DURATION_MS);
        try {
            recorder.prepare();
        } catch (IOException e) {
            Log.e(TAG, "prepare() failed" + e.getMessage());
            // mIsRecording stays false on this path, so a later stopRecording does nothing.
            mDelegate.recordingFailed();
            return;
        }
        recorder.start();
        // getMaxAmplitude reports the peak since its previous call, so this call starts the window
        // that stopRecording reads at the end.
        recorder.getMaxAmplitude();
        mIsRecording = true;
        mStartMs = SystemClock.uptimeMillis();
        mTimerHandler.post(mProgressRunnable);
    }
    private Runnable mProgressRunnable = new Runnable() {
        @Override
        public void run() {
            final long dtimeMs = SystemClock.uptimeMillis() - mStartMs;
            // Percent of the 15000 ms progress span: after 7500 ms this gives 50. The runnable
            // reposts every 40 ms until it reaches 100.
            final int progress = (int) (dtimeMs * 100.0 / MAX_PROGRESS_DURATION_MS);
            mProgressBar.setProgress(progress);
            if (progress < 100) {
                mTimerHandler.postDelayed(this, 40);
            }
        }
    };

    @Override
    public void stopRecording() {
        if (mIsRecording){
            mIsRecording = false;
            mTimerHandler.removeCallbacks(mProgressRunnable);
            MediaRecorder recorder = getMediaRecorder();
            // Read before stop, while the recorder still holds the peak for this take.
            final int maxAmplitude = recorder.getMaxAmplitude();
            boolean stopFailed = false;
            try {
                recorder.stop();
            } catch (RuntimeException suppressed) {
                stopFailed = true;
            }
            final long stopMs = SystemClock.uptimeMillis();
            final long dtime = stopMs - mStartMs;
            mDurationInSec = dtime / 1000.0;
            mLocalAudioFile = new File(mAbsFileName);
            // The file is recorded first so that reset deletes it on each rejected branch. The
            // order of checks matters: 800 ms is too short even if stop failed; 5 s with a peak of
            // 2000 is too quiet; a peak of 0 skips the quiet check.
            if (dtime < MIN_RECORD_DURATION_MS) {
                mDelegate.recordingTooShort();
                reset();
            } else if (stopFailed) {
                mDelegate.recordingFailed();
                reset();
            } else if (maxAmplitude > 0 && maxAmplitude < MIN_RECORD_AMPLITUDE) {
                mDelegate.recordingTooQuiet();
                reset();
            } else {
                // TODO: Maybe don't do UI stuff in the controller? But it makes it so much easier...
                mMicrophone.setRetryUI();
                mDelegate.recordingOk();
            }
        }
    }

    @Override
    public void cancelRecording() {
        // Any RuntimeException from stop is ignored, and the file is deleted in either case before
        // the state is reset.
        MediaRecorder recorder = getMediaRecorder();
        try {

            recorder.stop();
        } catch (RuntimeException suppressed) {
        } finally {
            new File(mAbsFileName).delete();
        }
        mTimerHandler.removeCallbacks(mProgressRunnable);
        reset();
    }

    /**
     * Releases the recorder; getMediaRecorder builds a new one with a new info listener on the
     * next take.
     */
    public void onPause() {
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
    }

    /**
     * Also zeroes the progress bar and clears the file name, so no state from this take carries
     * into the next one.
     */
    public void reset() {
        // NOTE: Don't forget to call this whenever you're actually done using the audio file!
        mProgressBar.setProgress(0);
        if (mLocalAudioFile != null) {
            mLocalAudioFile.delete();
            mLocalAudioFile = null;
        }
        mAbsFileName = null;
        mStartMs = 0;
        mIsRecording = false;
        mDurationInSec = 0;
    }

    private String newFileName() {


        StringBuffer fileNameBuffer = new StringBuffer(mCachePath);
        // TODO: Should use a default user for that or refactor the mic out so it can record without a user (the latter's the better soln)
        final ParseUser currentUser = ParseUser.getCurrentUser();
        // Hashes the username together with the uptime to form the name; digest() also resets the
        // shared digest for the next call.
        if (sDigest != null) {
            sDigest.update(currentUser.getUsername().getBytes());
            // Get a stronger file name (prevent even more collisions)
            sDigest.update(ByteBuffer.allocate(64).putLong(SystemClock.uptimeMillis()).array());
            byte[] bytes = sDigest.digest();
            for (final byte b : bytes) {
                final int blah = b & 0xFF;
                // Adding 0x100 and dropping the first digit keeps a leading zero: byte 0x0A gives
                // 10 + 256 = 266, hex 10a, kept as 0a. SHA-1's 20 bytes give 40 hex digits.
                fileNameBuffer.append(Integer.toString(blah + 0x100, 16).substring(1)); // two hex digits per byte
            }
        } else {
            // Without a digest, the name is the plain username joined to the uptime.
            fileNameBuffer.append(currentUser.getUsername()).append("_").append(SystemClock.uptimeMillis());
        }
        fileNameBuffer.append(".m4a");
        mAbsFileName = fileNameBuffer.toString();
        new StringBuilder("newfile: ").append(mAbsFileName);
        return mAbsFileName;
    }

    private MediaRecorder getMediaRecorder() {
        if (mRecorder == null) {
            mRecorder = new MediaRecorder();
            mRecorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
                @Override
                public void onInfo(MediaRecorder mr, int what, int extra) {
                    // When the recorder stops itself at the maximum duration, the take is finished
                    // as a normal stop, the button's recording UI is cleared, and the delegate is
                    // told.
                    if (what == 800) { // TODO: Extract constant
                        // max duration reached
                        Log.d(TAG, "auto-stopping...");
                        stopRecording();
                        mMicrophone.turnOffRecordingUI();
                        mDelegate.recordingMaxDurationReached();
                    }
                }
            });
        }
        return mRecorder;
    }

    private void resetRecorder(String fileName, int maxDuration) {
        // reset returns the recorder to its initial state, which the source, format and encoder
        // setters require, and those setters must be called in this order.
        mRecorder.reset();
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
    /* From the docs
        "Sampling rate of the audio stream in samples per second "
        "Sampling rate is not a Quality parameter. However, a large "
        "disparity between the sampling rate of the original file and "
        "the encoded / recorded audio file will result in audible "
        "degradation."
     */
        mRecorder.setAudioSamplingRate(22050);
    /* From the docs
        "Sets the audio encoding bit rate for the primary audio track. "
        "The audio encoding bit rate controls the recording quality "
        "since compressed audio is recorded at this bit rate."
     */
        mRecorder.setAudioEncodingBitRate(3 * 32768);
        // The bit rate set above works out to 3 × 32768 = 98304 bits per second. setMaxDuration
        // makes the recorder post the info event handled in getMediaRecorder once 15500 ms have
        // passed.
        mRecorder.setOutputFile(fileName);
        mRecorder.setMaxDuration(maxDuration);
    }
}
