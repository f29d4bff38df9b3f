// Stand-in for CameraX (androidx.camera, not served): a still capture; the camera sees the image file named by the system
// property "camera.image" (the start command sets it), and a capture writes that image to the output file.
package androidx.camera.core;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {
    public static final int CAPTURE_MODE_MAXIMIZE_QUALITY = 0;
    public static final int CAPTURE_MODE_MINIMIZE_LATENCY = 1;
    public static final int ERROR_FILE_IO = 1;
    public static final int ERROR_CAPTURE_FAILED = 2;

    public void takePicture(OutputFileOptions options, Executor executor, OnImageSavedCallback callback) {
        String image = System.getProperty("camera.image");
        try {
            if (image == null || !new File(image).isFile())
                throw new ImageCaptureException(ERROR_CAPTURE_FAILED, "The camera sees no image", null);
            try {
                // The file is copied byte for byte on the calling thread before takePicture
                // returns. CameraX instead captures and encodes a JPEG in the background and
                // returns at once.
                Files.copy(new File(image).toPath(), options.file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                throw new ImageCaptureException(ERROR_FILE_IO, "Failed to write " + options.file, e);
            }
            OutputFileResults results = new OutputFileResults(Uri.fromFile(options.file));
            executor.execute(() -> callback.onImageSaved(results));
        } catch (ImageCaptureException e) {
            executor.execute(() -> callback.onError(e));
        }
    }

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    public static final class OutputFileOptions {
        final File file;

        OutputFileOptions(File file) {
            this.file = file;
        }

        public static final class Builder {
            private final File file;

            public Builder(File file) {
                this.file = file;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    public static final class OutputFileResults {
        private final Uri savedUri;

        public OutputFileResults(Uri savedUri) {
            this.savedUri = savedUri;
        }

        public Uri getSavedUri() {
            return savedUri;
        }
    }

    public static final class Builder {
        /** Stand-in: captures take no time, so both modes are the same. */
        public Builder setCaptureMode(int captureMode) {
            return this;
        }

        public ImageCapture build() {
            return new ImageCapture();
        }
    }
}
