/*
 * Adapts a PlayerImpl to the inherited dp contract. The constructor builds the player under lock
 * and registers an ExoMediaPlayer$ExoPlayerListener on its listener set. d() loads the inherited
 * url c: it prefers a cache-backed source from buildMediaSource when fp.a() returns true, and
 * falls back to a plain media item when fp.a() is false or that source is null. The queries and
 * playback controls act only while the inherited flag d is set; before that they return 0 or do
 * nothing.
 */
package player;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;

import com.google.common.collect.g2_2;
import com.google.common.collect.v0_2;
import com.kwai.network.ads.bc_2;
import com.kwai.network.ads.dp;
import com.kwai.network.ads.ep;
import com.kwai.network.ads.fp;
import com.kwai.network.ads.r7_2;
import com.kwai.network.library.video.ExoMediaPlayer$ExoPlayerListener;

import app.media.parse.MediaResponseParser;
import app.runtime.Dispatcher;

import session.SessionProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

import source.MediaSource;

import media.MediaItem;
import media.MediaItemBuilder;

import checks.AdManager;

import util.ListenerHolder;
import util.ListenerSet;

import datasource.DataSourceFactory;
import datasource.HttpDataSourceFactory;

import videocache.VideoCache;

import core.PlayerImpl;
import core.ContextSupplier;
import core.PlayerBuilder;

/**
 * A wrapper around the main Exoplayer engine
 */
public final class ExoPlayerAdapter extends dp {

    public final PlayerImpl player;
    public final Object lock = new Object();

    @Override
    public final boolean a() {
      return d ? player.isPlaying() : false;
    }

    @Override
    public final void b() {
      if (d) player.pause();
    }

    @Override
    public final void a(long positionMs) {
      if (d) {
        PlayerImpl exo = player;
        // Clamps the target into [0, e()] and seeks to 0 when the duration is 0; with a 30000 ms
        // clip, -500 becomes 0 and 45000 becomes 30000.
        exo.seekTo(exo.getDuration() != 0L ? Math.min(Math.max(0L, positionMs), e()) : 0L, 5);
      }
    }

    /**
     * Returns null instead of throwing on any failure, including a null cache from r7_2.a(a), so
     * d() can fall back to the plain media item path.
     */
    public final MediaSource buildMediaSource(String url) {
      try {
        bc_2.a("ExoMediaPlayerCache", "buildMediaSource " + url);
        Uri uri = Uri.parse(url);

        int flags = MediaItem.FLAGS;
        MediaItemBuilder builder = new MediaItemBuilder();
        builder.uri = uri;
        MediaItem mediaItem = builder.build();

        // The HTTP factory may follow redirects between http and https, and the cache factory
        // wraps it as its upstream source.
        HttpDataSourceFactory httpFactory = new HttpDataSourceFactory();
        httpFactory.allowCrossProtocolRedirects = true;
        DataSourceFactory dataSourceFactory = new DataSourceFactory(a, httpFactory);

        videocache.CacheDataSourceFactory mediaSourceFactory = new videocache.CacheDataSourceFactory();
        VideoCache cache = r7_2.a(a);
        Objects.requireNonNull(cache);
        mediaSourceFactory.cache = cache;
        mediaSourceFactory.upstreamFactory = dataSourceFactory;
        mediaSourceFactory.flags = 2;

        loading.LoadPolicy loadPolicy = new loading.LoadPolicy();
        Dispatcher dispatcher = new Dispatcher(loadPolicy, 13);
        SessionProvider helper = new SessionProvider();
        MediaResponseParser parser = new MediaResponseParser();
        // getClass only forces a NullPointerException when properties is null, and the catch turns
        // that into a null return.
        mediaItem.properties.getClass();
        return new MediaSource(mediaItem, mediaSourceFactory, dispatcher, helper.get(mediaItem), parser, 1048576);
      } catch (Exception ex) {
        bc_2.d("ExoMediaPlayer", ex.getMessage());
        return null;
      }
    }

    @Override
    public final void a(Surface surface) {
      // Shares lock with the constructor's build block, so surface changes from several threads
      // are serialized with it and with each other.
      synchronized (lock) {
        PlayerImpl exo = player;
        exo.verifyApplicationThread();
        exo.removeSurfaceCallbacks();
        exo.setVideoOutput(surface);
        int index;
        if (surface == null) {
          index = 0;
        } else {
          index = -1;
        }
        exo.notifySurfaceSizeChanged(index, index);
      }
    }

    @Override
    public final void a(float volume, float unused) {
      if (d) {
        PlayerImpl exo = player;
        exo.verifyApplicationThread();
        float clamped = util.Util.constrainValue(volume, 0.0F, 1.0F);
        // Only a changed volume is pushed to renderers and listeners, so setting the same level
        // again sends nothing; the renderer gets it scaled by the audio focus multiplier.
        if (exo.volume != clamped) {
          exo.volume = clamped;
          exo.sendRendererMessage(1, 2, exo.audioFocusManager.volumeMultiplier * clamped);
          core.VolumeEvent volumeEvent = new core.VolumeEvent(clamped);
          exo.listeners.sendEvent(22, volumeEvent);
        }
      }
    }

    public ExoPlayerAdapter(Context context) {
      super(context);
      synchronized (lock) {
        PlayerBuilder builder = new PlayerBuilder(context, new ContextSupplier(context, 0), new ContextSupplier(context, 1));
        AdManager.checkState(!builder.buildCalled);
        builder.buildCalled = true;
        player = new PlayerImpl(builder);
      }
      ExoMediaPlayer$ExoPlayerListener listener = new ExoMediaPlayer$ExoPlayerListener(this, null);
      ListenerSet listenerSet = player.listeners;
      listenerSet.getClass();
      Object lockObj;
      lockObj = listenerSet.lock;
      // Registration happens under the listener set's own lock and is skipped once the set is
      // released, in which case the listener is never added.
      synchronized (lockObj) {
          if (!listenerSet.released) {
            listenerSet.holders.add(new ListenerHolder(listener));
          }
        }
    }

    @Override
    public final int c() {
      if (d) {
        PlayerImpl exo = player;
        exo.verifyApplicationThread();
        return exo.videoSize.height;
      } else {
        return 0;
      }
    }

    @Override
    public final void d() {
      // Inherited setup runs first; the labelled block lets an exception from fp.a() skip straight
      // to error reporting without touching the player.
      super.d();
      Throwable error;
      l1: {
        boolean supported;
        try {
          bc_2.d("ks_ad_video_log", "play video url " + c);
          supported = fp.a();
        } catch (Exception ex) {
          error = ex;
          break l1;
        }
        PlayerImpl exo = player;
        try {
          if (supported) {
            // A null cache-backed source falls through to the plain path below rather than
            // failing.
            MediaSource source = buildMediaSource(c);
            if (source != null) {
              exo.verifyApplicationThread();
              exo.setMediaSources(Collections.singletonList(source));
              exo.prepare();
              return;
            }
            else {
            bc_2.d("ks_ad_video_log", "mediaSource == null url " + c);
            }
          }
          {
          // Plain path: the url becomes one media item, and the player's own source factory turns
          // each item of that one-element list into a source.
          MediaItem item = MediaItem.fromUri(c);
          exo.getClass();
          g2_2 items = v0_2.r(item);
          exo.verifyApplicationThread();
          ArrayList list = new ArrayList<>();
          for (int i = 0; i < items.w; i++) {
            MediaItem mediaItem = (MediaItem) items.get(i);
            list.add(exo.mediaSourceFactory.createMediaSource(mediaItem));
          }
          exo.setMediaSources(list);
          exo.prepare();
          return;
        }
        } catch (Exception ex) {
          error = ex;
        }
      }
      // Every exception from either path ends here. It is printed, then passed to fp.a with the
      // code from ep.b.a, and that same code is handed to a(int, int) as both arguments.
      error.printStackTrace();
      fp.a(ep.b.a, error.getMessage());
      int errorCode = ep.b.a;
      a(errorCode, errorCode);
    }

    @Override
    public final long e() {
      return d ? player.getDuration() : 0L;
    }

    @Override
    public final int f() {
      if (d) {
        PlayerImpl exo = player;
        exo.verifyApplicationThread();
        return exo.videoSize.width;
      } else {
        return 0;
      }
    }

    @Override
    public final long g() {
      return d ? player.getCurrentPosition() : 0L;
    }

    @Override
    public final void release() {
      // The engine is released before j() runs.
      player.release();
      j();
    }

    @Override
    public final void start() {
      // e is set even while d is false; playWhenReady is requested only once d is set and playback
      // is not already running.
      e = true;
      if (d) {
        PlayerImpl exo = player;
        if (!exo.isPlaying()) {
          exo.getClass();
          exo.setPlayWhenReady(true);
        }
      }
    }

}
