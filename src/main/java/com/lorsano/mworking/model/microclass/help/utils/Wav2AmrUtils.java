package com.lorsano.mworking.model.microclass.help.utils;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;

/**
 * Converts a WAV recording (16-bit PCM, as the recorder writes it: 8000 Hz mono) into an AMR-NB
 * file with the system's AMR-NB encoder (MediaCodec).
 */
public class Wav2AmrUtils {

    /** Length of the canonical WAV header before the PCM data. */
    private static final int WAV_HEADER_LENGTH = 44;
    /** Magic number at the start of an AMR-NB file. */
    private static final byte[] AMR_HEADER = {'#', '!', 'A', 'M', 'R', '\n'};
    private static final int BIT_RATE = 12200;
    private static final long TIMEOUT_US = 10000;

    /**
     * Result of a conversion. Called on the converting thread, not the main thread.
     */
    public interface onConvertListener {
        void onConvertSuccess();

        void onConvertFailure();
    }

    /**
     * Writes the AMR version of the WAV file wavPath to amrPath on a new thread, then tells the
     * listener. A device without an AMR-NB encoder, or an unreadable file, is a failure.
     */
    public static void systemWav2Amr(final String wavPath, final String amrPath, final onConvertListener listener) {
        new Thread(() -> {
            if (convert(wavPath, amrPath)) {
                listener.onConvertSuccess();
            } else {
                listener.onConvertFailure();
            }
        }).start();
    }

    private static boolean convert(String wavPath, String amrPath) {
        MediaCodec codec = null;
        try (InputStream in = new BufferedInputStream(new FileInputStream(wavPath));
             OutputStream out = new BufferedOutputStream(new FileOutputStream(amrPath))) {
            byte[] header = new byte[WAV_HEADER_LENGTH];
            if (in.read(header) < WAV_HEADER_LENGTH) {
                return false;
            }
            // Little-endian fields of the "fmt " chunk.
            int channels = (header[22] & 0xff) | (header[23] & 0xff) << 8;
            int sampleRate = (header[24] & 0xff) | (header[25] & 0xff) << 8
                    | (header[26] & 0xff) << 16 | (header[27] & 0xff) << 24;
            int bytesPerSecond = sampleRate * channels * 2;

            MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AMR_NB, sampleRate, channels);
            format.setInteger(MediaFormat.KEY_BIT_RATE, BIT_RATE);
            codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AMR_NB);
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            codec.start();

            out.write(AMR_HEADER);
            ByteBuffer[] inputBuffers = codec.getInputBuffers();
            ByteBuffer[] outputBuffers = codec.getOutputBuffers();
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            byte[] pcm = new byte[4096];
            long pcmBytes = 0;
            boolean inputDone = false;
            while (true) {
                if (!inputDone) {
                    int inIndex = codec.dequeueInputBuffer(TIMEOUT_US);
                    if (inIndex >= 0) {
                        ByteBuffer buffer = inputBuffers[inIndex];
                        buffer.clear();
                        long timeUs = pcmBytes * 1000000L / bytesPerSecond;
                        int read = in.read(pcm, 0, Math.min(pcm.length, buffer.remaining()));
                        if (read <= 0) {
                            codec.queueInputBuffer(inIndex, 0, 0, timeUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            buffer.put(pcm, 0, read);
                            pcmBytes += read;
                            codec.queueInputBuffer(inIndex, 0, read, timeUs, 0);
                        }
                    }
                }
                int outIndex = codec.dequeueOutputBuffer(info, TIMEOUT_US);
                if (outIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                    outputBuffers = codec.getOutputBuffers();
                } else if (outIndex >= 0) {
                    // Each output buffer holds whole AMR frames, each with its header byte.
                    if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0) {
                        ByteBuffer buffer = outputBuffers[outIndex];
                        buffer.position(info.offset);
                        buffer.limit(info.offset + info.size);
                        byte[] frames = new byte[info.size];
                        buffer.get(frames);
                        out.write(frames);
                    }
                    codec.releaseOutputBuffer(outIndex, false);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        break;
                    }
                }
            }
            codec.stop();
            return true;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (codec != null) {
                codec.release();
            }
        }
    }
}
