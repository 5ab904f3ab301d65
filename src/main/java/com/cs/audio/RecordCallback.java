/*
 * Receives the saved file path when Button4RecorderView finishes a recording.
 */
package com.cs.audio;

public interface RecordCallback {
    public void onRecordFinished(final String filePath);
}
