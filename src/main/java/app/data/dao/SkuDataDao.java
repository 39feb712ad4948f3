/*
 * Declares no methods; SkuDataDaoImpl is its shown implementation.
 */
package app.data.dao;

public interface SkuDataDao {}
