/*
 * Keeps the stored SKU data equal to a supplied list, and exposes the table as one LiveData opened
 * in the constructor. replaceSkus runs on the caller's thread and throws any database error to the
 * caller.
 */
package app.skus;

import app.core.marker.Sortable;
import app.data.dao.SkuDataDao;
import app.data.dao.SkuDataDaoImpl;

import android.content.Context;

import androidx.lifecycle.LiveData;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.evroren.recradio.data.model.skuData.SkuData;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;

import java.util.List;

public class SkuRepositoryImpl implements Sortable {
    public SkuDataDao dao;
    public LiveData<List<SkuData>> skus;

    public SkuRepositoryImpl(Context context) {
        RadioRoomDatabase database = RadioRoomDatabase.getInstance(context);
        dao = database.skuDataDao();
        skus = ((SkuDataDaoImpl) dao).observeAll();
    }

    public void replaceSkus(List<SkuData> skuDataList) throws Exception {
        // Equal lists by List.equals (same elements in the same order) mean no writes. A reordered
        // list still triggers a full clear and re-insert.
        if (!((SkuDataDaoImpl) dao).getAll().equals(skuDataList)) {
            // Clear the table, then insert the new list, each in its own transaction
            SkuDataDaoImpl clearingDao = (SkuDataDaoImpl) dao;
            clearingDao.database.assertNotSuspendingTransaction();
            // The pooled statement must be released on every path, which the catch and the normal
            // path below both do.
            SupportSQLiteStatement statement = clearingDao.deleteAllAdapter.acquire();
            clearingDao.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                clearingDao.database.setTransactionSuccessful();
            } catch (Throwable e) {
                clearingDao.database.endTransaction();
                clearingDao.deleteAllAdapter.release(statement);
                throw e;
            }
            clearingDao.database.endTransaction();
            clearingDao.deleteAllAdapter.release(statement);
            // Clear and insert are separate transactions: if the insert throws, the table stays
            // empty until a later call succeeds.
            SkuDataDaoImpl insertingDao = (SkuDataDaoImpl) dao;
            insertingDao.database.assertNotSuspendingTransaction();
            insertingDao.database.beginTransaction();
            try {
                insertingDao.insertionAdapter.insert(skuDataList);
                insertingDao.database.setTransactionSuccessful();
            } finally {
                insertingDao.database.endTransaction();
            }
        }
    }
}
