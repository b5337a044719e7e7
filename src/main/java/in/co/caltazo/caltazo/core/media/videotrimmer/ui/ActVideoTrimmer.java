/*
 * Trims one video in three stages. onCreate starts ExoPlayer on the data uri, the player's first
 * READY state sizes the range slider to the video's length, and the done button runs trim. trim
 * checks the chosen length and hands the cut to LiTr's MediaTransformer. Limits and slider values
 * are whole seconds, while LiTr takes microseconds. The outcome goes to VideoTrimmerListener,
 * which is built with this activity and the trimmedVideoPath it holds.
 */
package in.co.caltazo.caltazo.core.media.videotrimmer.ui;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.slider.RangeSlider;
import com.linkedin.android.litr.MediaTransformer;
import com.linkedin.android.litr.TransformationOptions;
import com.linkedin.android.litr.io.MediaRange;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.media.FileUtils;
import in.co.caltazo.caltazo.core.media.FileUtilsV2;

import unnamed.VideoTrimmerListener;

/**
 * Plays the video given as data and lets the user choose the part to keep, which must last from
 * the minimum to the maximum duration given. The part is cut out into a new file whose path is
 * returned under "trimmed_video_path".
 */
public class ActVideoTrimmer extends AppCompatActivity {

    public static final String EXTRA_MIN_DURATION_MS = "x-min-duration-ms";
    public static final String EXTRA_MAX_DURATION_MS = "x-max-duration-ms";
    public static final String EXTRA_TRIMMED_VIDEO_PATH = "trimmed_video_path";

    /**
     * Marks the listener callbacks in logs.
     */
    public static final int initMarker = 0;

    public Uri videoUri;
    public long minTrimSeconds;
    public long maxTrimSeconds;
    public long currentSeconds;
    public SimpleExoPlayer player;
    public RangeSlider trimEditor;
    public Dialog progressDialog;
    public String trimmedVideoPath;
    public MediaTransformer mediaTransformer;
    /**
     * One id per activity instance, passed with every transform call.
     */
    public final String requestId = UUID.randomUUID().toString();

    private TextView startText;
    private TextView endText;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_video_trimmer);
        videoUri = getIntent().getData();
        // Without a video, the screen closes before the player and transformer exist, which is why
        // onDestroy checks them for null.
        if (videoUri == null) {
            finish();
            return;
        }
        // The millisecond extras are rounded down to whole seconds, so 15500 becomes 15. A missing
        // maximum leaves no practical upper limit.
        minTrimSeconds = getIntent().getLongExtra(EXTRA_MIN_DURATION_MS, 0L) / 1000L;
        maxTrimSeconds = getIntent().getLongExtra(EXTRA_MAX_DURATION_MS, Long.MAX_VALUE) / 1000L;

        trimEditor = findViewById(R.id.range_seek_bar);
        startText = findViewById(R.id.txt_start_duration);
        endText = findViewById(R.id.txt_end_duration);
        // The labels follow the thumbs on every slider change, whether it comes from the user or
        // from setUpRange.
        trimEditor.addOnChangeListener((slider, value, fromUser) -> showRange());

        player = new SimpleExoPlayer.Builder(this).build();
        PlayerView playerView = findViewById(R.id.player_view_lib);
        playerView.setPlayer(player);
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                // A valueTo still at 1 or below is taken to mean the slider is not set up yet.
                // Later READY states, such as after a seek, therefore leave the user's range
                // alone.
                if (state == Player.STATE_READY && trimEditor.getValueTo() <= 1f) {
                    // The duration is rounded down to seconds with a floor of 1. This also covers
                    // the negative value ExoPlayer reports for an unknown duration.
                    setUpRange(Math.max(1L, player.getDuration() / 1000L));
                }
            }
        });
        player.setMediaItem(MediaItem.fromUri(videoUri));
        player.prepare();

        Button done = findViewById(R.id.button_trim_done);
        done.setOnClickListener(v -> trim());
        mediaTransformer = new MediaTransformer(getApplicationContext());
    }

    /**
     * The slider spans the whole video and starts on its first allowed stretch.
     */
    public void setUpRange(long durationSeconds) {
        trimEditor.setValueFrom(0f);
        trimEditor.setValueTo(durationSeconds);
        trimEditor.setStepSize(1f);
        // A 90-second video with a 60-second maximum opens at 0 to 60, and a 40-second video opens
        // at 0 to 40.
        trimEditor.setValues(0f, (float) Math.min(durationSeconds, maxTrimSeconds));
        showRange();
    }

    private void showRange() {
        List<Float> values = trimEditor.getValues();
        startText.setText(format(values.get(0).longValue()));
        endText.setText(format(values.get(values.size() - 1).longValue()));
    }

    private static String format(long seconds) {
        // 125 seconds shows as 02:05. Locale.ROOT keeps the digits ASCII on every device.
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Cuts the chosen part into a new file; VideoTrimmerListener reports the outcome.
     */
    public void trim() {
        List<Float> values = trimEditor.getValues();
        long start = values.get(0).longValue();
        long end = values.get(values.size() - 1).longValue();
        // Both limits are inclusive. With 15 to 60 allowed, a range of 10 to 20 is refused with a
        // toast, and the user can adjust it and try again.
        if (end - start < minTrimSeconds || end - start > maxTrimSeconds) {
            Toast.makeText(this, getString(R.string.trim_video_duration_out_of_range, minTrimSeconds, maxTrimSeconds), Toast.LENGTH_LONG).show();
            return;
        }
        FileUtils.FileUriPair target = FileUtils.INSTANCE.createTemporaryFileInCache(this, FileUtilsV2.FileType.VIDEO, null);
        if (target == null) {
            Toast.makeText(this, R.string.trim_video_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        // Playback pauses while the file is cut.
        player.setPlayWhenReady(false);
        trimmedVideoPath = target.getFile().getAbsolutePath();
        // LiTr's MediaRange takes microseconds, so 10 seconds become 10,000,000.
        TransformationOptions options = new TransformationOptions.Builder()
                .setSourceMediaRange(new MediaRange(start * 1_000_000L, end * 1_000_000L))
                .build();
        mediaTransformer.transform(requestId, videoUri, trimmedVideoPath, null, null, new VideoTrimmerListener(this), options);
    }

    @Override
    protected void onDestroy() {
        if (player != null) player.release();
        if (mediaTransformer != null) mediaTransformer.release();
        super.onDestroy();
    }
}
