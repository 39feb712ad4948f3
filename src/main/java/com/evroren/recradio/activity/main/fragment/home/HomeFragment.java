/*
 * Abstract list fragment with no members of its own that also takes on MyRecordScope.
 */
package com.evroren.recradio.activity.main.fragment.home;

import app.client.core.ui.main.fragments.section.MyRecordScope;

import com.evroren.recradio.common.list.BaseListFragment;

public abstract class HomeFragment extends BaseListFragment implements MyRecordScope {
}
