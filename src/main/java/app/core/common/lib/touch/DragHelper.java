package app.core.common.lib.touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves a view sideways with the finger while dragging is enabled and reports the offset and an
 * alpha that fades to 0 once the offset reaches threshold x screenWidth. On release the view goes
 * back. While dragging is disabled, touches pass through (clicks still work).
 */
public class DragHelper implements View.OnTouchListener {

    public interface DragListener {
        void onDrag(float alpha, float tx);
    }

    public final View view;
    public boolean dragEnabled;
    public float threshold;
    public float screenWidth;
    public DragListener listener;
    private float startX;

    public DragHelper(View view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!dragEnabled) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getRawX();
                return true;
            case MotionEvent.ACTION_MOVE:
                float tx = event.getRawX() - startX;
                view.setTranslationX(tx);
                float limit = screenWidth * threshold;
                float alpha = limit > 0 ? Math.max(0F, 1F - Math.abs(tx) / limit) : 1F;
                if (listener != null) {
                    listener.onDrag(alpha, tx);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.setTranslationX(0F);
                if (listener != null) {
                    listener.onDrag(1F, 0F);
                }
                return true;
            default:
                return false;
        }
    }
}
