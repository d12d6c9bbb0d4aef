/*
 * migrate handles the DAO classes one at a time in the order given, and columns reads the names of
 * a table's columns. The one instance comes from getInstance.
 */
package unnamed

import org.greenrobot.greendao.AbstractDao
import org.greenrobot.greendao.database.Database
import org.greenrobot.greendao.internal.DaoConfig

/**
 * Keeps the rows of greenDAO tables across a schema change: each table is renamed aside, created
 * again in its new shape, and refilled with the columns that both shapes have.
 */
class MigrationHelper private constructor() {

    fun migrate(db: Database, vararg daoClasses: Class<out AbstractDao<*, *>>) {
        for (daoClass in daoClasses) {
            val table = DaoConfig(db, daoClass).tablename
            val temp = table + "_TEMP"
            // When the table does not exist yet, it is simply created and nothing is copied.
            val exists = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", arrayOf(table))
                    .use { it.count > 0 }
            if (exists) {
                // Any temp table left by an earlier run is dropped first so the rename does not
                // clash with it.
                db.execSQL("DROP TABLE IF EXISTS \"$temp\"")
                db.execSQL("ALTER TABLE \"$table\" RENAME TO \"$temp\"")
            }
            // Calls the generated DAO's static createTable(db, ifNotExists) through reflection.
            // Passing false gives a plain CREATE TABLE, which works because the old table was
            // renamed away.
            daoClass.getMethod("createTable", Database::class.java, Boolean::class.javaPrimitiveType).invoke(null, db, false)
            if (exists) {
                // The intersection keeps the old table's column order. Example: old columns (A, B,
                // C) and new columns (A, C, D) copy "A","C"; B is lost and D gets its default.
                val kept = columns(db, temp).intersect(columns(db, table)).joinToString(",") { "\"$it\"" }
                if (kept.isNotEmpty()) db.execSQL("INSERT INTO \"$table\" ($kept) SELECT $kept FROM \"$temp\"")
                db.execSQL("DROP TABLE \"$temp\"")
            }
        }
    }

    /**
     * LIMIT 0 returns no rows, yet the cursor still reports the column names.
     */
    private fun columns(db: Database, table: String): List<String> =
            db.rawQuery("SELECT * FROM \"$table\" LIMIT 0", null).use { it.columnNames.toList() }

    companion object {
        private val helper = MigrationHelper()

        fun getInstance(): MigrationHelper = helper
    }
}
