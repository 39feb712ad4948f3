/*
 * Moves a header child with its dependency and fades two views inside it; subclasses supply the
 * heights, views and dependency type. On its first update it fetches the views and fixes the fade
 * thresholds from the expanded height, collapsed height and, optionally, the status bar. Later
 * updates reuse these cached values.
 */
package com.evroren.recradio.view.coordinator;

import app.playback2.SystemBarsUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class ShowHideHeaderBehavior extends CoordinatorLayout.Behavior {

    public boolean initialized;

    public Integer fadeOutDistance = null;
    public Integer fadeEnd = null;
    public Integer fadeStart = null;

    public View primaryFadeView = null;
    public View secondaryFadeView = null;
    public View translatedView = null;

    public Integer headerHeight = null;
    public Integer collapsedHeight = null;

    /**
     * These bounds are static, so they are shared by every subclass instance.
     */
    public static float minAlpha = 0f;
    public static float maxAlpha = 1f;

    /**
     * This is read only when the thresholds are first computed, so changing it later has no
     * effect.
     */
    public boolean includeStatusBar = true;

    public ShowHideHeaderBehavior() {
    }

    public ShowHideHeaderBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        if(!initialized){
            initialized = true;
            primaryFadeView = getPrimaryFadeView(parent, child);
            secondaryFadeView = getSecondaryFadeView(parent, child);
            translatedView = getTranslatedView(parent, child);
        }
        // Fade thresholds are computed once from the header heights
        if (collapsedHeight == null) {
            collapsedHeight = getCollapsedHeight(parent, child);
            headerHeight = getExpandedHeight(parent, child);
            fadeOutDistance = 0;
            // With an expanded height of 300, a collapsed height of 100 and a status bar of 50,
            // the span is 150. At the default factor, fadeOutDistance and fadeStart become -120
            // and fadeEnd becomes -150.
            fadeOutDistance = (int) (getFadeFactor() * -(headerHeight - collapsedHeight -
                            (includeStatusBar ? SystemBarsUtils.getStatusBarHeight(child.getContext()) : 0)));
            fadeStart = (int) (getFadeFactor() * -(headerHeight - collapsedHeight -
                            (includeStatusBar ? SystemBarsUtils.getStatusBarHeight(child.getContext()) : 0)));
            fadeEnd = (int) -(headerHeight - collapsedHeight -
                    (includeStatusBar ? SystemBarsUtils.getStatusBarHeight(child.getContext()) : 0));
        }

        // The child follows the dependency's bottom edge, offset by the expanded height and the
        // status bar.
        final float yPos = dependency.getY() - headerHeight - SystemBarsUtils.getStatusBarHeight(child.getContext()) + dependency.getHeight();
        child.setTranslationY(yPos);
        if (translatedView != null) {
            // This cancels the child's shift, so the view keeps its screen position.
            translatedView.setTranslationY(-yPos);
        }
        float alpha;
        if (yPos <= fadeOutDistance) {
            alpha = 0;
        } else {
            // Alpha falls linearly from 1 at yPos 0 to 0 at fadeOutDistance; for example, -60
            // against -120 gives 0.5.
            alpha = 1 - yPos / fadeOutDistance;
        }
        if (alpha > maxAlpha) alpha = maxAlpha;
        else if (alpha < minAlpha) alpha = minAlpha;

        if(primaryFadeView != null) {
            primaryFadeView.setAlpha(alpha);
        }

        if (yPos > fadeStart) {
            alpha = 0;
        } else {
            // Alpha rises from 0 at fadeStart to 1 at fadeEnd; for example, -135 between -120 and
            // -150 gives 0.5.
            alpha = (yPos - fadeStart) / (fadeEnd - fadeStart);
        }
        if (alpha > maxAlpha) alpha = maxAlpha;
        else if (alpha < minAlpha) alpha = minAlpha;

        if(secondaryFadeView != null) {
            secondaryFadeView.setAlpha(alpha);
        }
        return false;
    }

    public float getFadeFactor() {
        return 0.8f;
    }

    public abstract int getCollapsedHeight(CoordinatorLayout parent, View child);

    public abstract int getExpandedHeight(CoordinatorLayout parent, View child);

    public abstract View getPrimaryFadeView(CoordinatorLayout parent, View child);

    public abstract View getSecondaryFadeView(CoordinatorLayout parent, View child);

    public abstract View getTranslatedView(CoordinatorLayout parent, View child);
}
