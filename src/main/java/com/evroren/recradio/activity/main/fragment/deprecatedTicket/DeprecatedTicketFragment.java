/*
 * Abstract fragment that adds no members, joining BaseFragment with the CollapsingTabContract
 * interface.
 */
package com.evroren.recradio.activity.main.fragment.deprecatedTicket;

import app.base.BaseFragment;
import app.ui.tabs.contract.CollapsingTabContract;

public abstract class DeprecatedTicketFragment extends BaseFragment implements CollapsingTabContract {
}
