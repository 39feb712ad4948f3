package com.evroren.recradio.util.yandex;

import java.util.ArrayList;
import java.util.List;

/**
 * Times (ms) of the last interstitial shows, oldest first.
 */
public class LastShows {
    public List<Long> list = new ArrayList<>();
}
