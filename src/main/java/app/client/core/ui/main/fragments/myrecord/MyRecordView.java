package app.client.core.ui.main.fragments.myrecord;

import app.list.base.BaseListView;

/**
 * List view for the my-record screen; adds nothing beyond BaseListView.
 */
public interface MyRecordView extends BaseListView {
}
