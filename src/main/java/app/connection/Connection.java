package app.connection;

/**
 * Where a cell reading came from; mergeCellLists treats PrimaryConnection cells first.
 */
public interface Connection {
}
