/*
 * Constants for the asset and local SQLite database file names, the schema version, and a
 * key/value preference table with its create statement and parameterized queries.
 */
package ae.gov.jalbenex.database;

public class DatabaseConfig {
    public static final int DATABASE_VERSION = 1;

    public static final String ASSET_DATABASE_NAME = "asset.db";
    public static final String LOCAL_DATABASE_NAME = "local.db";


    public static class PrefrenceTable {
        public static final String TABLE_NAME = "prefrence";

        public static final String COLUMN_KEY = "key";
        public static final String COLUMN_VALUE = "value";


        /**
         * The UNIQUE constraint on key lets the REPLACE query insert a pair or overwrite the
         * existing one for that key.
         */
        public static final String QUERY_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" +
                COLUMN_KEY + " TEXT NOT NULL UNIQUE,  " +
                COLUMN_VALUE + " TEXT NOT NULL " +
                ");";

        /**
         * Bind the value first and the key second, the reverse of the REPLACE query's column
         * order.
         */
        public static final String UPDATE_PREFRENCE_VALUE_BY_KEY_QUERY = "UPDATE "+TABLE_NAME+" SET value=? WHERE key=?;";
        public static final String REPLACE_PREFRENCE_VALUE_BY_KEY_QUERY = "REPLACE INTO "+TABLE_NAME+" VALUES( ? , ?)";
        public static final String SELECT_PREFRENCE_VALUE_BY_KEY_QUERY = "SELECT value FROM "+ TABLE_NAME+" WHERE key = ? ;";
        public static final String SELECT_ALL_PREFRENCES_QUERY = "SELECT * FROM "+ TABLE_NAME +" ;";
    }
}
