/*
 * Marker list-view interface that adds no methods of its own.
 */
package app.client.core.ui.main.fragments.section;

import app.list.base.BaseListView;

public interface MyRecordScope extends BaseListView {
}
