/*
 * Binds the item-list presenter base to the my-record view type.
 */
package app.client.core.ui.main.fragments.myrecord;

import app.list.base.ItemListPresenter;

public abstract class MyRecordBaseViewModel extends ItemListPresenter<MyRecordView> {
}
