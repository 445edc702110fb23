/*
 * Stand-in for the EaseMob util VoiceRecorder: records the microphone to an AMR file with the
 * platform MediaRecorder and, while recording, sends the handler a message every 100 ms whose
 * what is the loudness (0 to 13). stopRecoding returns the length in seconds, or -1011 when no
 * usable file was recorded.
 */
package com.easemob.util;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;

import java.io.File;

public class VoiceRecorder {
    private static final int FILE_INVALID = -1011;
    private final Handler handler;
    private MediaRecorder recorder;
    private File file;
    private long startTime;
    private volatile boolean recording;

    public VoiceRecorder(Handler handler) {
        this.handler = handler;
    }

    /**
     * Starts recording to toChatUsername + ".amr" in the app's "voice" folder and returns the
     * file's path. appKey is not used.
     */
    public String startRecording(String appKey, String toChatUsername, Context context) {
        discardRecording();
        File dir = context.getExternalFilesDir("voice");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "voice");
        }
        dir.mkdirs();
        file = new File(dir, getVoiceFileName(toChatUsername));
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setAudioChannels(1);
            recorder.setAudioSamplingRate(8000);
            recorder.setAudioEncodingBitRate(64);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            recorder.release();
            recorder = null;
            throw new IllegalStateException("Recording could not start", e);
        }
        recording = true;
        startTime = System.currentTimeMillis();
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (recording) {
                    try {
                        MediaRecorder r = recorder;
                        int level = r == null ? 0 : Math.min(13, r.getMaxAmplitude() * 13 / 0x7FFF);
                        handler.sendMessage(Message.obtain(handler, level));
                        Thread.sleep(100);
                    } catch (Exception e) {
                        return;
                    }
                }
            }
        }).start();
        return file.getAbsolutePath();
    }

    /**
     * Stops and deletes the recording, if any.
     */
    public void discardRecording() {
        if (recorder != null) {
            recording = false;
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                // Stopping right after start fails; the file is dropped anyway.
            }
            recorder.release();
            recorder = null;
            if (file != null && file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * Stops and keeps the recording; returns its length in seconds, -1011 when the file is
     * missing or empty, 0 when nothing was recording.
     */
    public int stopRecoding() {
        if (recorder == null) {
            return 0;
        }
        recording = false;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // Nothing usable was recorded; the checks below report it.
        }
        recorder.release();
        recorder = null;
        if (file == null || !file.isFile()) {
            return FILE_INVALID;
        }
        if (file.length() == 0) {
            file.delete();
            return FILE_INVALID;
        }
        return (int) ((System.currentTimeMillis() - startTime) / 1000);
    }

    public boolean isRecording() {
        return recording;
    }

    public String getVoiceFilePath() {
        return file == null ? null : file.getAbsolutePath();
    }

    /**
     * The name of the voice file recorded for uid.
     */
    public String getVoiceFileName(String uid) {
        return uid + ".amr";
    }
}
