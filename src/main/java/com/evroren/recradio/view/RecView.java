/*
 * A record control that switches between an idle look and a recording look. In the idle look it
 * shows the label and parks the dot on the left. In the recording look it fades in the elapsed
 * time, hides the label, slides the dot right and pulses it. The constructor inflates the layout,
 * binds the child views and forces the idle look without animation. Each state setter acts only if
 * its flag changes or the call is unanimated. It then cancels that element's running animator and
 * either starts an AppUtils AnimatorSet or sets the property at once.
 */
package com.evroren.recradio.view;

import app.playback2.DateTimeUtils;
import app.recview.RecDotAnimationListener;
import app.recview.RecViewResetListener;
import app.util.AppUtils;

import android.animation.AnimatorSet;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evroren.recradio.black.R;

public class RecView extends FrameLayout {

    public interface ClickListener {
        void onClick();
    }

    public ClickListener listener;
    public View viewRec;
    public View recContainer;
    public View recDot;
    public TextView recText;
    public TextView recTime;
    public AnimatorSet timeAnimator;
    public AnimatorSet textAnimator;
    public AnimatorSet dotAnimator;
    public AnimatorSet pulseAnimator;
    public AnimatorSet viewRecAnimator;
    /**
     * Flags hold the state last requested, not the current alpha. An animated call for the state
     * already requested does nothing, while an unanimated call always reapplies it. The initial
     * values are overwritten by the unanimated idle call in initViews.
     */
    public boolean textVisible = true;
    public boolean dotActive = true;
    public boolean timeVisible = true;
    public boolean recEnabled = true;
    public boolean pulsing = false;

    public RecView(Context context) {
        super(context);
        initViews();
    }

    public RecView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes();
        initViews();
    }

    public RecView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes();
        initViews();
    }

    public final void initAttributes() {
    }

    /**
     * Half the width less half the dot size and the padding; e.g. width 200, dot 12 and padding 8
     * give 86 px. Because it reads getWidth, it is 0-based until layout, and onSizeChanged
     * reapplies it.
     */
    private float getRecDotActiveTranslation() {
        return getWidth() / 2f - getResources().getDimension(R.dimen.rec_dot_size) / 2f - getResources().getDimension(R.dimen.rec_padding);
    }

    private float getRecDotInactiveTranslation() {
        return -(getWidth() / 2f - getResources().getDimension(R.dimen.rec_dot_size) / 2f - getResources().getDimension(R.dimen.rec_padding));
    }

    public final void initViews() {
        LayoutInflater
                .from(getContext())
                .inflate(R.layout.view_rec, this, true);
        ButterKnife.bind(this, this);

        setRecVisible(false, false);
    }

    /**
     * An animator that has already finished is not cancelled but simply replaced by the new one.
     */
    public final void setDotActive(boolean animated) {
        if (!dotActive || !animated) {
            dotActive = true;
            if (dotAnimator != null && dotAnimator.isRunning()) {
                dotAnimator.cancel();
                dotAnimator = null;
            }
            if (recDot != null) {
                if (animated) {
                    dotAnimator = AppUtils.animateTranslationX(recDot, getRecDotActiveTranslation());
                    dotAnimator.start();
                } else {
                    recDot.setTranslationX(getRecDotActiveTranslation());
                }
            }
        }
    }

    public final void setDotInactive(boolean animated) {
        if (dotActive || !animated) {
            dotActive = false;
            if (dotAnimator != null && dotAnimator.isRunning()) {
                dotAnimator.cancel();
                dotAnimator = null;
            }
            if (recDot != null) {
                if (animated) {
                    dotAnimator = AppUtils.animateTranslationX(recDot, getRecDotInactiveTranslation());
                    dotAnimator.start();
                } else {
                    recDot.setTranslationX(getRecDotInactiveTranslation());
                }
            }
        }
    }

    /**
     * Dims the record button to 0.54 alpha; clicks are then ignored by onViewRecClick.
     */
    private void setRecDisabled(boolean animated) {
        if (recEnabled || !animated) {
            recEnabled = false;
            if (viewRecAnimator != null && viewRecAnimator.isRunning()) {
                viewRecAnimator.cancel();
                viewRecAnimator = null;
            }
            if (viewRec != null) {
                if (animated) {
                    viewRecAnimator = AppUtils.animateAlpha(viewRec, 0.54f);
                    viewRecAnimator.start();
                } else {
                    viewRec.setAlpha(0.54f);
                }
            }
        }
    }

    private void setRecEnabled(boolean animated) {
        if (!recEnabled || !animated) {
            recEnabled = true;

            if (viewRecAnimator != null && viewRecAnimator.isRunning()) {
                viewRecAnimator.cancel();
                viewRecAnimator = null;
            }
            if (viewRec != null) {
                if (animated) {
                    viewRecAnimator = AppUtils.animateAlpha(viewRec, 1f);
                    viewRecAnimator.start();
                } else {
                    viewRec.setAlpha(1f);
                }
            }
        }
    }

    /**
     * Single entry point that routes to the private enable or disable setter.
     */
    public void setRecEnabledState(boolean animated, boolean recEnabled) {
        if (recEnabled) {
            setRecEnabled(animated);
        } else {
            setRecDisabled(animated);
        }
    }

    public void setRecVisible(boolean animated, boolean isRecNow) {
        if (isRecNow) {
            // The recording branch shows the time, hides the label, moves the dot to the active
            // side and starts the pulse.
            if (!timeVisible || !animated) {
                timeVisible = true;
                cancelTimeAnimation();
                if (recTime != null) {
                    if (animated) {
                        timeAnimator = AppUtils.animateAlpha(recTime, 1f);
                        timeAnimator.start();
                    } else {
                        recTime.setAlpha(1f);
                    }
                }

            }

            if (textVisible || !animated) {
                textVisible = false;
                cancelTextAnimation();
                if (recText != null) {
                    if (animated) {
                        textAnimator = AppUtils.animateAlpha(recText, 0f);
                        textAnimator.start();
                    } else {
                        recText.setAlpha(0f);
                    }
                }
            }

            setDotActive(animated);

            // The pulse starts once per entry into recording. The idle branch only clears this
            // flag, and the animator can be stopped through stopPulse or cancelPulse.
            if (!pulsing) {
                pulsing = true;
                cancelPulse();
                pulseAnimator = AppUtils.createPulseAnimator(recDot);
                pulseAnimator.addListener(new RecDotAnimationListener(this));
                pulseAnimator.start();
            }
        } else {
            // The idle branch hides the time, shows the label and moves the dot to the inactive
            // side.
            if (timeVisible || !animated) {
                timeVisible = false;
                cancelTimeAnimation();
                if (recTime != null) {
                    if (animated) {
                        timeAnimator = AppUtils.animateAlpha(recTime, 0f);
                        // The animated hide hands the end of the fade to RecViewResetListener. The
                        // unanimated hide resets the shown time to zero directly.
                        timeAnimator.addListener(new RecViewResetListener(this));
                        timeAnimator.start();
                    } else {
                        recTime.setAlpha(0f);
                        setTime(0);
                    }
                }
            }

            if (!textVisible || !animated) {
                textVisible = true;
                cancelTextAnimation();
                if (recText != null) {
                    if (animated) {
                        textAnimator = AppUtils.animateAlpha(recText, 1f);
                        textAnimator.start();
                    } else {
                        recText.setAlpha(1f);
                    }
                }
            }

            if (pulsing) {
                pulsing = false;
            }

            setDotInactive(animated);
        }
    }

    public void stopPulse() {
        if (pulseAnimator != null) {
            cancelPulse();
            pulseAnimator = null;
        }
    }

    /**
     * The dot translations depend on the width, so the current dot position is reapplied without
     * animation on every resize, including the first layout.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (dotActive) {
            setDotActive(false);
        } else {
            setDotInactive(false);
        }
    }

    /**
     * Clicks reach the listener only while recording is enabled and a listener is set.
     */
    public void onViewRecClick() {
        if (recEnabled) {
            if (listener != null) {
                listener.onClick();
            }
        }
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    /**
     * Assumes recTime is bound; the value is formatted as a duration in seconds.
     */
    public void setTime(int playbackTime) {
        recTime.setText(DateTimeUtils.formatDurationSeconds(playbackTime));
    }

    /**
     * Unlike the text and time cancel methods, this one cancels and drops the animator whether or
     * not it is running.
     */
    public final void cancelPulse() {
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
            pulseAnimator = null;
        }
    }

    /**
     * A finished animator is left in the field and replaced on the next start.
     */
    public final void cancelTextAnimation() {
        if (textAnimator != null && textAnimator.isRunning()) {
            textAnimator.cancel();
            textAnimator = null;
        }
    }

    public final void cancelTimeAnimation() {
        if (timeAnimator != null && timeAnimator.isRunning()) {
            timeAnimator.cancel();
            timeAnimator = null;
        }
    }
}
