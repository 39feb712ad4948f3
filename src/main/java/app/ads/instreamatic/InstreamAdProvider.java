/*
 * Wraps two ad engines, one for station ads and one for podcast ads, each built with its own
 * player id and preloaded as soon as the provider exists. Every engine reports its lifecycle to
 * its own AdEventHandler, which tracks whether an ad is in progress and preloads again after an ad
 * ends, is absent or fails. It forwards each step through the dispatchEvent and dispatchState
 * methods inherited from AdEventSource. During playback a progress listener writes the shared
 * progress and duration fields, refreshes the midroll timer and dispatches a fresh AdState. That
 * state holds the current ad's link text, click-through url and largest companion image.
 */
package app.ads.instreamatic;

import app.advertising.AdProvider;
import app.advertising.AdType;
import app.advertising.MicPermission;
import app.advertising.MidrollTimer;
import app.advertising.state.AdEvent;
import app.advertising.state.AdEventSource;
import app.advertising.state.AdState;

import android.content.Context;

import com.instreamatic.adman.Adman;
import com.instreamatic.adman.AdmanRequest;
import com.instreamatic.adman.IAdman;
import com.instreamatic.adman.Region;
import com.instreamatic.adman.Type;
import com.instreamatic.adman.event.AdmanEvent;
import com.instreamatic.adman.voice.AdmanVoice;
import com.instreamatic.adman.voice.VoiceEvent;
import com.instreamatic.player.AudioPlayer;
import com.instreamatic.vast.VASTExtension;
import com.instreamatic.vast.model.VASTCompanion;
import com.instreamatic.vast.model.VASTFile;

import java.util.List;

public final class InstreamAdProvider extends AdEventSource {
  public static final CompanionPicker companionPicker = new CompanionPicker();

  public final Context context;
  public final IAdman stationAdman;
  public final IAdman podcastAdman;

  /**
   * Set true on READY and false on NONE or FAILED; COMPLETED leaves the flag as it was.
   */
  public boolean stationAdInProgress;
  public boolean podcastAdInProgress;

  /**
   * Shared by both engines, so they hold whichever engine reported progress last.
   */
  public int progress;
  public int duration;


  /**
   * context must be assigned before the engines are built, because createAdman reads it for the
   * record permission check.
   */
  public InstreamAdProvider(Context context) {
    super(AdProvider.INSTREAMATIC);
    this.context = context;
    stationAdman = createAdman(PlayerKind.RADIO, AdType.STATION);
    podcastAdman = createAdman(PlayerKind.PODCAST, AdType.PODCAST);
    stationAdman.preload();
    podcastAdman.preload();
  }

  public AdState createAdInfo(AdType adType) {
    if (adType == null) throw new NullPointerException("adType");
    final IAdman adman = getAdman(adType);
    final String linkText;
    // The "linkTxt" extension is optional, so linkText stays null when the current ad has none.
    final VASTExtension linkExt = (VASTExtension)adman.getCurrentAd().extensions.get("linkTxt");
    linkText = linkExt != null ? linkExt.value : null;
    // progress and duration are the last values ProgressTracker stored, so before playback starts
    // they hold the previous ad's numbers or zero.
    return new AdState(linkText, adman.getCurrentAd().videoClicks.clickThrough,
        companionPicker.pickCompanionUrl(adman.getCurrentAd().companions), progress, duration);
  }

  /**
   * When record permission is denied the request asks only for audio ads; otherwise it accepts any
   * type. A voice listener turns voice FAIL into a FAILED event for this ad type, and the voice
   * module is bound last.
   */
  public final IAdman createAdman(PlayerKind playerKind, final AdType adType) {
    final AdmanRequest request = new AdmanRequest.Builder()
        .setRegion(Region.EUROPE)
        .setSiteId(893)
        .setPlayerId(playerKind.playerId)
        .setType(MicPermission.Companion.isRecordPermissionDenied(context) ? Type.AUDIO : Type.ANY)
        .build();
    final Adman adman = new Adman(context, request);
    adman.addListener(new AdEventHandler(adType, adman));
    adman.getDispatcher().addListener(VoiceEvent.TYPE, new VoiceEvent.Listener() {
      public final void onVoiceEvent(VoiceEvent voiceEvent) {
        // RESPONSE is ignored, and every voice type other than FAIL falls through with nothing
        // dispatched.
        if (voiceEvent.getType() == VoiceEvent.Type.RESPONSE) {
          return;
        }
        if (voiceEvent.getType() == VoiceEvent.Type.FAIL) {
          dispatchEvent(AdEvent.FAILED, adType);
        }
      }
    });
    final AdmanVoice voice = new AdmanVoice(context);
    adman.bindModule(voice);
    return adman;
  }

  /**
   * Any type other than STATION, including PODCAST, sets the podcast flag.
   */
  public final void setAdInProgress(AdType adType, boolean inProgress) {
    if (adType.equals(AdType.STATION)) {
      stationAdInProgress = inProgress;
    } else {
      podcastAdInProgress = inProgress;
    }
  }

  public void preloadAd(AdType adType) {
    if (adType == null) throw new NullPointerException("adType");
    getAdman(adType).preload();
  }

  public final IAdman getAdman(AdType adType) {
    if (adType == null) throw new NullPointerException("adType");
    // Only PODCAST selects the podcast engine; every other type gets the station engine.
    switch (adType) {
      case PODCAST:
        return podcastAdman;
      case STATION:
      default:
        return stationAdman;
    }
  }

  /**
   * One handler per engine, fixed to the ad type and engine it was created with.
   */
  public final class AdEventHandler implements AdmanEvent.Listener {
    private final AdType adType;
    private final Adman adman;

    AdEventHandler(final AdType adType, final Adman adman) {
      this.adType = adType;
      this.adman = adman;
    }

    /**
     * Each progress callback stores the new numbers before building the state, so createAdInfo
     * reports the values just received.
     */
    public final class ProgressTracker implements AudioPlayer.ProgressListener {
      @Override
      public final void onProgressChange(int progress, int duration) {
        InstreamAdProvider provider = InstreamAdProvider.this;
        provider.progress = progress;
        provider.duration = duration;
        MidrollTimer.Companion.getInstance().updateLastAdTime();
        provider.dispatchState(createAdInfo(adType), adType);
      }
    }

    @Override
    public final void onAdmanEvent(AdmanEvent it) {
      final AdmanEvent.Type type = it.getType();
      if (type == null) {
        return;
      }
      switch (type) {
        // The flag is set before the state and event go out, so listeners already see the ad as in
        // progress.
        case READY:
          setAdInProgress(adType, true);
          dispatchState(createAdInfo(adType), adType);
          dispatchEvent(AdEvent.READY, adType);
          break;
        // A new tracker is attached on every start, and the cast expects the engine's player to be
        // an AudioPlayer.
        case STARTED:
          ((AudioPlayer)adman.getPlayer()).setProgressListener(new ProgressTracker());
          dispatchEvent(AdEvent.STARTED, adType);
          break;
        // The next ad is preloaded right away, but the in-progress flag is not cleared here.
        case COMPLETED:
          preloadAd(adType);
          dispatchEvent(AdEvent.COMPLETED, adType);
          break;
        // NONE and FAILED both clear the flag and preload again, then dispatch their own event.
        case NONE:
          setAdInProgress(adType, false);
          preloadAd(adType);
          dispatchEvent(AdEvent.NONE, adType);
          break;
        case FAILED:
          setAdInProgress(adType, false);
          preloadAd(adType);
          dispatchEvent(AdEvent.FAILED, adType);
          break;
        default:
          break;
      }
    }
  }

  /**
   * Ties keep the first companion, because only a strictly larger area replaces the best;
   * companions with zero area are never chosen.
   */
  public static final class CompanionPicker {
    // Returns the url of the companion with the largest area.
    public final String pickCompanionUrl(List<? extends VASTCompanion> companions) {
      VASTFile best = null;
      int bestArea = 0;
      // A null or empty list leaves best null, so the result is null. For example, 300x250 (area
      // 75000) beats 320x50 (area 16000).
      if (companions != null) {
        for (VASTCompanion companion : companions) {
          int area = companion.height * companion.width;
          if ((bestArea < area)) {
            bestArea = area;
            best = companion;
          }
        }
      }
      return best != null ? best.url : null;
    }
  }
}
