package com.evroren.recradio.chat;

import app.core.common.lib.touch.DragHelper;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import butterknife.ButterKnife;

import com.evroren.recradio.black.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Вью для записи голосовых сообщений. Есть панель действия разворачивающаяся по тапу,
 * {@link #timeTextView} показывает сколько длится запись голоса. На {@link #micImageView}
 * находся {@link #dragHelper} для отмены записи голоса.
 */
public final class RecordVoiceView {

    /**
     * Контекст создания вью.
     * Нужен для загрузки иконок.
     */
    public final Context context;

    /**
     * Статус запись голоса.
     */
    public final View statusView;

    /**
     * Кнопка разворота панели действия.
     */
    public final View actionView;

    /**
     * Иконка включения записи {@link #dragHelper}.
     */
    public final ImageView micImageView;

    /**
     * Максимальное время записи.
     */
    public final long maxDuration;

    /**
     * Вью иконки отмены отправки голосового сообщения.
     */
    public View cancelView;

    /**
     * Текст таймера записи голоса.
     */
    public TextView timeTextView;

    /**
     * Помощник перетягивания записи и её отмены.
     */
    public final DragHelper dragHelper;

    /**
     * Формат таймера записи голоса.
     */
    public final SimpleDateFormat timeFormat;

    /**
     * Слушатель события истечения максимального времени записи.
     */
    public TimeLimitListener listener;

    /**
     * Флаг достижения времени.
     */
    public boolean limitReached;

    public boolean cancelled;

    /**
     * Слушатель достижения максимального времени записи.
     */
    public interface TimeLimitListener {
        void onPermissionGranted();

        void sendVoiceMessage();
    }

    /**
     * Конструктор, в который вбрасываются все поля вёрстки.
     */
    public RecordVoiceView(
            final Context context,
            final View statusView,
            final View actionView,
            final ImageView micImageView,
            final long maxDuration) {
        this.context = context;
        this.statusView = statusView;
        this.actionView = actionView;
        this.micImageView = micImageView;
        this.maxDuration = maxDuration;
        // The drag moves actionView, although the touches come from micImageView below.
        dragHelper = new DragHelper(this.actionView);
        timeFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Fills timeTextView and cancelView from statusView. Both stay null until this runs, and
        // the drag listener below reads cancelView.
        ButterKnife.bind(this, this.statusView);

        // Dragging starts disabled.
        dragHelper.dragEnabled = false;
        dragHelper.threshold = 0.3F;
        dragHelper.listener = (alpha, tx) -> {
            // Only movement to the right counts, and a leftward drag is clamped to 0. cancelView
            // moves left by the same amount: tx 40 puts it at -40.
            float travelDelta = Math.max(tx, 0F);

            // flip delta
            cancelView.setTranslationX(-travelDelta);
            cancelView.setAlpha(alpha);
            // Faded out means dragged far enough: releasing now cancels the recording.
            cancelled = alpha <= 0F;
        };
        this.micImageView.setOnTouchListener(dragHelper);
    }

    /**
     * Геттер иконки микрофона.
     *
     * @param isRecording флаг записи режима
     * @return иконку микрофона
     */
    public final int getMicIcon(final boolean isRecording) {
        // Accent icon when idle, white icon while recording.
        return !isRecording ? R.drawable.chat_ic_mic_accent_24dp : R.drawable.chat_ic_mic_white_24dp;
    }

    /**
     * Сбросить состояние {@link #statusView} и {@link #actionView} в дефолтные.
     */
    public final void resetViews() {
        statusView.setVisibility(View.GONE);
        // Any running animation on actionView is cancelled before the reset.
        Animation animation = actionView.getAnimation();
        if (animation != null) {
            animation.cancel();
        }
        // micImageView is raised last, so it ends up above actionView.
        actionView.bringToFront();
        micImageView.bringToFront();
        micImageView.setImageDrawable(
                VectorDrawableCompat.create(context.getResources(),
                        R.drawable.chat_ic_mic_accent_24dp, context.getTheme()));
        actionView.setBackgroundColor(Color.TRANSPARENT);
        // Undoes any offset left behind by a drag.
        actionView.setTranslationX(0F);
        actionView.setTranslationY(0F);
    }

    /**
     * Показать {@link #timeTextView} во время записи голоса.
     *
     * @param duration текущее время записи голоса
     */
    public final void updateTime(final long duration) {
        // duration is in milliseconds and shown as mm:ss, so the minutes wrap after an hour.
        timeTextView.setText(timeFormat.format(new Date(duration)));
        // Fires only when duration is strictly greater than maxDuration. limitReached is set after
        // the reset and stays true, since nothing here clears it.
        if (maxDuration < duration) {
            resetViews();
            limitReached = true;
            if (listener != null) {
                ((ChatFragment) listener).sendVoiceMessage();
            }
        }
    }
}
