/*
 * Fills the now-playing screen from the intent extras and streams the audio with one MediaPlayer
 * that lives as long as the activity. Playback is prepared asynchronously and the prepared
 * listener starts it. The play/pause button then toggles that same player until onDestroy releases
 * it.
 */
package com.mivorio.dev540689.app544048.Activities;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.mivorio.dev540689.app544048.Helper.Utils;
import com.mivorio.dev540689.app544048.R;

import java.io.IOException;

/**
 * Plays the track it is handed (EXTRA_AUDIO) and shows its titles and image; the player is released
 * when the screen goes.
 */
public class ActivityPlayer2 extends AppCompatActivity {
    private MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        findViewById(R.id.back).setOnClickListener(view -> {
            finish();
            Utils.setAnimationViews(view);
        });
        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setText(R.string.now_playing);
        setText(R.id.trackTitle, "EXTRA_AUDIO_TITLE");
        setText(R.id.trackTitle1, "EXTRA_AUDIO_TITLE1");
        setText(R.id.trackTitle2, "EXTRA_AUDIO_TITLE2");
        setText(R.id.trackTitle3, "EXTRA_AUDIO_TITLE3");
        // trackTitle4 is an image: the fifth extra is an image address, and Glide shows the
        // progress drawable if it cannot load it.
        ImageView image = findViewById(R.id.trackTitle4);
        Glide.with(this).load(getIntent().getStringExtra("EXTRA_AUDIO_TITLE4")).error(R.drawable.progress).into(image);

        Button playPause = findViewById(R.id.play_pause);
        mediaPlayer = new MediaPlayer();
        // The control is enabled only once the track is prepared and starts playing.
        mediaPlayer.setOnPreparedListener(player -> {
            player.start();
            playPause.setEnabled(true);
            playPause.setText(R.string.pause);
        });
        // prepareAsync returns at once and prepares off the UI thread, so the screen does not
        // block on a remote track.
        try {
            mediaPlayer.setDataSource(getIntent().getStringExtra("EXTRA_AUDIO"));
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            Toast.makeText(getApplicationContext(), "Failed to play this track", Toast.LENGTH_SHORT).show();
        }
        // isPlaying decides the action, so the label follows the real state: pause and show
        // "play", or start and show "pause".
        playPause.setOnClickListener(view -> {
            Utils.setAnimationViews(view);
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                playPause.setText(R.string.play);
            } else {
                mediaPlayer.start();
                playPause.setText(R.string.pause);
            }
        });
    }

    /**
     * A missing extra gives null, which leaves the TextView empty.
     */
    private void setText(int id, String extra) {
        TextView textView = findViewById(id);
        textView.setText(getIntent().getStringExtra(extra));
    }

    /**
     * Frees the player's native resources; the player cannot be used after this.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mediaPlayer.release();
    }
}
