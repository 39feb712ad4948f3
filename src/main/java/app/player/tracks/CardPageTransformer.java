/*
 * Animates the track pages of a ViewPager as cards. The centred page is full size, and its
 * neighbours shrink and shift by a fraction of the screen's short side.
 */
package app.player.tracks;

import app.playback2.DisplayUtils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.evroren.recradio.black.R;

public class CardPageTransformer
        implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {
        // The variable first holds the short side and then the final X shift. For a short side of
        // 1080 the maximum shift is 0.065 * 1080 = 70.2.
        float rotation = DisplayUtils.getShortSide(view.getContext());
        float translation = rotation * 0.065F;
        float scale;
        if (position < -1.0F) {
            scale = 0.7692F;
            rotation = translation;
        } else if (position <= 1.0F) {
            scale = 0.7692F + (1.0F - Math.abs(position))
                    * (1.0F - 0.7692F);
            scale = scale < 0.7692F ? 0.7692F : scale > 1.0F ? 1.0F : scale;
            rotation = -(position * translation);
        } else {
            scale = 0.7692F;
            rotation = -translation;
        }
        // Pages without a track_container are left untouched.
        View trackContainer = view.findViewById(R.id.track_container);
        if (trackContainer != null) {
            trackContainer.setScaleX(scale);
            trackContainer.setScaleY(scale);
            trackContainer.setTranslationX(rotation);
        }

    }

}
