/*
 * Declares the station tag DAO type, which has no methods of its own.
 */
package app.data.dao;

public interface StationTagDao {
}
