package app.data.dao;

/**
 * Declares no members, so implementing it adds nothing to a class's API.
 */
public interface DaoMarker {}
