/*
 * Plays a media URL through a single ExoPlayer that is built on the first play and reused until
 * release. Each play points the player at the given SurfaceView and replaces the media item. It
 * then applies volume and start position, prepares the player and starts it. A player listener
 * turns READY into onPrepared then onPlaying, and ENDED into onEnded. A player error reports
 * onError and releases, so the next play builds a new player. pause, resume, seekTo and setVolume
 * do nothing while no player exists.
 */
package tv.ralsatix.cordova.plugin.surfaceplayer;

import android.content.Context;
import android.view.SurfaceView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

class ExoPlayback implements Playback {

    private static final String TAG = "ExoPlayback";

    private final Context context;
    private final PlaybackListener listener;
    private ExoPlayer exoPlayer;
    private SurfaceView attachedSurface;

    ExoPlayback(Context context, PlaybackListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void play(String url, PlaybackOptions opts, SurfaceView surfaceView) {
        try {
            PlayerLog.i(TAG, "Starting playback. URL: " + url);

            if (exoPlayer == null) {
                PlayerLog.d(TAG, "Building new ExoPlayer");
                buildPlayer(surfaceView);
            } else if (attachedSurface != surfaceView) {
                PlayerLog.d(TAG, "Surface has changed. Attaching new surface to current ExoPlayer");
                exoPlayer.setVideoSurfaceView(surfaceView);
                attachedSurface = surfaceView;
            }

            // Clearing first makes the new URL replace whatever the previous play loaded instead
            // of queueing after it; startAtMs is where playback begins.
            exoPlayer.clearMediaItems();
            exoPlayer.setVolume(opts.volume);
            exoPlayer.setMediaItem(MediaItem.fromUri(url), opts.startAtMs);
            exoPlayer.prepare();
            exoPlayer.play();
        } catch (Exception e) {
            PlayerLog.e(TAG, e.getMessage());
            listener.onError(e.getMessage());
        }
    }

    private void buildPlayer(SurfaceView surfaceView) {
        exoPlayer = new ExoPlayer.Builder(context).build();
        exoPlayer.setVideoSurfaceView(surfaceView);
        attachedSurface = surfaceView;
        exoPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                // READY is reached again after rebuffering or a seek, and each time both events
                // fire again.
                if (state == Player.STATE_READY) {
                    PlayerLog.d(TAG, "Player state: READY");
                    listener.onPrepared();
                    listener.onPlaying();
                } else if (state == Player.STATE_ENDED) {
                    PlayerLog.d(TAG, "Player state: ENDED");
                    listener.onEnded();
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                PlayerLog.e(TAG, error.getMessage());
                listener.onError(error.getMessage());
                // Releasing drops the player and the attached surface, so the next play takes the
                // build branch.
                release();
            }
        });
    }

    @Override
    public void pause() {
        if (exoPlayer != null) {
            exoPlayer.pause();
            listener.onPaused();
            PlayerLog.d(TAG, "Paused");
        }
    }

    @Override
    public void resume() {
        if (exoPlayer != null) {
            exoPlayer.play();
            listener.onResumed();
            PlayerLog.d(TAG, "Resumed");
        }
    }

    @Override
    public void seekTo(long positionMs) {
        if (exoPlayer != null) {
            exoPlayer.seekTo(positionMs);
            listener.onSought(positionMs);
            PlayerLog.d(TAG, "Sought to " + positionMs);
        }
    }

    @Override
    public void setVolume(float volume) {
        if (exoPlayer != null) {
            exoPlayer.setVolume(volume);
            PlayerLog.d(TAG, "Volume set to " + volume);
        }
    }

    @Override
    public void release() {
        // Can be called repeatedly; clearing both fields is what makes the next play build a new
        // player.
        if (exoPlayer != null) exoPlayer.release();
        exoPlayer = null;
        attachedSurface = null;
        PlayerLog.d(TAG, "Released");
    }
}
