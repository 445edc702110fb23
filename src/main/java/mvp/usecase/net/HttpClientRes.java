/*
 * Each public entry builds the target File and passes it to download, which submits fetch to a
 * shared thread pool and files the returned Future under the caller's Context. fetch opens the
 * URL, rejects any status outside 200–299, streams the body into the file while posting progress,
 * then posts success or failure through the main-thread Handler. cancelRequest takes a Context's
 * Futures out of the map and interrupts them, and fetch checks the interrupt flag between chunks
 * and before reporting. The map is shared by every caller and touched only inside
 * synchronized(sRequests).
 */
package mvp.usecase.net;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.message.BasicHeader;

/**
 * Plain file downloads (pan files, voice clips, the update apk) outside Retrofit. Each download
 * runs on a background thread; the listener is called on the main thread. Downloads are kept per
 * Context so that a screen can cancel its own with cancelRequest.
 */
public class HttpClientRes {

    /** Name of the downloaded update apk. */
    private static final String UPDATE_APK = "mworking.apk";
    /**
     * Each read fills at most 8192 bytes and posts one progress callback, so a 1,048,576-byte file
     * gives at least 128 onProgress calls, more when reads return short.
     */
    private static final int BUFFER_SIZE = 8 * 1024;

    /**
     * A cached pool starts a new thread whenever none is idle, so parallel downloads are not
     * capped.
     */
    private static final ExecutorService sExecutor = Executors.newCachedThreadPool();
    private static final Handler sHandler = new Handler(Looper.getMainLooper());
    /**
     * Keys are held weakly, so a Context that is otherwise unreachable drops its entry; finished
     * Futures stay in their list until cancelRequest or that collection.
     */
    private static final Map<Context, List<Future<?>>> sRequests = new WeakHashMap<>();

    /**
     * Download callbacks, all on the main thread. headers are the response headers (null when
     * no response arrived), file is the target file.
     */
    public interface DownloadListener {
        /**
         * Posted only after the last chunk is written and both streams are closed; statusCode is
         * then within 200–299.
         */
        void onSuccess(int statusCode, Header[] headers, File file);

        /**
         * bytesWritten is the running total; totalSize is -1 when the server sends no
         * Content-Length, so a progress bar must handle that case.
         */
        void onProgress(long bytesWritten, long totalSize);

        /**
         * statusCode 0 with null headers means the request failed before any response, e.g. a
         * malformed URL; a 404 arrives as 404 with its headers.
         */
        void onFailure(int statusCode, Header[] headers, Throwable throwable, File file);
    }

    /**
     * Downloads url into the file at savePath, replacing it.
     */
    public static void doDownloadTrainingFile(Context context, String url, String savePath,
                                              DownloadListener listener) {
        download(context, url, new File(savePath), listener);
    }

    /**
     * Downloads the update apk at url into the app's external download folder.
     */
    public static void doUpdateMTraning(Context context, String url, DownloadListener listener) {
        // Every update download targets the same mworking.apk, so a second call overwrites the
        // first file.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        download(context, url, new File(dir, UPDATE_APK), listener);
    }

    /**
     * Stops every download started with this context. A stopped download calls no listener.
     */
    public static void cancelRequest(Context context) {
        List<Future<?>> futures;
        synchronized (sRequests) {
            // Removing under the lock and cancelling outside it keeps the lock short; a later
            // download with this Context starts a fresh list.
            futures = sRequests.remove(context);
        }
        if (futures != null) {
            for (Future<?> future : futures) {
                // cancel(true) interrupts the worker thread; Futures that already finished are
                // unaffected.
                future.cancel(true);
            }
        }
    }

    private static void download(Context context, final String url, final File file,
                                 final DownloadListener listener) {
        // The Future returned here is what cancelRequest later interrupts.
        Future<?> future = sExecutor.submit(new Runnable() {
            @Override
            public void run() {
                fetch(url, file, listener);
            }
        });
        synchronized (sRequests) {
            List<Future<?>> futures = sRequests.get(context);
            if (futures == null) {
                futures = new ArrayList<>();
                sRequests.put(context, futures);
            }
            futures.add(future);
        }
    }

    private static void fetch(String url, final File file, final DownloadListener listener) {
        HttpURLConnection connection = null;
        int status = 0;
        Header[] headers = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // getResponseCode sends the request; if it throws, status stays 0 and headers null for
            // onFailure.
            status = connection.getResponseCode();
            headers = headersOf(connection);
            // A 404 throws here and reaches the IOException handler, which reports 404 with the
            // response headers.
            if (status < 200 || status >= 300) {
                throw new IOException("HTTP " + status + " for " + url);
            }
            // getContentLength returns an int and -1 when the length is unknown; it is widened to
            // long for the listener.
            final long total = connection.getContentLength();
            File dir = file.getParentFile();
            if (dir != null) {
                dir.mkdirs();
            }
            InputStream in = connection.getInputStream();
            // FileOutputStream truncates an existing file, so a re-download replaces it rather
            // than appending.
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[BUFFER_SIZE];
                long written = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    // Returning here leaves a partly written file; the finally blocks still close
                    // both streams and disconnect.
                    if (Thread.currentThread().isInterrupted()) {
                        return;
                    }
                    out.write(buffer, 0, read);
                    written += read;
                    // A fresh final copy per chunk, because the posted Runnable runs later while
                    // written keeps growing.
                    final long current = written;
                    sHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onProgress(current, total);
                        }
                    });
                }
            } finally {
                out.close();
                in.close();
            }
            // An interrupt that lands after the final chunk still suppresses onSuccess.
            if (Thread.currentThread().isInterrupted()) {
                return;
            }
            final int code = status;
            final Header[] responseHeaders = headers;
            sHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onSuccess(code, responseHeaders, file);
                }
            });
        } catch (final IOException e) {
            // An interrupt during blocking I/O ends here without posting onFailure.
            if (e instanceof InterruptedIOException || Thread.currentThread().isInterrupted()) {
                return;
            }
            final int code = status;
            final Header[] responseHeaders = headers;
            sHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onFailure(code, responseHeaders, e, file);
                }
            });
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static Header[] headersOf(HttpURLConnection connection) {
        List<Header> list = new ArrayList<>();
        // Each value of a repeated header becomes its own BasicHeader, so two Set-Cookie lines
        // give two entries.
        for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
            // the status line comes with a null name
            if (entry.getKey() == null) {
                continue;
            }
            for (String value : entry.getValue()) {
                list.add(new BasicHeader(entry.getKey(), value));
            }
        }
        return list.toArray(new Header[list.size()]);
    }
}
