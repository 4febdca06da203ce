package cn.hzw.doodledemo.draw;

import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.google.android.exoplayer2.ui.PlayerView;
import com.guiyaqiu.outlinemaster.R;

import ee.RenderersFactory;

import f.BaseActivity;

import ge.DefaultLoadErrorPolicy;
import ge.HttpDataSourceFactory;

import he.Assertions;
import he.HandlerWrapper;
import he.InternalHandler;
import he.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import nc.ConcatenatedTimeline;
import nc.ExoPlayerCore;
import nc.ExoPlayerImpl;
import nc.ExoPlayerImplInternal;
import nc.IllegalSeekPositionException;
import nc.MediaItem;
import nc.MediaMetadata;
import nc.MediaSourceList;
import nc.PlaybackInfo;
import nc.PlayerBuilder;
import nc.RenderersFactoryWrapper;

import o3.ResourceHelper;

import pd.StreamKey;

import pg.ImmutableList;
import pg.RegularImmutableList;

import qd.ExtractorFactoryAdapter;
import qd.MaskingMediaSource;
import qd.MediaSource;
import qd.ProgressiveMediaSource;
import qd.ShuffleOrder;

import s5.BandwidthMeter;

import sc.DrmCache;
import sc.DrmSessionManager;

import tc.DefaultExtractorsFactory;

/**
 * Plays a drawing video one step at a time. The play button advances a step and the back button
 * returns to the previous one. stepCount counts the steps reached, from 0 up to the DRAWSTEPS
 * limit.
 */
public class DrawActivity extends BaseActivity {
    public Uri drawUri;
    public int stepCount;
    /**
     * Step positions in milliseconds. For example, stepping back from step 3 to step 2 seeks to
     * stepTimes[1], and back from step 1 seeks to 0.
     */
    public int[] stepTimes;
    public long stepTimeMs;

    public PlayerView playerView;
    public ExoPlayerImpl player;
    public Button playButton;
    public Handler handler;
    public Runnable stepRunnable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_slide_from_right, R.anim.activity_slide_to_left);
        setContentView(R.layout.activity_draw);

        drawUri = Uri.parse(getIntent().getStringExtra("DRAWURI"));
        // This is -1 when DRAWSTEPS is missing. StepClickListener then never advances and shows
        // "Start Coloring" at once.
        int stepTotal = getIntent().getIntExtra("DRAWSTEPS", -1);
        stepTimes = getIntent().getIntArrayExtra("DRAWTIMES");

        RelativeLayout adLayout = findViewById(R.id.ad_layout);
        playerView = findViewById(R.id.playerView);
        playButton = findViewById(R.id.btnPlay);
        Button backButton = findViewById(R.id.btnBack);

        Uri fUri = drawUri;

        // Builds the player with a fixed renderers factory
        PlayerBuilder builder = new PlayerBuilder(this);
        RenderersFactory renderersFactory = new RenderersFactory(this);
        // The builder may be built only once. Both checks fail if buildCalled is already set, and
        // setting it before constructing the player blocks later changes to the builder.
        boolean buildCalled = builder.buildCalled;
        Assertions.checkState(!buildCalled);
        builder.renderersFactorySupplier = new RenderersFactoryWrapper(renderersFactory);
        Assertions.checkState(!builder.buildCalled);
        builder.buildCalled = true;
        ExoPlayerImpl createdPlayer = player = new ExoPlayerImpl(builder);
        playerView.setPlayer(createdPlayer);

        ExoPlayerImpl sourcePlayer = player;
        int sdkInt = Util.SDK_INT;
        // Stays "?" when the package info cannot be read.
        String versionName = "?";
        try {
            String packageName = getPackageName();
            versionName = getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // the version stays "?"
        }
        // For example, version name 1.2 on Android 13 gives "ExoPlayer/1.2 (Linux;Android 13)
        // ExoPlayerLib/2.19.1".
        String userAgent = "ExoPlayer" + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ") "
                + "ExoPlayerLib/2.19.1";
        BandwidthMeter bandwidthMeter = new BandwidthMeter(this);
        HttpDataSourceFactory dataSourceFactory = new HttpDataSourceFactory(this, userAgent, bandwidthMeter);
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        ExtractorFactoryAdapter extractorFactory = new ExtractorFactoryAdapter(extractorsFactory);
        DrmCache drmCache = new DrmCache();
        DefaultLoadErrorPolicy loadErrorPolicy = new DefaultLoadErrorPolicy();

        // Media item for the drawing video
        MediaItem emptyItem = MediaItem.EMPTY;
        MediaItem.ClippingConfiguration.Builder clippingBuilder = new MediaItem.ClippingConfiguration.Builder();
        MediaItem.LocalConfiguration localConfiguration = null;
        MediaItem.DrmConfiguration.Builder drmBuilder = new MediaItem.DrmConfiguration.Builder(null);
        List<StreamKey> streamKeys = Collections.emptyList();
        ImmutableList subtitleConfigurations = RegularImmutableList.EMPTY;
        MediaItem.LiveConfiguration.Builder liveBuilder = new MediaItem.LiveConfiguration.Builder();
        MediaItem.RequestMetadata requestMetadata = MediaItem.RequestMetadata.EMPTY;
        // Rejects a license URI given without a DRM scheme.
        Assertions.checkState(drmBuilder.licenseUri != null && drmBuilder.scheme == null ? false : true);
        if (fUri != null) {
            localConfiguration = new MediaItem.LocalConfiguration(fUri, null,
                    drmBuilder.scheme != null ? new MediaItem.DrmConfiguration(drmBuilder, null) : null, null,
                    streamKeys, null, subtitleConfigurations, null);
        }
        MediaItem.ClippingProperties clippingProperties = clippingBuilder.buildClippingProperties();
        MediaItem.LiveConfiguration liveConfiguration = new MediaItem.LiveConfiguration(liveBuilder, null);
        MediaMetadata mediaMetadata = MediaMetadata.EMPTY;
        MediaItem mediaItem = new MediaItem("", clippingProperties, localConfiguration, liveConfiguration,
                mediaMetadata, requestMetadata, null);
        // localConfiguration is set only for a non-null URI, so a missing video location stops
        // here with NullPointerException.
        Objects.requireNonNull(localConfiguration);
        MediaItem.DrmConfiguration drmConfiguration = localConfiguration.drmConfiguration;
        DrmSessionManager drmSessionManager;
        // Without a DRM configuration, or below API 18, the source gets DRM_UNSUPPORTED.
        if (drmConfiguration != null && Util.SDK_INT >= 18) {
            synchronized (drmCache.lock) {
                // The cached manager is rebuilt only when the configuration changes. The lock
                // keeps the configuration and its manager in step.
                if (!Util.areEqual(drmConfiguration, drmCache.drmConfiguration)) {
                    drmCache.drmConfiguration = drmConfiguration;
                    drmCache.manager = drmCache.createManager(drmConfiguration);
                }
                drmSessionManager = drmCache.manager;
                Objects.requireNonNull(drmSessionManager);
            }
        } else {
            drmSessionManager = DrmSessionManager.DRM_UNSUPPORTED;
        }
        // 1048576 is 1024 × 1024, that is 1 MiB.
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource(mediaItem, dataSourceFactory, extractorFactory,
                drmSessionManager, loadErrorPolicy, 1048576, null);

        // Replaces the playlist with the single media source
        sourcePlayer.constructorFinished.blockUninterruptible();
        // The wait above ensures the player's constructor has finished before its core is touched.
        // Playlist calls must come from the application thread.
        ExoPlayerCore core = sourcePlayer.player;
        core.verifyApplicationThread();
        List<MediaSource> mediaSources = Collections.singletonList(mediaSource);
        core.verifyApplicationThread();
        core.verifyApplicationThread();
        core.getCurrentWindowIndexInternal(core.playbackInfo);
        core.getCurrentPosition();
        core.pendingOperationAcks++;
        if (!core.mediaSourceHolderSnapshots.isEmpty()) {
            int size = core.mediaSourceHolderSnapshots.size();
            // Removing from the end keeps the remaining indices valid. The shuffle order shrinks
            // by the same count so both keep the same length.
            for (int i = size - 1; i >= 0; i--) {
                core.mediaSourceHolderSnapshots.remove(i);
            }
            core.shuffleOrder = core.shuffleOrder.cloneAndRemove(0, size);
        }
        List<MediaSourceList.MediaSourceHolder> holders = new ArrayList<>();
        for (int i = 0; i < mediaSources.size(); i++) {
            MediaSource source = mediaSources.get(i);
            boolean useLazyPreparation = core.useLazyPreparation;
            MediaSourceList.MediaSourceHolder holder = new MediaSourceList.MediaSourceHolder(source, useLazyPreparation);
            holders.add(holder);
            List<ExoPlayerCore.MediaSourceHolderSnapshot> snapshots = core.mediaSourceHolderSnapshots;
            Object uid = holder.uid;
            MaskingMediaSource.MaskingTimeline maskingTimeline = holder.mediaSource.timeline;
            // Snapshot i is inserted at index i so snapshots and holders stay aligned. The shuffle
            // order then grows by the same count.
            snapshots.add(i + 0, new ExoPlayerCore.MediaSourceHolderSnapshot(uid, maskingTimeline));
        }
        core.shuffleOrder = core.shuffleOrder.cloneAndInsert(0, holders.size());
        ConcatenatedTimeline timeline = new ConcatenatedTimeline(core.mediaSourceHolderSnapshots, core.shuffleOrder);
        if (!timeline.isEmpty() && -1 >= timeline.windowCount) {
            throw new IllegalSeekPositionException(timeline, -1, -9223372036854775807L);
        }
        // The first window honours shuffle mode.
        int startWindowIndex = timeline.getFirstWindowIndex(core.shuffleModeEnabled);
        // -9223372036854775807L is Long.MIN_VALUE + 1, ExoPlayer's unset time, so no explicit
        // start position is given.
        PlaybackInfo maskedInfo = core.maskTimelineAndPosition(core.playbackInfo, timeline,
                core.maskWindowPositionMsOrGetPeriodPositionUs(timeline, startWindowIndex, -9223372036854775807L));
        int playbackState = maskedInfo.playbackState;
        // In ExoPlayer's states, an idle player (1) stays idle. Otherwise it is buffering (2) when
        // the start window lies in the timeline, and ended (4) when it does not.
        if (startWindowIndex != -1 && playbackState != 1) {
            if (!timeline.isEmpty() && startWindowIndex < timeline.windowCount) {
                playbackState = 2;
            } else {
                playbackState = 4;
            }
        }
        PlaybackInfo newPlaybackInfo = maskedInfo.copyWithPlaybackState(playbackState);
        ExoPlayerImplInternal internalPlayer = core.internalPlayer;
        long startPositionUs = Util.msToUs(-9223372036854775807L);
        ShuffleOrder shuffleOrder = core.shuffleOrder;
        HandlerWrapper internalHandler = internalPlayer.handler;
        // The new playlist goes to the internal playback thread as a message. The state computed
        // above is a masked copy used until that thread catches up.
        ExoPlayerImplInternal.MediaSourceListUpdateMessage updateMessage =
                new ExoPlayerImplInternal.MediaSourceListUpdateMessage(holders, shuffleOrder, startWindowIndex,
                        startPositionUs, null);
        ((InternalHandler.HandlerMessage) ((InternalHandler) internalHandler).obtainMessage(17, updateMessage))
                .sendToTarget();
        // A position discontinuity is reported only when the current period changes and the old
        // timeline was not empty.
        core.updatePlaybackInfo(newPlaybackInfo, 0, 1,
                !core.playbackInfo.periodId.periodUid.equals(newPlaybackInfo.periodId.periodUid)
                        && !core.playbackInfo.timeline.isEmpty(),
                4, core.getCurrentPositionUsInternal(newPlaybackInfo), -1, false);

        ExoPlayerImpl preparedPlayer = player;
        // prepare() runs only after the playlist has been set.
        preparedPlayer.constructorFinished.blockUninterruptible();
        preparedPlayer.player.prepare();

        playButton.setText("开始绘画");
        playButton.setOnClickListener(new StepClickListener(this, backButton, stepTotal));
        // stepCount is 0 on a new activity, so back starts disabled.
        if (stepCount == 0) {
            backButton.setBackground(ResourceHelper.DrawableLoader.getDrawable(this, R.drawable.bg_dark_gray));
            backButton.setEnabled(false);
        } else {
            backButton.setBackground(ResourceHelper.DrawableLoader.getDrawable(this, R.drawable.bg_black));
            backButton.setEnabled(true);
        }
        backButton.setOnClickListener(v -> {
            // Back is disabled at 0, so stepCount never drops below 0 here. stepTimes needs at
            // least stepCount - 1 entries.
            Log.e("TAG", "onClick: " + stepCount);
            if (stepCount == 1){
                stepTimeMs = 0;
            } else if (stepCount > 0){
                stepTimeMs = (long) stepTimes[stepCount - 2];
            }
            // Seeking and then pausing means the next play press replays the undone step.
            player.seekToCurrentItem(stepTimeMs, 5);
            player.setPlayWhenReady(false);
            stepCount--;
            if (stepCount == 0) {
                playButton.setText("Start Draw");
                backButton.setBackground(ResourceHelper.DrawableLoader.getDrawable(this, R.drawable.bg_dark_gray));
                backButton.setEnabled(false);
            } else {
                playButton.setText("Step " + stepCount);
                backButton.setBackground(ResourceHelper.DrawableLoader.getDrawable(this, R.drawable.bg_black));
                backButton.setEnabled(true);
            }
        });

        findViewById(R.id.ivBack).setOnClickListener(v -> {
            onBackPressed();
        });
    }

    @Override
    public void onBackPressed() {
        // overridePendingTransition after finish() applies the slide animation to this exit.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.activity_slide_from_left, R.anim.activity_slide_to_right);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending step callback so it cannot run after the activity is destroyed.
        if (handler != null && stepRunnable != null) {
            handler.removeCallbacks(stepRunnable);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("TAG", "false" + "onResume: " + drawUri);
    }

}
