/*
 * Lets code read any cell's connection without knowing its radio technology.
 */
package cell;

import app.connection.Connection;

public interface Cell {
    Connection getConnection();
}
