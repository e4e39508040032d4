/*
 * Room DAO for the four id-plus-JSON tables. Each table has a replace-on-conflict insert, a read,
 * and a clear or a delete, and EtfDao_Impl builds the statements from these annotations.
 */
package at.renrovia.autostrom.data.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/**
 * Plugs, plug options, the filter and the favourites of the ETF service, each row one item as JSON.
 */
@Dao
public abstract class EtfDao {

    /**
     * REPLACE works on the id primary key: a row with an existing id is overwritten rather than
     * rejected. This is what lets fixed-id rows act as single settings.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertPlugs(List<DbPlugEntity> plugs);

    @Query("SELECT * FROM DbPlugEntity")
    public abstract List<DbPlugEntity> getPlugs();

    @Query("DELETE FROM DbPlugEntity")
    public abstract void clearPlugs();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void savePlugInfo(DbPlugInfoEntity plugInfo);

    /**
     * LIMIT 1 with a single-entity return type gives null on an empty table.
     */
    @Query("SELECT * FROM DbPlugInfoEntity LIMIT 1")
    public abstract DbPlugInfoEntity getPlugInfo();

    @Query("DELETE FROM DbPlugInfoEntity")
    public abstract void clearPlugInfo();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void saveFilter(DbFilterEntity filter);

    @Query("SELECT * FROM DbFilterEntity LIMIT 1")
    public abstract DbFilterEntity getFilter();

    @Query("DELETE FROM DbFilterEntity")
    public abstract void clearFilter();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertFavorite(DbFavoriteEntity favorite);

    @Query("SELECT * FROM DbFavoriteEntity")
    public abstract List<DbFavoriteEntity> getFavorites();

    @Delete
    public abstract void removeFavorite(DbFavoriteEntity favorite);

    @Query("SELECT COUNT(*) FROM DbFavoriteEntity WHERE id = :id")
    public abstract int countFavorites(String id);
}
