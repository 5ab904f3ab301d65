/*
 * Wraps MediaRecorder so that each start makes a new file and each stop or cancel releases the
 * recorder and forgets the file. The two fields are set together by start and cleared together.
 * stop and cancel test them to tell whether a recording is under way. The recorder's setters are
 * called in the order MediaRecorder requires: source, format, encoder, output file, then prepare
 * and start.
 */
package com.cs.audio;

import android.media.MediaRecorder;
import android.os.Environment;

import java.io.File;

/**
 * Records the microphone into an AAC (.m4a) file under the external storage's "audio" folder.
 * start() begins a new file, stop() ends it and gives its path, cancel() ends it and deletes it.
 */
public class AudioRecorder {
    private MediaRecorder mediaRecorder;
    private File file;

    /**
     * Returns false when the folder, the file or the microphone cannot be opened; nothing is then
     * left behind.
     */
    public boolean start() {
        File dir = new File(Environment.getExternalStorageDirectory(), "audio");
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        // The name is record_ followed by the current millisecond time, so each start writes a new
        // file.
        file = new File(dir, "record_" + System.currentTimeMillis() + ".m4a");
        mediaRecorder = new MediaRecorder();
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setOutputFile(file.getAbsolutePath());
            mediaRecorder.prepare();
            mediaRecorder.start();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the recorder is released and the half-made file removed, so a later stop
            // returns null and cancel has nothing to do.
            release();
            file.delete();
            file = null;
            return false;
        }
    }

    /**
     * Ends the recording and returns the file's path, or null when nothing was recorded.
     */
    public String stop() {
        if (mediaRecorder == null || file == null) {
            return null;
        }
        boolean ok = true;
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // stop() throws when no audio was received (e.g. stopped right after start).
            ok = false;
        }
        release();
        // A path is given only when stop succeeded; an empty recording's file is deleted instead
        // of returned.
        String path = ok ? file.getAbsolutePath() : null;
        if (!ok) {
            file.delete();
        }
        // Clearing file makes a second stop return null.
        file = null;
        return path;
    }

    /**
     * Ends the recording and deletes its file.
     */
    public void cancel() {
        // Does nothing when no recording is open; a failing stop is ignored because the file is
        // deleted either way.
        if (mediaRecorder != null) {
            try {
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                // nothing recorded yet
            }
            release();
        }
        if (file != null) {
            file.delete();
            file = null;
        }
    }

    /**
     * Releases the recorder and nulls the field, so repeated calls do nothing.
     */
    private void release() {
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }
}
