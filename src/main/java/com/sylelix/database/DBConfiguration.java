/*
 * Copies a bundled SQLite database out of the app's assets into its files directory once, keeps
 * one open handle to it, and answers lookups and updates against that file. openDatabase creates
 * the handle and caches it in a static field that every instance shares. The calculator methods
 * and the sort-position updates call openDatabase themselves. The list and filter queries read the
 * static field directly, so openDatabase must have run before them. The filter queries each turn
 * one criterion into a list of DamageLibraryResult IDs; the result queries take a caller-built
 * comma-separated ID string and map whole rows into DamageLibraryResult objects in a chosen order.
 */
package com.sylelix.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.sylelix.domainobject.Corrosion;
import com.sylelix.domainobject.DamageLibraryResult;
import com.sylelix.domainobject.MaterialOfConstruction;
import com.sylelix.domainobject.TypeOfUnit;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances differ only in their Context. The database handle lives in the static db field, so any
 * instance sees a handle that another instance opened or closed.
 */
public class DBConfiguration {
    private static final String TAG = "AssertDatabaseOpen";
    /**
     * Table and column read by getDatabaseVersion, which takes the version from the first row
     * only.
     */
    private static final String TABLE_DATABASE_VERSION = "DatabaseVersion";
    private static final String COLUMN_VERSION = "Version";
    private static final int version = 1;
    /**
     * Used both as the asset name to copy from and as the file name under getFilesDir, so the
     * bundled asset and the local copy must share this name.
     */
    private static String DB_NAME = "SyleLixDB.sqlite";
    /**
     * Static, so one open handle is shared by all instances and lasts until close() sets it back
     * to null. Only openDatabase and close assign this field; every query method reads it.
     */
    private static SQLiteDatabase db;
    /**
     * Supplies getFilesDir for the database location and getAssets for the bundled copy. It is
     * only read after the constructor.
     */
    Context context;
    /**
     * Table keyed by CalculatorID whose CalculatorName and CalculatorData columns are used by
     * updateDefaultValues, retainCalculatorValues and getCalculatorTitle. CalculatorData holds
     * text that retainCalculatorValues parses as JSON.
     */
    private final String mCalculatorTableName = "Calculator";

    public DBConfiguration(Context context) {
        this.context = context;
    }

    /**
     * Returns the cached handle when one is open, so repeated calls cost only a null check.
     * Otherwise it copies the asset on first run and opens the file read-write. Because the method
     * is synchronized, two threads cannot both see a missing file and copy it at once, or open two
     * handles.
     */
    public synchronized SQLiteDatabase openDatabase() {
        if (db != null) {
            return db;
        }

        // The file lives in the app's private files directory and persists across starts. The copy
        // therefore runs once per install, or again after the file has been removed.
        File db_file = new File(context.getFilesDir(), DB_NAME);

        // First run: copy the bundled database out of the assets
        if (!db_file.exists()) {
            try {
                // Once a file exists it is opened as it is; a newer asset database never replaces
                // an existing copy on this path.
                copyDatabase(db_file, DB_NAME);
            } catch (IOException ioe) {
                // A partial copy is removed, so the next start copies again. A failed copy surfaces
                // as an unchecked exception, so this method never returns a null handle on that
                // path.
                db_file.delete();
                throw new RuntimeException("Error creating source database", ioe);
            }
        }

        // The file is opened directly from its path, not through a helper class, so no schema
        // creation or upgrade step runs and the bundled file must already contain every table the
        // queries use. If opening throws, the assignment never happens and db stays null, so the
        // next call tries again.
        db = SQLiteDatabase.openDatabase(db_file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);

        return db;
    }


    /**
     * Streams the asset byte for byte into db_file. The caller deletes the target when this
     * throws, because the output may then hold only part of the data.
     */
    private void copyDatabase(File db_file, String db_name) throws IOException {

        // try-with-resources closes both streams whether the copy finishes or throws, closing the
        // output first and then the input, in reverse order of opening.
        try (InputStream fis = context.getAssets().open(db_name);
             OutputStream fos = new FileOutputStream(db_file)) {
            // A 1 KB buffer. Its size only decides how many read and write rounds run: a 300 KB
            // asset takes at least 300 rounds.
            byte[] buffer = new byte[1024];
            int length;

            // read returns -1 at end of stream, which ends the loop. Only the length actually read
            // is written, so a short final chunk is not padded with stale bytes left in the
            // buffer.
            while ((length = fis.read(buffer)) > 0) {
                fos.write(buffer, 0, length);
            }
            fos.flush();
        }
    }

    public void closeDatabase() {


    }

    /**
     * Reads the Version column from the first DatabaseVersion row and falls back to 1 when the
     * table has no rows. It uses the static handle directly, so openDatabase must have run first.
     */
    private int getDatabaseVersion() {
        Cursor version_cursor = db.query(TABLE_DATABASE_VERSION, null, null, null, null, null, null);
        return (version_cursor != null && version_cursor.moveToFirst()) ? version_cursor.getInt(version_cursor.getColumnIndex(COLUMN_VERSION)) : 1;
    }

    /**
     * db is static, so this closes the handle for every instance; the next openDatabase opens it
     * again.
     */
    public synchronized void close() {
        // The null check makes a second call do nothing. Clearing the field is what makes
        // openDatabase reopen the file instead of returning a closed handle.
        if (db != null) {
            db.close();
            db = null;
        }
    }

    /**
     * Stores mCalDataObject as the CalculatorData text of the row whose CalculatorID is mCalID,
     * the same column retainCalculatorValues parses back as JSON. Only an existing row is changed:
     * update never inserts, so an unknown ID leaves the table as it is and logs a failure. Every
     * exception is caught and logged here, so the caller gets no signal that the write failed.
     */
    public void updateDefaultValues(int mCalID, String mCalDataObject) {

        try {
            // Unlike the query methods, this obtains the handle itself, so it works even when no
            // other access has happened yet.
            SQLiteDatabase mDB = openDatabase();
            String whereClause = "CalculatorID = ?";
            // The ID is bound as an argument rather than written into the SQL text.
            String[] whereArgs = {String.valueOf(mCalID)};
            ContentValues cv = new ContentValues();
            cv.put("CalculatorData", mCalDataObject);
            // status is the number of rows changed; 0 means no row had that CalculatorID.
            int status = mDB.update(mCalculatorTableName, cv, whereClause, whereArgs);
            if (status > 0) {
                Log.d("calculator", "update success");
            } else {
                Log.e("calculator", "update failed");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("calculator", "update failed");
        }
    }

    /**
     * Reads the CalculatorData text for calID and parses it into a JSONObject. Returns null when
     * no row matches or the column is NULL. Text that is not valid JSON throws JSONException to
     * the caller, and the cursor is closed in every case.
     */
    public JSONObject retainCalculatorValues(int calID) throws SQLException, NullPointerException, JSONException, ArrayIndexOutOfBoundsException {
        Cursor mCursor = null;
        JSONObject mJSONObject = null;
        try {
            String mCalculatorData = "";
            SQLiteDatabase mDB = openDatabase();
            // calID is an int, so writing it into the SQL can only produce a number; for example,
            // 7 gives where CalculatorID = 7.
            mCursor = mDB.rawQuery("select * from " + mCalculatorTableName + " where CalculatorID = " + calID, null);
            // Only the first matching row is read; any further rows with the same ID are ignored.
            if (mCursor != null && mCursor.moveToFirst()) {
                mCalculatorData = mCursor.getString(mCursor.getColumnIndex("CalculatorData"));
                if (mCalculatorData != null) {
                    mJSONObject = new JSONObject(mCalculatorData);
                }
            }
        } catch (SQLException | NullPointerException | JSONException | ArrayIndexOutOfBoundsException e) {
            // The catch rethrows the same exception, so finally still closes the cursor and the
            // caller receives the original exception.
            throw e;
        } finally {
            if (mCursor != null) {
                mCursor.close();
            }
        }
        return mJSONObject;
    }

    /**
     * Returns the CalculatorName of the row with calID, or an empty string when no row matches. A
     * NULL name comes back as null, because getString passes NULL through.
     */
    public String getCalculatorTitle(int calID) throws SQLException, NullPointerException {
        Cursor mCursor = null;
        String mCalculatorData = "";
        try {
            SQLiteDatabase mDB = openDatabase();
            mCursor = mDB.rawQuery("select * from " + mCalculatorTableName + " where CalculatorID = " + calID, null);
            if (mCursor != null && mCursor.moveToFirst()) {
                mCalculatorData = mCursor.getString(mCursor.getColumnIndex("CalculatorName"));
            }

        } catch (SQLException | NullPointerException e) {
            throw e;
        } finally {
            if (mCursor != null) {
                mCursor.close();
            }
        }
        return mCalculatorData;
    }

    /**
     * Collects the DamageLibraryID of every DamageTOU row linked to typeId, in whatever order
     * SQLite returns them, since there is no ORDER BY. An unknown type yields an empty list, not
     * null. Reads the static db directly: if openDatabase has not run, rawQuery throws
     * NullPointerException, which is rethrown.
     */
    public ArrayList<Integer> getDamageIdsFromTOU(int typeId) throws SQLException, NullPointerException {
        Cursor localCursor = null;
        ArrayList<Integer> arrTypeOfUnit_DamageList = new ArrayList<Integer>();
        arrTypeOfUnit_DamageList.clear();
        try {
            String query = "Select DamageLibraryID from DamageTOU where TypeID = " + typeId;
            localCursor = db.rawQuery(query, null);
            // getCount greater than 0 guards the loop. With zero rows the loop is skipped and the
            // empty list is returned after finally closes the cursor.
            if (localCursor != null && localCursor.getCount() > 0) {

                // The first moveToNext steps from the position before row 0 onto row 0, and each
                // later call advances one row. For 3 rows: rows 0, 1 and 2 are added, the fourth
                // move lands after the last row, isAfterLast turns true, and the list of 3 is
                // returned.
                for (localCursor.moveToNext(); ; localCursor.moveToNext()) {
                    if (!localCursor.isAfterLast()) {
                        arrTypeOfUnit_DamageList.add(localCursor.getInt(localCursor.getColumnIndex("DamageLibraryID")));
                    } else {
                        // Returning from inside try still runs finally, so the cursor is closed on
                        // this path too.
                        return arrTypeOfUnit_DamageList;
                    }
                }
            }
        } catch (SQLException | NullPointerException e) {
            // Rethrown unchanged; finally closes the cursor before the exception leaves the
            // method.
            throw e;
        } finally {
            if (localCursor != null) {
                localCursor.close();
            }
        }
        // Reached only when the query returned no rows; the non-empty path always returns from
        // inside the loop.
        return arrTypeOfUnit_DamageList;
    }

    /**
     * Returns, as text, the DamageLibraryID of the Corrosion row with corrosionId, or an empty
     * string when none matches. The column is read with getString, so its stored value comes back
     * as text.
     */
    public String getDamageIdsFromCorrosion(int corrosionId) throws SQLException, NullPointerException {
        Cursor localCursor = null;
        String receivedIDs = "";
        try {
            String query = "Select DamageLibraryID from Corrosion where CorrosionId = " + corrosionId;

            localCursor = db.rawQuery(query, null);
            if (localCursor != null && localCursor.getCount() > 0) {
                for (localCursor.moveToNext(); ; localCursor.moveToNext()) {
                    if (!localCursor.isAfterLast()) {

                        // Each row overwrites receivedIDs rather than appending to it, so when
                        // rows A and then B match, B's value is returned.
                        receivedIDs = localCursor.getString(localCursor.getColumnIndex("DamageLibraryID"));
                    } else {
                        return receivedIDs;
                    }
                }
            }
        } catch (SQLException | NullPointerException e) {
            throw e;
        } finally {
            if (localCursor != null) {
                localCursor.close();
            }
        }
        return receivedIDs;
    }

    /**
     * Returns the DamageLibraryResult IDs that DamageMaterial links to materialID. Because the
     * subquery is used with IN, a library row appears once even if DamageMaterial links it to the
     * material several times. IDs that exist only in DamageMaterial, with no DamageLibraryResult
     * row, are dropped.
     */
    public ArrayList<Integer> getDamageIdsForMaterialOfConstruction(int materialID) throws SQLException, NullPointerException {
        ArrayList<Integer> arrMaterialOfConstructionDamageList = new ArrayList<Integer>();
        arrMaterialOfConstructionDamageList.clear();
        Cursor localCursor = null;
        try {
            String query = "Select DamageLibraryID from DamageLibraryResult where DamageLibraryID IN(Select DamageLibraryID from DamageMaterial where MaterialID = " + materialID + ")";
            localCursor = db.rawQuery(query, null);
            // The if has no braces, so the whole for loop is its body; with zero rows execution
            // falls through to the final return of the empty list.
            if (localCursor != null && localCursor.getCount() > 0)
                for (localCursor.moveToNext(); ; localCursor.moveToNext()) {
                    if (!localCursor.isAfterLast()) {
                        arrMaterialOfConstructionDamageList.add(localCursor.getInt(localCursor.getColumnIndex("DamageLibraryID")));
                        // continue only jumps to the loop's moveToNext, which is where the branch
                        // would end anyway.
                        continue;
                    } else {
                        return arrMaterialOfConstructionDamageList;
                    }
                }
        } catch (SQLException | NullPointerException e) {
            throw e;
        } finally {
            if (localCursor != null) {
                localCursor.close();
            }
        }
        return arrMaterialOfConstructionDamageList;
    }

    /**
     * Returns the IDs of DamageLibraryResult rows whose operating range includes temperature, plus
     * every row that has a 0 bound. The int is written into the SQL as a number, so a negative
     * value such as -20 still parses.
     */
    public ArrayList<Integer> getDamageIdsForOperatingTemperature(int temperature) throws SQLException, NullPointerException {
        Cursor localCursor = null;
        ArrayList<Integer> arrOperatingTemperature_DamageList = new ArrayList<Integer>();
        arrOperatingTemperature_DamageList.clear();

        try {
            // A bound of 0 means that side of the temperature range is open
            String query = "SELECT DamageLibraryID from DamageLibraryResult where " + temperature + " BETWEEN FromOperatingTemperature AND ToOperatingTemperature OR FromOperatingTemperature = 0 OR ToOperatingTemperature = 0";
            // BETWEEN includes both ends and binds its own AND, so the condition reads as (in
            // range) OR From = 0 OR To = 0. Example: temperature 200 matches a row with From 100
            // and To 200, misses a row with From 250 and To 400, and matches a row with From 0 and
            // To 300.
            localCursor = db.rawQuery(query, null);
            if (localCursor != null && localCursor.getCount() > 0) {

                for (localCursor.moveToNext(); ; localCursor.moveToNext()) {
                    if (!localCursor.isAfterLast()) {
                        arrOperatingTemperature_DamageList.add(localCursor.getInt(localCursor.getColumnIndex("DamageLibraryID")));
                    } else {
                        return arrOperatingTemperature_DamageList;
                    }
                }
            }
        } catch (SQLException | NullPointerException e) {
            throw e;
        } finally {
            if (localCursor != null) {
                localCursor.close();
            }
        }
        return arrOperatingTemperature_DamageList;
    }

    /**
     * Returns the IDs of rows whose Damage equals damage. Any value other than Both also brings in
     * rows stored as Both; asking for Both returns only rows stored as Both. A null damage throws
     * NullPointerException at equalsIgnoreCase, which is rethrown to the caller.
     */
    public ArrayList<Integer> getDamageIdsForSelectedDamage(String damage) throws SQLException, NullPointerException {
        Cursor localCursor = null;
        String query = null;
        ArrayList<Integer> arrDamage_DamageList = new ArrayList<Integer>();
        arrDamage_DamageList.clear();

        try {
            // The query choice ignores case, so both or BOTH also select the first query.
            if (damage.equalsIgnoreCase("Both"))
                query = "SELECT DamageLibraryID from DamageLibraryResult where Damage = ?";
            else
                query = "SELECT DamageLibraryID from DamageLibraryResult where Damage = ? OR Damage = \"Both\"";

            // damage is bound to the ? placeholder, so quote characters in it cannot change the
            // SQL.
            localCursor = db.rawQuery(query, new String[]{damage});
            if (localCursor != null && localCursor.getCount() > 0) {
                for (localCursor.moveToNext(); ; localCursor.moveToNext()) {
                    if (!localCursor.isAfterLast()) {
                        arrDamage_DamageList.add(localCursor.getInt(localCursor.getColumnIndex("DamageLibraryID")));
                    } else {
                        return arrDamage_DamageList;
                    }
                }
            }
        } catch (SQLException | NullPointerException e) {
            throw e;
        } finally {
            if (localCursor != null) {
                localCursor.close();
            }
        }
        return arrDamage_DamageList;
    }

    /**
     * Returns the IDs of library rows whose DamageTypeID belongs to a DamageType row whose primary
     * or secondary type equals damageType, so one lookup covers both columns. A library row
     * appears once even when two DamageType rows match, because of IN.
     */
    public ArrayList<Integer> getDamageIdsForSelectedDamageType(String damageType) throws SQLException, NullPointerException {
        Cursor localCursor = null;
        String query = "";
        ArrayList<Integer> arrDamageType_DamageList = new ArrayList<Integer>();
        arrDamageType_DamageList.clear();
        try {
            query = "SELECT DamageLibraryID from DamageLibraryResult where DamageTypeID IN (Select DamageTypeID from DamageType where DamageType = ? OR SecondaryDamageType = ? )";

            // The same value is bound to both placeholders. String.valueOf turns a null damageType
            // into the text null rather than throwing.
            localCursor = db.rawQuery(query, new String[]{String.valueOf(damageType), String.valueOf(damageType)});
            if (localCursor != null && localCursor.getCount() > 0) {


                for (localCursor.moveToNext(); ; localCursor.moveToNext()) {
                    if (!localCursor.isAfterLast()) {
                        arrDamageType_DamageList.add(localCursor.getInt(localCursor.getColumnIndex("DamageLibraryID")));
                    } else {
                        return arrDamageType_DamageList;
                    }
                }
            }
        } catch (SQLException | NullPointerException e) {
            throw e;
        } finally {
            if (localCursor != null) {
                localCursor.close();
            }
        }
        return arrDamageType_DamageList;
    }

    /**
     * Works like getDamageIdsForSelectedDamage, but on ThinningType, with Local/General added to
     * any other choice. Choosing Local/General itself returns only rows stored with that value. A
     * null thinningType throws NullPointerException, which is rethrown.
     */
    public ArrayList<Integer> getDamageIdsForSelectedThinningType(String thinningType) throws SQLException, NullPointerException {
        ArrayList<Integer> arrThinningType_DamageList = new ArrayList<Integer>();
        arrThinningType_DamageList.clear();
        Cursor localCursor = null;
        String query = null;
        try {
            if (thinningType.equalsIgnoreCase("Local/General"))
                query = "SELECT DamageLibraryID from DamageLibraryResult where ThinningType = ?";
            else
                query = "SELECT DamageLibraryID from DamageLibraryResult where ThinningType = ? OR ThinningType = \"Local/General\"";

            localCursor = db.rawQuery(query, new String[]{thinningType});
            // The if has no braces, so the for loop is its whole body.
            if (localCursor != null && localCursor.getCount() > 0)
                for (localCursor.moveToNext(); ; localCursor.moveToNext()) {
                    if (!localCursor.isAfterLast()) {

                        arrThinningType_DamageList.add(localCursor.getInt(localCursor.getColumnIndex("DamageLibraryID")));
                    } else {
                        return arrThinningType_DamageList;
                    }
                }
        } catch (SQLException | NullPointerException e) {
            throw e;
        } finally {
            if (localCursor != null) {
                localCursor.close();
            }
        }
        return arrThinningType_DamageList;
    }

    /**
     * Lists every TypeofUnit row as a TypeOfUnit built from TypeID and UnitName, sorted by name.
     * SQLite matches table and column names without regard to case, so UNITNAME in the ORDER BY
     * refers to the UnitName column read below.
     */
    public ArrayList<TypeOfUnit> getAllTypeOfUnitData() throws SQLException, NullPointerException {
        ArrayList<TypeOfUnit> arr_typeofunit = new ArrayList<TypeOfUnit>();
        arr_typeofunit.clear();
        Cursor localCursor = null;
        String query = null;
        try {
            query = "Select * from TypeofUnit ORDER BY UNITNAME";
            localCursor = db.rawQuery(query, null);
            // The sort compares bytes under SQLite's default collation unless the column declares
            // another one, so names starting with a capital letter come before lowercase ones.
            if (localCursor != null && localCursor.getCount() > 0) {
                for (localCursor.moveToNext(); ; localCursor.moveToNext()) {
                    if (!localCursor.isAfterLast()) {
                        int id = localCursor.getInt(localCursor.getColumnIndex("TypeID"));
                        String name = localCursor.getString(localCursor.getColumnIndex("UnitName"));
                        TypeOfUnit type = new TypeOfUnit(id, name);
                        arr_typeofunit.add(type);
                    } else {
                        return arr_typeofunit;
                    }
                }
            }
        } catch (SQLException | NullPointerException e) {
            throw e;
        } finally {
            if (localCursor != null) {
                localCursor.close();
            }
        }
        return arr_typeofunit;
    }

    /**
     * Lists the Corrosion rows whose TypeID matches typeId, sorted by CorrosionName. Each row
     * becomes a Corrosion holding its ID, name, unit name, type and DamageLibraryID text. An
     * unknown type gives an empty list.
     */
    public ArrayList<Corrosion> getAllCorrosionForSelectedTOU(int typeId) throws SQLException, NullPointerException {
        ArrayList<Corrosion> arr_corrosion = new ArrayList<Corrosion>();
        arr_corrosion.clear();
        Cursor localCursor = null;
        String query = null;
        try {
            // typeId is wrapped in quotes, so SQLite receives it as a text literal, for example
            // TypeID = '5'.
            query = "Select * from Corrosion where TypeID = '" + typeId + "' Order by CorrosionName";
            localCursor = db.rawQuery(query, null);
            if (localCursor != null && localCursor.getCount() > 0)

                for (localCursor.moveToNext(); ; localCursor.moveToNext()) {
                    if (!localCursor.isAfterLast()) {
                        int typeid = localCursor.getInt(localCursor.getColumnIndex("TypeID"));
                        int corid = localCursor.getInt(localCursor.getColumnIndex("CorrosionID"));
                        String corrosion_name = localCursor.getString(localCursor.getColumnIndex("CorrosionName"));
                        String unit_name = localCursor.getString(localCursor.getColumnIndex("UnitName"));
                        // DamageLibraryID is read as text here, as in getDamageIdsFromCorrosion,
                        // not as an int.
                        String damageLibraryID = localCursor.getString(localCursor.getColumnIndex("DamageLibraryID"));
                        Corrosion corrosiondata = new Corrosion(corid, corrosion_name, unit_name, typeid, damageLibraryID);
                        arr_corrosion.add(corrosiondata);
                    } else {
                        return arr_corrosion;
                    }
                }
        } catch (SQLException | NullPointerException e) {
            throw e;
        } finally {
            if (localCursor != null) {
                localCursor.close();
            }
        }
        return arr_corrosion;
    }

    /**
     * The same mapping as getAllCorrosionForSelectedTOU but over the whole Corrosion table, still
     * sorted by CorrosionName. Rows of different types that share a name come in whatever relative
     * order SQLite yields.
     */
    public ArrayList<Corrosion> getAllCorrosionData() throws SQLException, NullPointerException {
        ArrayList<Corrosion> arr_corrosion = new ArrayList<Corrosion>();
        arr_corrosion.clear();
        Cursor localCursor = null;
        String query = null;
        try {
            query = "Select * from Corrosion Order by CorrosionName";
            localCursor = db.rawQuery(query, null);
            if (localCursor != null && localCursor.getCount() > 0)

                for (localCursor.moveToNext(); ; localCursor.moveToNext()) {
                    if (!localCursor.isAfterLast()) {

                        int typeid = localCursor.getInt(localCursor.getColumnIndex("TypeID"));
                        int corid = localCursor.getInt(localCursor.getColumnIndex("CorrosionID"));
                        String corrosion_name = localCursor.getString(localCursor.getColumnIndex("CorrosionName"));
                        String unit_name = localCursor.getString(localCursor.getColumnIndex("UnitName"));
                        String damageLibraryID = localCursor.getString(localCursor.getColumnIndex("DamageLibraryID"));
                        Corrosion corrosiondata = new Corrosion(corid, corrosion_name, unit_name, typeid, damageLibraryID);
                        arr_corrosion.add(corrosiondata);
                    } else {
                        return arr_corrosion;
                    }
                }
        } catch (SQLException | NullPointerException e) {
            throw e;
        } finally {
            if (localCursor != null) {
                localCursor.close();
            }
        }
        return arr_corrosion;
    }

    //For Material Of Construction
    public ArrayList<MaterialOfConstruction> getAllMaterialOfConstructionData() throws SQLException, NullPointerException {
        // Maps every MaterialOfConstruction row to its ID, alloy description and alloy category.
        // There is no ORDER BY, so the list follows SQLite's scan order rather than any sort.
        ArrayList<MaterialOfConstruction> arr_material_of_construction = new ArrayList<MaterialOfConstruction>();
        arr_material_of_construction.clear();
        Cursor localCursor = null;
        String query = null;
        try {
            query = "Select * from MaterialOfConstruction";
            localCursor = db.rawQuery(query, null);
            if (localCursor != null && localCursor.getCount() > 0) {
                for (localCursor.moveToNext(); ; localCursor.moveToNext()) {
                    if (!localCursor.isAfterLast()) {
                        int materialId = localCursor.getInt(localCursor.getColumnIndex("MaterialID"));
                        String alloydesc = localCursor.getString(localCursor.getColumnIndex("AlloyDescription"));
                        String alloycategory = localCursor.getString(localCursor.getColumnIndex("AlloyCategory"));
                        MaterialOfConstruction material = new MaterialOfConstruction(materialId, alloydesc, alloycategory);
                        arr_material_of_construction.add(material);
                    } else {
                        return arr_material_of_construction;
                    }
                }
            }
        } catch (SQLException | NullPointerException e) {
            throw e;
        } finally {
            if (localCursor != null) {
                localCursor.close();
            }
        }
        return arr_material_of_construction;
    }


    /**
     * Returns each distinct Damage value in DamageLibraryResult, sorted. DISTINCT collapses
     * repeats, so five rows sharing a value give one entry, and a NULL Damage appears once as a
     * null element. Passing a value from this list to getDamageIdsForSelectedDamage matches its
     * rows exactly.
     */
    public ArrayList<String> getAllDamageData() throws SQLException, NullPointerException {
        Cursor localCursor = null;
        String query = null;
        ArrayList<String> arr_damage = new ArrayList<String>();
        arr_damage.clear();
        try {
            query = "Select DISTINCT Damage from DamageLibraryResult ORDER BY Damage";
            localCursor = db.rawQuery(query, null);
            if (localCursor != null && localCursor.getCount() > 0)

                for (localCursor.moveToNext(); ; localCursor.moveToNext()) {
                    if (!localCursor.isAfterLast()) {
                        String damage = localCursor.getString(localCursor.getColumnIndex("Damage"));
                        arr_damage.add(damage);
                    } else {
                        return arr_damage;
                    }
                }
        } catch (SQLException | NullPointerException e) {
            throw e;
        } finally {
            if (localCursor != null) {
                localCursor.close();
            }
        }
        return arr_damage;
    }

    /**
     * Builds one list of damage type names from both DamageType columns. UNION removes duplicates
     * across the two selects, so a name used as primary in one row and as secondary in another
     * appears once.
     */
    public ArrayList<String> getAllDamageTypeData() throws SQLException, NullPointerException {
        Cursor localCursor = null;
        String query = null;
        ArrayList<String> arr_damage_type = new ArrayList<String>();
        arr_damage_type.clear();
        try {
            query = "Select DISTINCT DamageType from DamageType  UNION Select DISTINCT SecondaryDamageType from DamageType where SecondaryDamageType != \"\"";
            localCursor = db.rawQuery(query, null);
            if (localCursor != null && localCursor.getCount() > 0)

                for (localCursor.moveToNext(); ; localCursor.moveToNext()) {
                    if (!localCursor.isAfterLast()) {
                        // A UNION result takes its column names from the first select, so
                        // secondary values are also read under DamageType. There is no ORDER BY,
                        // so the query does not fix the order.
                        String damagetype = localCursor.getString(localCursor.getColumnIndex("DamageType"));
                        arr_damage_type.add(damagetype);
                    } else {
                        return arr_damage_type;
                    }
                }
        } catch (SQLException | NullPointerException e) {
            throw e;
        } finally {
            if (localCursor != null) {
                localCursor.close();
            }
        }
        return arr_damage_type;
    }

    /**
     * Returns the distinct ThinningType values, sorted, leaving out n/a. NULL values also drop
     * out, because a comparison with NULL is never true.
     */
    public ArrayList<String> getAllThinningTypeData() throws SQLException, NullPointerException {
        Cursor localCursor = null;
        String query = null;
        ArrayList<String> arr_thinning_type = new ArrayList<String>();
        arr_thinning_type.clear();
        try {
            query = "Select DISTINCT ThinningType from DamageLibraryResult where ThinningType != \"n/a\" order by ThinningType";
            localCursor = db.rawQuery(query, null);
            if (localCursor != null && localCursor.getCount() > 0)
                for (localCursor.moveToNext(); ; localCursor.moveToNext()) {
                    if (!localCursor.isAfterLast()) {
                        String thinning_type = localCursor.getString(localCursor.getColumnIndex("ThinningType"));
                        arr_thinning_type.add(thinning_type);
                    } else {
                        return arr_thinning_type;
                    }
                }
        } catch (SQLException | NullPointerException e) {
            throw e;
        } finally {
            if (localCursor != null) {
                localCursor.close();
            }
        }
        return arr_thinning_type;
    }


    /**
     * Keeps the rows whose DamageMechanismList contains searchtext and whose ID is in damageIds,
     * and maps each into a DamageLibraryResult. searchtext is bound and wrapped in %, so it
     * matches anywhere in the text; SQLite's LIKE ignores case for ASCII letters. An empty search
     * becomes %% and matches any non-NULL list. damageIds is written into the SQL as given and
     * must be a comma-separated ID list such as 3,7,12.
     */
    public ArrayList<DamageLibraryResult> getSearchResult(String searchtext, String damageIds) throws SQLException, NullPointerException {
        ArrayList<DamageLibraryResult> array_searchdamageresult = new ArrayList<DamageLibraryResult>();
        array_searchdamageresult.clear();
        Cursor localCursor = null;
        String query = null;
        try {
            query = "Select * from DamageLibraryResult where DamageMechanismList like ? AND DamageLibraryID IN (" + damageIds + ")";
            // A % or _ inside searchtext still acts as a LIKE wildcard, because only the
            // surrounding % signs are added and nothing is escaped.
            localCursor = db.rawQuery(query, new String[]{"%" + searchtext + "%"});
            if (localCursor != null && localCursor.getCount() > 0)

                for (localCursor.moveToNext(); ; localCursor.moveToNext()) {
                    if (!localCursor.isAfterLast()) {

                        // Each column is looked up by name, so the table's column order does not
                        // matter. The 22 values are then passed by position, so their order must
                        // match the DamageLibraryResult constructor.
                        int damageLibraryID = localCursor.getInt(localCursor.getColumnIndex("DamageLibraryID"));
                        int refNo = localCursor.getInt(localCursor.getColumnIndex("RefNo"));
                        String damageMechanismName = localCursor.getString(localCursor.getColumnIndex("DamageMechanismName"));
                        String damageMechanismList = localCursor.getString(localCursor.getColumnIndex("DamageMechanismList"));
                        // OriginalPosition is carried into the object so that
                        // resetDamageSortPosition can later write it back.
                        int originalPosition = localCursor.getInt(localCursor.getColumnIndex("OriginalPosition"));
                        int sortPosition = localCursor.getInt(localCursor.getColumnIndex("SortPosition"));
                        int fromOperaringTemperature = localCursor.getInt(localCursor.getColumnIndex("FromOperatingTemperature"));
                        int toOperaringTemperature = localCursor.getInt(localCursor.getColumnIndex("ToOperatingTemperature"));
                        String damage = localCursor.getString(localCursor.getColumnIndex("Damage"));
                        int damageTypeID = localCursor.getInt(localCursor.getColumnIndex("DamageTypeID"));
                        String thinningType = localCursor.getString(localCursor.getColumnIndex("ThinningType"));
                        String calculator = localCursor.getString(localCursor.getColumnIndex("Calculator"));
                        String showChart = localCursor.getString(localCursor.getColumnIndex("ShowChart"));
                        String inspection = localCursor.getString(localCursor.getColumnIndex("Inspection"));
                        String photo = localCursor.getString(localCursor.getColumnIndex("Photo"));
                        String calculatorHelpLink = localCursor.getString(localCursor.getColumnIndex("CalculatorHelpLink"));
                        String chartPDFLink = localCursor.getString(localCursor.getColumnIndex("ChartPDFLink"));
                        String photoPDFLink = localCursor.getString(localCursor.getColumnIndex("PhotoPDFLink"));
                        String monitoringLink = localCursor.getString(localCursor.getColumnIndex("MonitoringLink"));
                        String inspectionLink = localCursor.getString(localCursor.getColumnIndex("InspectionLink"));
                        int calculatorID = localCursor.getInt(localCursor.getColumnIndex("CalculatorID"));
                        String calculatorClassName = localCursor.getString(localCursor.getColumnIndex("CalculatorClassName"));


                        DamageLibraryResult damageLibraryResult = new DamageLibraryResult(damageLibraryID, refNo, damageMechanismName, damageMechanismList, originalPosition, sortPosition, fromOperaringTemperature, toOperaringTemperature, damage, damageTypeID, thinningType, calculator, showChart, inspection, photo, calculatorHelpLink, chartPDFLink, photoPDFLink, monitoringLink, inspectionLink, calculatorID, calculatorClassName);
                        array_searchdamageresult.add(damageLibraryResult);
                    } else {
                        return array_searchdamageresult;
                    }
                }
        } catch (SQLException | NullPointerException e) {
            throw e;
        } finally {
            if (localCursor != null) {
                localCursor.close();
            }
        }
        return array_searchdamageresult;
    }

    //DamageSortpositionupdate
    public void updateDamageSortPosition(ArrayList<DamageLibraryResult> damageLibraryResultArray) {
        // Saves the list order as SortPosition: the item at index i gets i. For IDs 5, 2 and 9 in
        // that order, row 5 gets 0, row 2 gets 1 and row 9 gets 2, and
        // getCustomSortedBySortNumberDamageData then returns them in that order. Each row is
        // updated separately with no transaction, so an exception stops the loop after the earlier
        // rows are already written, and the exception is only logged.
        try {
            for (int i = 0; i < damageLibraryResultArray.size(); i++) {
                // After the first pass openDatabase returns the cached handle, so calling it for
                // each item adds only a null check.
                SQLiteDatabase mDB = openDatabase();
                String whereClause = "DamageLibraryID = ?";
                String[] whereArgs = {String.valueOf(damageLibraryResultArray.get(i).getDamageLibraryID())};
                ContentValues cv = new ContentValues();
                // Positions are 0-based list indexes. If an ID appears twice in the list, its row
                // is written again with the later index.
                cv.put("SortPosition", i);
                int status = mDB.update("DamageLibraryResult", cv, whereClause, whereArgs);
                if (status > 0) {
                    Log.d("calculator", "update success");
                } else {
                    Log.e("calculator", "update failed");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("calculator", "update failed");
        }
    }

    /**
     * Undoes a custom order by writing each item's OriginalPosition back as its SortPosition. The
     * values come from the objects, not from the table, so they are the ones loaded when the list
     * was built. As in updateDamageSortPosition, rows are updated one at a time, and an exception
     * ends the loop and is only logged.
     */
    public void resetDamageSortPosition(ArrayList<DamageLibraryResult> damageLibraryResultArray) {
        try {
            for (int i = 0; i < damageLibraryResultArray.size(); i++) {
                SQLiteDatabase mDB = openDatabase();
                DamageLibraryResult damageResult = damageLibraryResultArray.get(i);
                String whereClause = "DamageLibraryID = ?";
                String[] whereArgs = {String.valueOf(damageResult.getDamageLibraryID())};
                ContentValues cv = new ContentValues();
                cv.put("SortPosition", damageResult.getOriginalPosition());
                int status = mDB.update("DamageLibraryResult", cv, whereClause, whereArgs);
                if (status > 0) {
                    Log.d("calculator", "update success");
                } else {
                    Log.e("calculator", "update failed");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("calculator", "update failed");
        }
    }

    //Get Custom sorted data by sort no
    public ArrayList<DamageLibraryResult> getCustomSortedBySortNumberDamageData(String damageIds) throws SQLException, NullPointerException {
        // Returns the rows listed in damageIds, ordered by the SortPosition that the two update
        // methods above write; rows with equal positions come in no fixed order. An empty
        // damageIds gives IN (), which SQLite accepts and which matches no row.
        ArrayList<DamageLibraryResult> array_searchdamageresult = new ArrayList<DamageLibraryResult>();
        array_searchdamageresult.clear();
        Cursor localCursor = null;
        String query = null;
        // Only the ORDER BY column differs between this method and the two sorted variants that
        // follow.
        String order_by_SortPosition = "SortPosition";
        try {
            query = "Select * from DamageLibraryResult where DamageLibraryID IN (" + damageIds + ") Order by " + order_by_SortPosition;
            localCursor = db.rawQuery(query, null);
            if (localCursor != null && localCursor.getCount() > 0)

                for (localCursor.moveToNext(); ; localCursor.moveToNext()) {
                    if (!localCursor.isAfterLast()) {

                        int damageLibraryID = localCursor.getInt(localCursor.getColumnIndex("DamageLibraryID"));
                        int refNo = localCursor.getInt(localCursor.getColumnIndex("RefNo"));
                        String damageMechanismName = localCursor.getString(localCursor.getColumnIndex("DamageMechanismName"));
                        String damageMechanismList = localCursor.getString(localCursor.getColumnIndex("DamageMechanismList"));
                        int originalPosition = localCursor.getInt(localCursor.getColumnIndex("OriginalPosition"));
                        int sortPosition = localCursor.getInt(localCursor.getColumnIndex("SortPosition"));
                        int fromOperaringTemperature = localCursor.getInt(localCursor.getColumnIndex("FromOperatingTemperature"));
                        int toOperaringTemperature = localCursor.getInt(localCursor.getColumnIndex("ToOperatingTemperature"));
                        String damage = localCursor.getString(localCursor.getColumnIndex("Damage"));
                        int damageTypeID = localCursor.getInt(localCursor.getColumnIndex("DamageTypeID"));
                        String thinningType = localCursor.getString(localCursor.getColumnIndex("ThinningType"));
                        String calculator = localCursor.getString(localCursor.getColumnIndex("Calculator"));
                        String showChart = localCursor.getString(localCursor.getColumnIndex("ShowChart"));
                        String inspection = localCursor.getString(localCursor.getColumnIndex("Inspection"));
                        String photo = localCursor.getString(localCursor.getColumnIndex("Photo"));
                        String calculatorHelpLink = localCursor.getString(localCursor.getColumnIndex("CalculatorHelpLink"));
                        String chartPDFLink = localCursor.getString(localCursor.getColumnIndex("ChartPDFLink"));
                        String photoPDFLink = localCursor.getString(localCursor.getColumnIndex("PhotoPDFLink"));
                        String monitoringLink = localCursor.getString(localCursor.getColumnIndex("MonitoringLink"));
                        String inspectionLink = localCursor.getString(localCursor.getColumnIndex("InspectionLink"));
                        int calculatorID = localCursor.getInt(localCursor.getColumnIndex("CalculatorID"));
                        String calculatorClassName = localCursor.getString(localCursor.getColumnIndex("CalculatorClassName"));


                        DamageLibraryResult damageLibraryResult = new DamageLibraryResult(damageLibraryID, refNo, damageMechanismName, damageMechanismList, originalPosition, sortPosition, fromOperaringTemperature, toOperaringTemperature, damage, damageTypeID, thinningType, calculator, showChart, inspection, photo, calculatorHelpLink, chartPDFLink, photoPDFLink, monitoringLink, inspectionLink, calculatorID, calculatorClassName);
                        array_searchdamageresult.add(damageLibraryResult);
                    } else {
                        return array_searchdamageresult;
                    }
                }
        } catch (SQLException | NullPointerException e) {
            throw e;
        } finally {
            if (localCursor != null) {
                localCursor.close();
            }
        }
        return array_searchdamageresult;
    }

    //Get Sorted data by number
    public ArrayList<DamageLibraryResult> getSortedByNumberDamageData(String damageIds) throws SQLException, NullPointerException {
        // The same query as the custom sort, but ordered by RefNo ascending.
        ArrayList<DamageLibraryResult> array_searchdamageresult = new ArrayList<DamageLibraryResult>();
        array_searchdamageresult.clear();
        Cursor localCursor = null;
        String query = null;
        String order_by_number = "RefNo";
        try {
            query = "Select * from DamageLibraryResult where DamageLibraryID IN (" + damageIds + ") Order by " + order_by_number;
            localCursor = db.rawQuery(query, null);
            if (localCursor != null && localCursor.getCount() > 0)

                for (localCursor.moveToNext(); ; localCursor.moveToNext()) {
                    if (!localCursor.isAfterLast()) {

                        int damageLibraryID = localCursor.getInt(localCursor.getColumnIndex("DamageLibraryID"));
                        int refNo = localCursor.getInt(localCursor.getColumnIndex("RefNo"));
                        String damageMechanismName = localCursor.getString(localCursor.getColumnIndex("DamageMechanismName"));
                        String damageMechanismList = localCursor.getString(localCursor.getColumnIndex("DamageMechanismList"));
                        int originalPosition = localCursor.getInt(localCursor.getColumnIndex("OriginalPosition"));
                        int sortPosition = localCursor.getInt(localCursor.getColumnIndex("SortPosition"));
                        int fromOperaringTemperature = localCursor.getInt(localCursor.getColumnIndex("FromOperatingTemperature"));
                        int toOperaringTemperature = localCursor.getInt(localCursor.getColumnIndex("ToOperatingTemperature"));
                        String damage = localCursor.getString(localCursor.getColumnIndex("Damage"));
                        int damageTypeID = localCursor.getInt(localCursor.getColumnIndex("DamageTypeID"));
                        String thinningType = localCursor.getString(localCursor.getColumnIndex("ThinningType"));
                        String calculator = localCursor.getString(localCursor.getColumnIndex("Calculator"));
                        String showChart = localCursor.getString(localCursor.getColumnIndex("ShowChart"));
                        String inspection = localCursor.getString(localCursor.getColumnIndex("Inspection"));
                        String photo = localCursor.getString(localCursor.getColumnIndex("Photo"));
                        String calculatorHelpLink = localCursor.getString(localCursor.getColumnIndex("CalculatorHelpLink"));
                        String chartPDFLink = localCursor.getString(localCursor.getColumnIndex("ChartPDFLink"));
                        String photoPDFLink = localCursor.getString(localCursor.getColumnIndex("PhotoPDFLink"));
                        String monitoringLink = localCursor.getString(localCursor.getColumnIndex("MonitoringLink"));
                        String inspectionLink = localCursor.getString(localCursor.getColumnIndex("InspectionLink"));
                        int calculatorID = localCursor.getInt(localCursor.getColumnIndex("CalculatorID"));
                        String calculatorClassName = localCursor.getString(localCursor.getColumnIndex("CalculatorClassName"));


                        DamageLibraryResult damageLibraryResult = new DamageLibraryResult(damageLibraryID, refNo, damageMechanismName, damageMechanismList, originalPosition, sortPosition, fromOperaringTemperature, toOperaringTemperature, damage, damageTypeID, thinningType, calculator, showChart, inspection, photo, calculatorHelpLink, chartPDFLink, photoPDFLink, monitoringLink, inspectionLink, calculatorID, calculatorClassName);
                        array_searchdamageresult.add(damageLibraryResult);
                    } else {
                        return array_searchdamageresult;
                    }
                }
        } catch (SQLException | NullPointerException e) {
            throw e;
        } finally {
            if (localCursor != null) {
                localCursor.close();
            }
        }
        return array_searchdamageresult;
    }


    //Get sorted By Alphabetical data
    public ArrayList<DamageLibraryResult> getSortedByAlphabeticalDamageData(String damageIds) throws SQLException, NullPointerException {
        // Ordered by DamageMechanismName, compared as bytes under SQLite's default collation, so
        // uppercase letters sort before lowercase ones.
        Cursor localCursor = null;
        ArrayList<DamageLibraryResult> array_searchdamageresult = new ArrayList<DamageLibraryResult>();
        array_searchdamageresult.clear();
        String query = null;
        String order_by_AZ = "DamageMechanismName";
        try {
            query = "Select * from DamageLibraryResult where DamageLibraryID IN (" + damageIds + ") Order by " + order_by_AZ;
            localCursor = db.rawQuery(query, null);
            if (localCursor != null && localCursor.getCount() > 0)

                for (localCursor.moveToNext(); ; localCursor.moveToNext()) {
                    if (!localCursor.isAfterLast()) {

                        int damageLibraryID = localCursor.getInt(localCursor.getColumnIndex("DamageLibraryID"));
                        int refNo = localCursor.getInt(localCursor.getColumnIndex("RefNo"));
                        String damageMechanismName = localCursor.getString(localCursor.getColumnIndex("DamageMechanismName"));
                        String damageMechanismList = localCursor.getString(localCursor.getColumnIndex("DamageMechanismList"));
                        int originalPosition = localCursor.getInt(localCursor.getColumnIndex("OriginalPosition"));
                        int sortPosition = localCursor.getInt(localCursor.getColumnIndex("SortPosition"));
                        int fromOperaringTemperature = localCursor.getInt(localCursor.getColumnIndex("FromOperatingTemperature"));
                        int toOperaringTemperature = localCursor.getInt(localCursor.getColumnIndex("ToOperatingTemperature"));
                        String damage = localCursor.getString(localCursor.getColumnIndex("Damage"));
                        int damageTypeID = localCursor.getInt(localCursor.getColumnIndex("DamageTypeID"));
                        String thinningType = localCursor.getString(localCursor.getColumnIndex("ThinningType"));
                        String calculator = localCursor.getString(localCursor.getColumnIndex("Calculator"));
                        String showChart = localCursor.getString(localCursor.getColumnIndex("ShowChart"));
                        String inspection = localCursor.getString(localCursor.getColumnIndex("Inspection"));
                        String photo = localCursor.getString(localCursor.getColumnIndex("Photo"));
                        String calculatorHelpLink = localCursor.getString(localCursor.getColumnIndex("CalculatorHelpLink"));
                        String chartPDFLink = localCursor.getString(localCursor.getColumnIndex("ChartPDFLink"));
                        String photoPDFLink = localCursor.getString(localCursor.getColumnIndex("PhotoPDFLink"));
                        String monitoringLink = localCursor.getString(localCursor.getColumnIndex("MonitoringLink"));
                        String inspectionLink = localCursor.getString(localCursor.getColumnIndex("InspectionLink"));
                        int calculatorID = localCursor.getInt(localCursor.getColumnIndex("CalculatorID"));
                        String calculatorClassName = localCursor.getString(localCursor.getColumnIndex("CalculatorClassName"));


                        DamageLibraryResult damageLibraryResult = new DamageLibraryResult(damageLibraryID, refNo, damageMechanismName, damageMechanismList, originalPosition, sortPosition, fromOperaringTemperature, toOperaringTemperature, damage, damageTypeID, thinningType, calculator, showChart, inspection, photo, calculatorHelpLink, chartPDFLink, photoPDFLink, monitoringLink, inspectionLink, calculatorID, calculatorClassName);
                        array_searchdamageresult.add(damageLibraryResult);
                    } else {
                        return array_searchdamageresult;
                    }
                }
        } catch (SQLException | NullPointerException e) {
            throw e;
        } finally {
            if (localCursor != null) {
                localCursor.close();
            }
        }
        return array_searchdamageresult;
    }

    /**
     * Selects every column of every library row but keeps only DamageLibraryID. There is no ORDER
     * BY, so the order follows the table scan.
     */
    public ArrayList<Integer> getAllDamageLibraryIDS() throws SQLException, NullPointerException {
        ArrayList<Integer> arrAllDamageResult_DamageList = new ArrayList<Integer>();
        arrAllDamageResult_DamageList.clear();
        Cursor localCursor = null;
        try {
            String query = "Select * from DamageLibraryResult";
            localCursor = db.rawQuery(query, null);
            if (localCursor != null && localCursor.getCount() > 0) {

                for (localCursor.moveToNext(); ; localCursor.moveToNext()) {
                    if (!localCursor.isAfterLast()) {

                        int damageLibraryID = localCursor.getInt(localCursor.getColumnIndex("DamageLibraryID"));
                        arrAllDamageResult_DamageList.add(damageLibraryID);
                    } else {
                        return arrAllDamageResult_DamageList;
                    }
                }
            }
        } catch (SQLException | NullPointerException e) {
            throw e;
        } finally {
            if (localCursor != null) {
                localCursor.close();
            }
        }
        return arrAllDamageResult_DamageList;
    }

    /**
     * Loads every DamageLibraryResult row into objects using the same 22-column mapping as the
     * filtered queries, with no filter and no ORDER BY.
     */
    public ArrayList<DamageLibraryResult> getAllDamageLibraryData() throws SQLException, NullPointerException {
        ArrayList<DamageLibraryResult> array_damageresult = new ArrayList<DamageLibraryResult>();
        array_damageresult.clear();
        Cursor localCursor = null;
        try {
            String query = "Select * from DamageLibraryResult";
            localCursor = db.rawQuery(query, null);
            if (localCursor != null && localCursor.getCount() > 0) {

                for (localCursor.moveToNext(); ; localCursor.moveToNext()) {
                    if (!localCursor.isAfterLast()) {

                        int damageLibraryID = localCursor.getInt(localCursor.getColumnIndex("DamageLibraryID"));
                        int refNo = localCursor.getInt(localCursor.getColumnIndex("RefNo"));
                        String damageMechanismName = localCursor.getString(localCursor.getColumnIndex("DamageMechanismName"));
                        String damageMechanismList = localCursor.getString(localCursor.getColumnIndex("DamageMechanismList"));
                        int originalPosition = localCursor.getInt(localCursor.getColumnIndex("OriginalPosition"));
                        int sortPosition = localCursor.getInt(localCursor.getColumnIndex("SortPosition"));
                        int fromOperaringTemperature = localCursor.getInt(localCursor.getColumnIndex("FromOperatingTemperature"));
                        int toOperaringTemperature = localCursor.getInt(localCursor.getColumnIndex("ToOperatingTemperature"));
                        String damage = localCursor.getString(localCursor.getColumnIndex("Damage"));
                        int damageTypeID = localCursor.getInt(localCursor.getColumnIndex("DamageTypeID"));
                        String thinningType = localCursor.getString(localCursor.getColumnIndex("ThinningType"));
                        String calculator = localCursor.getString(localCursor.getColumnIndex("Calculator"));
                        String showChart = localCursor.getString(localCursor.getColumnIndex("ShowChart"));
                        String inspection = localCursor.getString(localCursor.getColumnIndex("Inspection"));
                        String photo = localCursor.getString(localCursor.getColumnIndex("Photo"));
                        String calculatorHelpLink = localCursor.getString(localCursor.getColumnIndex("CalculatorHelpLink"));
                        String chartPDFLink = localCursor.getString(localCursor.getColumnIndex("ChartPDFLink"));
                        String photoPDFLink = localCursor.getString(localCursor.getColumnIndex("PhotoPDFLink"));
                        String monitoringLink = localCursor.getString(localCursor.getColumnIndex("MonitoringLink"));
                        String inspectionLink = localCursor.getString(localCursor.getColumnIndex("InspectionLink"));
                        int calculatorID = localCursor.getInt(localCursor.getColumnIndex("CalculatorID"));
                        String calculatorClassName = localCursor.getString(localCursor.getColumnIndex("CalculatorClassName"));


                        DamageLibraryResult damageLibraryResult = new DamageLibraryResult(damageLibraryID, refNo, damageMechanismName, damageMechanismList, originalPosition, sortPosition, fromOperaringTemperature, toOperaringTemperature, damage, damageTypeID, thinningType, calculator, showChart, inspection, photo, calculatorHelpLink, chartPDFLink, photoPDFLink, monitoringLink, inspectionLink, calculatorID, calculatorClassName);
                        array_damageresult.add(damageLibraryResult);
                    } else {
                        return array_damageresult;
                    }
                }
            }
        } catch (SQLException | NullPointerException e) {
            throw e;
        } finally {
            if (localCursor != null) {
                localCursor.close();
            }
        }
        return array_damageresult;
    }

    /**
     * Loads the rows whose IDs appear in damageIds, unsorted. damageIds goes into the SQL
     * unchanged, so it must already be a valid comma-separated list: 4,9 gives IN (4,9), while an
     * empty string gives IN () and an empty list.
     */
    public ArrayList<DamageLibraryResult> getDamageLibraryForSelectedDamageIds(String damageIds) throws SQLException, NullPointerException {
        Cursor localCursor = null;
        ArrayList<DamageLibraryResult> array_filtered_display_damageresult = new ArrayList<DamageLibraryResult>();
        array_filtered_display_damageresult.clear();
        try {

            String query = "Select * from DamageLibraryResult where DamageLibraryID IN (" + damageIds + ")";

            localCursor = db.rawQuery(query, null);
            // With no matching row getCount is 0, and the method returns the empty list, never
            // null.
            if (localCursor != null && localCursor.getCount() > 0) {
                for (localCursor.moveToNext(); ; localCursor.moveToNext()) {
                    if (!localCursor.isAfterLast()) {


                        int damageLibraryID = localCursor.getInt(localCursor.getColumnIndex("DamageLibraryID"));
                        int refNo = localCursor.getInt(localCursor.getColumnIndex("RefNo"));
                        String damageMechanismName = localCursor.getString(localCursor.getColumnIndex("DamageMechanismName"));
                        String damageMechanismList = localCursor.getString(localCursor.getColumnIndex("DamageMechanismList"));
                        int originalPosition = localCursor.getInt(localCursor.getColumnIndex("OriginalPosition"));
                        int sortPosition = localCursor.getInt(localCursor.getColumnIndex("SortPosition"));
                        int fromOperaringTemperature = localCursor.getInt(localCursor.getColumnIndex("FromOperatingTemperature"));
                        int toOperaringTemperature = localCursor.getInt(localCursor.getColumnIndex("ToOperatingTemperature"));
                        String damage = localCursor.getString(localCursor.getColumnIndex("Damage"));
                        int damageTypeID = localCursor.getInt(localCursor.getColumnIndex("DamageTypeID"));
                        String thinningType = localCursor.getString(localCursor.getColumnIndex("ThinningType"));
                        String calculator = localCursor.getString(localCursor.getColumnIndex("Calculator"));
                        String showChart = localCursor.getString(localCursor.getColumnIndex("ShowChart"));
                        String inspection = localCursor.getString(localCursor.getColumnIndex("Inspection"));
                        String photo = localCursor.getString(localCursor.getColumnIndex("Photo"));
                        String calculatorHelpLink = localCursor.getString(localCursor.getColumnIndex("CalculatorHelpLink"));
                        String chartPDFLink = localCursor.getString(localCursor.getColumnIndex("ChartPDFLink"));
                        String photoPDFLink = localCursor.getString(localCursor.getColumnIndex("PhotoPDFLink"));
                        String monitoringLink = localCursor.getString(localCursor.getColumnIndex("MonitoringLink"));
                        String inspectionLink = localCursor.getString(localCursor.getColumnIndex("InspectionLink"));
                        int calculatorID = localCursor.getInt(localCursor.getColumnIndex("CalculatorID"));
                        String calculatorClassName = localCursor.getString(localCursor.getColumnIndex("CalculatorClassName"));


                        DamageLibraryResult damageLibraryResult = new DamageLibraryResult(damageLibraryID, refNo, damageMechanismName, damageMechanismList, originalPosition, sortPosition, fromOperaringTemperature, toOperaringTemperature, damage, damageTypeID, thinningType, calculator, showChart, inspection, photo, calculatorHelpLink, chartPDFLink, photoPDFLink, monitoringLink, inspectionLink, calculatorID, calculatorClassName);
                        array_filtered_display_damageresult.add(damageLibraryResult);
                    } else {
                        return array_filtered_display_damageresult;
                    }
                }
            }
        } catch (SQLException | NullPointerException e) {
            throw e;
        } finally {
            if (localCursor != null) {
                localCursor.close();
            }
        }
        return array_filtered_display_damageresult;
    }
}
