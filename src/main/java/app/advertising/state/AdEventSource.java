/*
 * Base class for ad providers that forwards their events to AdManager. Its listener must be the
 * AdManager.ManagerListener set in initProvider. dispatchEvent updates the manager's isPlaying
 * flag and calls the matching callback on every listener, synchronously on the caller's thread.
 * dispatchState instead posts onStateChanged to the manager's handler. While no listener is set,
 * both methods drop their input.
 */
package app.advertising.state;

import app.advertising.AdManager;
import app.advertising.AdProvider;
import app.advertising.AdType;

import kotlin.jvm.internal.Intrinsics;

public abstract class AdEventSource {
    public AdEventListener listener;

    public AdEventSource(AdProvider provider) {
        if (provider == null) {
            // A null provider ends in an exception.
            Intrinsics.checkParameterIsNotNull(provider, "provider");
            throw null;
        }
    }

    public final void dispatchEvent(AdEvent event,
                                    AdType adType) {
        // A null event or type raises an exception before any listener is touched.
        if (event == null) {
            Intrinsics.checkParameterIsNotNull(event, "event");
            throw null;
        }

        if (adType == null) {
            Intrinsics.checkParameterIsNotNull(adType, "adType");
            throw null;
        }

        AdEventListener current = this.listener;
        if (current != null) {
            // The cast assumes the listener is a ManagerListener; any other AdEventListener throws
            // ClassCastException here.
            AdManager.ManagerListener listener = ((AdManager.ManagerListener) current);
            switch (event) {
                case READY:
                    for (AdManager.AdListener adListener : listener.manager.listeners) {
                        adListener.onReady(adType);
                    }

                    return;
                case STARTED:
                    // The flag is set before listeners are notified, so a callback that reads
                    // isPlaying sees the new value.
                    listener.manager.isPlaying = true;

                    for (AdManager.AdListener adListener : listener.manager.listeners) {
                        adListener.onStarted(adType);
                    }

                    return;
                case COMPLETED:
                    // AdTimerListener reacts to this event by saving the last-ad time.
                    listener.manager.isPlaying = false;

                    for (AdManager.AdListener adListener : listener.manager.listeners) {
                        adListener.onCompleted(adType);
                    }

                    return;
                case NONE:
                    listener.manager.isPlaying = false;

                    for (AdManager.AdListener adListener : listener.manager.listeners) {
                        adListener.onNone(adType);
                    }

                    return;
                case FAILED:
                    listener.manager.isPlaying = false;

                    for (AdManager.AdListener adListener : listener.manager.listeners) {
                        adListener.onFailed(adType);
                    }

                    return;
                default:
            }
        }
    }


    public final void dispatchState(AdState adState, AdType adType) {
        if (adState != null) {
            if (adType != null) {
                AdEventListener current = this.listener;
                if (current != null) {
                    AdManager manager = ((AdManager.ManagerListener) current).manager;
                    // Posting defers the callbacks to the handler's thread, so they run after this
                    // method returns, with the state and type captured in the lambda.
                    manager.handler.post(() -> manager.dispatchState(adState, adType));
                }
            } else {
                Intrinsics.checkParameterIsNotNull(adType, "adType");
                throw null;
            }
        } else {
            Intrinsics.checkParameterIsNotNull(adState, "adState");
            throw null;
        }
    }


}
