/*
 * Plays one raw sound resource at a time and reports list loading and playback events to a
 * SoundListView. play first calls stop, which releases any current player, so at most one
 * MediaPlayer is held. loadSounds reads the list from SoundListSource on an IO thread and hands it
 * to the view on the main thread.
 */
package com.fentenor.pupu.ui.broadcast;

import android.content.Context;
import android.media.MediaPlayer;

import com.fentenor.pupu.code.SoundInfo;

public class MediaSoundPlayer implements SoundPlayer {

    private SoundListView listView;
    private MediaPlayer mediaPlayer;
    private SoundListSource soundListSource;

    public MediaSoundPlayer(SoundListSource soundListSource, SoundListView listView) {
        this.soundListSource = soundListSource;
        this.listView = listView;
    }

    @Override
    public void stop() {
        // The view is told playback finished on every call, even when nothing was playing; the
        // player, if any, is released whether or not it is still playing.
        listView.onPlaybackFinished();
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void loadSounds() {
        // The subscription isn't kept, so loading can't be cancelled from here.
        soundListSource.loadSounds()
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(soundInfoList -> listView.onSoundsLoaded(soundInfoList));
    }

    @Override
    public void play(Context context, SoundInfo sound){
        stop();
        // MediaPlayer.create returns null when the sound can't be prepared. In that case nothing
        // starts, and the view has only received onPlaybackFinished from stop.
        mediaPlayer = MediaPlayer.create(context, ResourceLoader.rawUri(context, sound.getRes()));
        if (mediaPlayer != null) {
            // Natural completion only notifies the view. The player stays allocated until the next
            // stop or play releases it.
            mediaPlayer.setOnCompletionListener(
                    mp -> listView.onPlaybackFinished());
            mediaPlayer.start();
            listView.onPlaybackStarted();
        }
    }
}
