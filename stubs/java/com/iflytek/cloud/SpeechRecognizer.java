/*
 * Stand-in for the iFlytek speech SDK: the dictation recognizer. It really records the
 * microphone (16-bit mono PCM at "sample_rate", default 16000) and, when "asr_audio_path" is set,
 * saves the recording there as a WAV file, reporting the volume as it goes. There is no speech
 * service on this machine, so stopListening ends the session with one last, empty result.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;

/**
 * startListening stops any running session, opens the microphone and starts a single recording
 * thread that reads until the volatile listening flag drops. stopListening and cancel clear that
 * flag, wait up to two seconds for the thread, then stop and release the recorder. Every listener
 * call is posted to the main looper. The WAV file starts with 44 placeholder bytes, which are
 * overwritten with the real header and data length once the loop ends without an error.
 */
public class SpeechRecognizer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();
    private RecognizerListener listener;
    private AudioRecord audioRecord;
    private Thread recordThread;
    private volatile boolean listening;

    private SpeechRecognizer() {
    }

    /**
     * Makes a recognizer; a non-null listener is told it is ready (code 0).
     */
    public static SpeechRecognizer createRecognizer(Context context, final InitListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(0);
                }
            });
        }
        return new SpeechRecognizer();
    }

    /**
     * Sets one parameter; key "params" with a null value clears them all.
     */
    public void setParameter(String key, String value) {
        // Only sample_rate and asr_audio_path are ever read back here; other keys, such as the
        // language or the end-of-speech timeout the SDK acts on, are stored with no effect.
        if ("params".equals(key) && value == null) {
            params.clear();
        } else {
            params.put(key, value);
        }
    }

    /**
     * Starts recording; returns 0. A microphone failure is reported to onError.
     */
    public int startListening(RecognizerListener recognizerListener) {
        cancel();
        this.listener = recognizerListener;
        final int sampleRate = params.containsKey("sample_rate") ? Integer.parseInt(params.get("sample_rate")) : 16000;
        int bufferSize = Math.max(AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT), sampleRate / 5);
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            audioRecord.startRecording();
        } catch (RuntimeException e) {
            audioRecord = null;
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(new SpeechError(20006, "The microphone could not be opened"));
                }
            });
            return 0;
        }
        listening = true;
        final AudioRecord record = audioRecord;
        final String path = params.get("asr_audio_path");
        final int size = bufferSize;
        recordThread = new Thread(new Runnable() {
            @Override
            public void run() {
                record(record, path, sampleRate, size);
            }
        });
        recordThread.start();
        post(new Runnable() {
            @Override
            public void run() {
                listener.onBeginOfSpeech();
            }
        });
        return 0;
    }

    /**
     * Ends the recording; the WAV file is complete when onEndOfSpeech arrives, then the (empty)
     * last result follows.
     */
    public void stopListening() {
        if (!finishRecording()) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                listener.onEndOfSpeech();
                listener.onResult(new RecognizerResult("{\"sn\":1,\"ls\":true,\"ws\":[]}"), true);
            }
        });
    }

    /** Ends the session without a result. */
    public void cancel() {
        finishRecording();
    }

    public boolean destroy() {
        cancel();
        return true;
    }

    private boolean finishRecording() {
        if (!listening) {
            return false;
        }
        listening = false;
        try {
            recordThread.join(2000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        audioRecord.stop();
        audioRecord.release();
        audioRecord = null;
        return true;
    }

    /** Runs on the recording thread until listening ends. */
    private void record(AudioRecord record, String path, int sampleRate, int bufferSize) {
        RandomAccessFile out = null;
        try {
            if (path != null) {
                File file = new File(path);
                if (file.getParentFile() != null) {
                    file.getParentFile().mkdirs();
                }
                out = new RandomAccessFile(file, "rw");
                out.setLength(0);
                out.write(new byte[44]);
            }
            byte[] buffer = new byte[bufferSize];
            long dataLength = 0;
            long start = System.currentTimeMillis();
            while (listening) {
                int read = record.read(buffer, 0, buffer.length);
                if (read <= 0) {
                    Thread.sleep(20);
                    continue;
                }
                // Keeps to real time where read() does not block (an emulated microphone).
                long ahead = (dataLength + read) * 1000 / (sampleRate * 2) - (System.currentTimeMillis() - start);
                if (ahead > 0) {
                    Thread.sleep(ahead);
                }
                if (out != null) {
                    out.write(buffer, 0, read);
                    dataLength += read;
                }
                final int volume = volume(buffer, read);
                final byte[] data = java.util.Arrays.copyOf(buffer, read);
                post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onVolumeChanged(volume, data);
                    }
                });
            }
            if (out != null) {
                out.seek(0);
                out.write(wavHeader(dataLength, sampleRate));
            }
        } catch (IOException | InterruptedException e) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(new SpeechError(20006, "Recording failed"));
                }
            });
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    // The file stays as far as it was written.
                }
            }
        }
    }

    /** Loudness 0 to 30 of little-endian 16-bit samples. */
    private static int volume(byte[] pcm, int length) {
        long sum = 0;
        int samples = length / 2;
        for (int i = 0; i + 1 < length; i += 2) {
            int s = (short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8));
            sum += (long) s * s;
        }
        double rms = samples == 0 ? 0 : Math.sqrt(sum / (double) samples);
        return (int) Math.min(30, rms * 30 / 32768 * 4);
    }

    private static byte[] wavHeader(long dataLength, int sampleRate) {
        int byteRate = sampleRate * 2;
        long riffLength = dataLength + 36;
        return new byte[]{
                'R', 'I', 'F', 'F',
                (byte) riffLength, (byte) (riffLength >> 8), (byte) (riffLength >> 16), (byte) (riffLength >> 24),
                'W', 'A', 'V', 'E', 'f', 'm', 't', ' ',
                16, 0, 0, 0, 1, 0, 1, 0,
                (byte) sampleRate, (byte) (sampleRate >> 8), (byte) (sampleRate >> 16), (byte) (sampleRate >> 24),
                (byte) byteRate, (byte) (byteRate >> 8), (byte) (byteRate >> 16), (byte) (byteRate >> 24),
                2, 0, 16, 0,
                'd', 'a', 't', 'a',
                (byte) dataLength, (byte) (dataLength >> 8), (byte) (dataLength >> 16), (byte) (dataLength >> 24)
        };
    }

    private void post(Runnable r) {
        handler.post(r);
    }
}
