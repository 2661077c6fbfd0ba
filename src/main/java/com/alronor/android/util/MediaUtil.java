/*
 * Reads the duration of an audio source by synchronously preparing a throwaway MediaPlayer, which
 * blocks the calling thread. It returns 0 when an IOException occurs and releases the player on
 * every path.
 */
package com.alronor.android.util;

import android.media.MediaPlayer;

import java.io.IOException;

public class MediaUtil {
    public static long getDuration(String audioUrl) {
        long duration = 0;
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(audioUrl);
            player.prepare();
            duration = player.getDuration();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            player.release();
        }
        return duration;
    }
}
