/*
 * Plain holders for data passed between recorder stages: VideoData carries one camera frame with
 * its timestamp and CameraInfo, BatchData an audio output path and a flag, and CameraInfo the
 * frame's size, rotation, rate, format and camera id. The clone overrides return new empty
 * instances rather than copies, so their fields must be filled afterwards through set.
 */
package co.pritanex.interloco.recorder;

public class ConcurrentData implements Cloneable {
    public ConcurrentData clone() {
        return new ConcurrentData();
    }

    public static class VideoData extends ConcurrentData {
        public long timestamp = 0;
        public byte[] data;
        public CameraInfo cameraInfo;

        @Override
        public VideoData clone() {
            return new VideoData();
        }

        /**
         * Stores the array reference as given, so the frame bytes are shared with the caller, not
         * copied.
         */
        public VideoData set(final long timestamp,
                             final byte[] frame,
                             final CameraInfo cameraInfo)
        {
            this.timestamp = timestamp;
            this.data = frame;
            this.cameraInfo = cameraInfo;
            return this;
        }
    }

    public static class BatchData extends ConcurrentData {
        public String audioOutput;

        /**
         * Volatile so a write on one thread is seen by readers on another.
         */
        public volatile boolean hasAudio = false;

        @Override
        public BatchData clone() {
            return new BatchData();
        }

        public BatchData set(String filepath) {
            this.audioOutput = filepath;
            return this;
        }
    }

    public static class CameraInfo {
        public int originalW;
        public int originalH;
        public final int degrees;
        public int frameRate;
        public int imageFormat;
        public int camId;

        public CameraInfo(final int width,
                          final int height,
                          final int degrees,
                          final int frameRate,
                          final int imageFormat,
                          final int camId)
        {
            this.originalW = width;
            this.originalH = height;
            this.degrees = degrees;
            this.frameRate = frameRate;
            this.imageFormat = imageFormat;
            this.camId = camId;
        }
    }

    public interface ProcessorProducer {
        boolean isRecordingStarted();
    }
}
