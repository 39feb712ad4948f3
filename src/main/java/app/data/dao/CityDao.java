/*
 * Empty interface with no methods; CityDaoImpl implements it.
 */
package app.data.dao;

public interface CityDao {
}
