package com.cs.insure.risks;

import android.media.MediaPlayer;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The device's media player (robolectric.properties names it): it plays any source it is given,
 * a minute long, as a phone plays a service tip's audio fetched from the platform.
 */
@Implements(MediaPlayer.class)
public class DeviceMediaPlayer extends ShadowMediaPlayer {
    @Override
    public void doSetDataSource(DataSource source) {
        if (getMediaInfo(source) == null) {
            addMediaInfo(source, new MediaInfo(60000, 0));
        }
        super.doSetDataSource(source);
    }
}
