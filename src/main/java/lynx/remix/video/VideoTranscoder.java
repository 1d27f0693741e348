package lynx.remix.video;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the videos being re-encoded before upload, by the path of their source file. A message's
 * video whose job is still here has not been replaced by its smaller copy yet.
 */
public class VideoTranscoder {

    private static final VideoTranscoder INSTANCE = new VideoTranscoder();

    private final Map<String, TranscodeJob> jobs = new ConcurrentHashMap<>();

    VideoTranscoder() {
    }

    public static VideoTranscoder inst() {
        return INSTANCE;
    }

    /** The job re-encoding the file at sourcePath, or null when there is none. */
    public TranscodeJob getTranscodeJob(String sourcePath) {
        return sourcePath == null ? null : jobs.get(sourcePath);
    }

    /** One source video and the file its re-encoded copy goes to. */
    public static class TranscodeJob {
        private final String sourcePath;
        private final File output;

        public TranscodeJob(String sourcePath, File output) {
            this.sourcePath = sourcePath;
            this.output = output;
        }

        public String getSourcePath() {
            return sourcePath;
        }

        public File getOutput() {
            return output;
        }
    }
}
