/*
 * Holds the database file names, schema version and the SQL text for a key/value preference table.
 * The nested class builds each statement by joining its table and column name constants, so
 * renaming a constant changes every query that uses it.
 */
package com.jalbenex.mstore.database;

/**
 * Database names, version and table definitions
 *
 */
public class DatabaseConfig {

    public static final int DATABASE_VERSION = 1;
    public static final String ASSET_DATABASE_NAME = "asset.db";
    public static final String LOCAL_DATABASE_NAME = "local.db";

    //## ============  Tables ============ ##

    public static class PrefrenceTable {

        // Table name
        public static final String TABLE_NAME = "prefrence";

        //Prefrence table columns
        public static final String COLUMN_KEY = "key";
        public static final String COLUMN_VALUE = "value";

        /**
         * The UNIQUE constraint on the key lets the REPLACE statement below overwrite the existing
         * row for a key instead of adding a second one.
         */
        public static final String QUERY_CREATE_TABLE =
                "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                        + COLUMN_KEY + " TEXT NOT NULL UNIQUE,  "
                        + COLUMN_VALUE + " TEXT NOT NULL "
                        + ");";

        public static final String SELECT_ALL_PREFRENCES_QUERY =
                "SELECT * FROM " + TABLE_NAME + " ;";

        public static final String SELECT_PREFRENCE_VALUE_BY_KEY_QUERY =
                "SELECT " + COLUMN_VALUE + " FROM " + TABLE_NAME + " WHERE " + COLUMN_KEY + " = ? ;";

        /**
         * No column list is given, so the two parameters bind in table column order: key first,
         * then value.
         */
        public static final String REPLACE_PREFRENCE_VALUE_BY_KEY_QUERY =
                "REPLACE INTO " + TABLE_NAME + " VALUES( ? , ?)";

        public static final String UPDATE_PREFRENCE_VALUE_BY_KEY_QUERY =
                "UPDATE " + TABLE_NAME + " SET " + COLUMN_VALUE + "=? WHERE " + COLUMN_KEY + "=?;";

    }

}
