/*
 * Retrofit TypedFile that streams its file in 12 KB chunks and reports upload progress to a
 * Listener. The same Listener can cancel the upload between chunks.
 */
package mvp.usecase.net;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

import retrofit.mime.TypedFile;

/**
 * 支持进度的上传
 */

public class ProgressTypedFile extends TypedFile {


    public interface Listener {
        void onUpdateProgress(int progress);

        boolean isCanceled();
    }

    Listener listener;

    // 进度的分段长度
    private static final int BUFFER_SIZE = 1024 * 12;
    long totalSize = 0;

    public ProgressTypedFile(String mimeType, File file, Listener listener) {
        super(mimeType, file);
        this.listener = listener;
        // The size is captured once, at construction, and every progress value is computed against
        // it.
        totalSize = file.length();
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        FileInputStream in = new FileInputStream(super.file());
        long total = 0;
        try {
            int read;
            while ((read = in.read(buffer)) != -1) {
                // Cancellation is checked before each chunk is counted or written, and the thrown
                // IOException aborts writing the request body.
                if (listener != null && listener.isCanceled()) {
                    throw new IOException("Upload canceled");
                }
                total += read;
                //calculate progress
                int percentage = (int) (((float) total) / totalSize * 100);
                if (listener != null) {
                    listener.onUpdateProgress(percentage);
                }
                out.write(buffer, 0, read);
            }
        } finally {
            // Closes the file even when the upload is canceled or a write fails.
            in.close();
        }
    }
}
