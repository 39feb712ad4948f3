/*
 * Sleep-timer screen presenter with one page, a TimerFragment for any index; dismiss asks the view
 * to close through runOrQueue.
 */
package app.timer;

import app.base.MvpActivity;

import androidx.fragment.app.Fragment;

import com.evroren.recradio.activity.timer.fragment.TimerFragment;

public class TimerPresenter extends BaseTimerPresenter {
    public TimerPresenter(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    @Override
    public Fragment createFragment(int i) {
        return new TimerFragment();
    }

    @Override
    public int getPageCount() {
        return 1;
    }

    @Override
    public void dismiss() {
        runOrQueue(TimerView::close);
    }
}
