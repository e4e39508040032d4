package at.renrovia.autostrom.data.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public abstract class ContractDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertAdditionalContract(DbAdditionalContractEntity contract);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertDeletedUserContract(DbDeletedContractEntity deletedContract);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void saveActiveContract(DbActiveContractEntity contract);

    @Delete
    public abstract void removeAdditionalContract(DbAdditionalContractEntity contract);

    @Delete
    public abstract void removeDeletedUserContract(DbDeletedContractEntity contract);

    @Query("DELETE FROM DbAdditionalContractEntity")
    public abstract void clearAdditionalContracts();

    @Query("DELETE FROM DbDeletedContractEntity")
    public abstract void clearDeletedContracts();

    @Query("DELETE FROM DbActiveContractEntity")
    public abstract void removeActiveContract();

    @Query("SELECT * FROM DbAdditionalContractEntity")
    public abstract List<DbAdditionalContractEntity> getAdditionalContracts();

    @Query("SELECT * FROM DbDeletedContractEntity")
    public abstract List<DbDeletedContractEntity> getDeletedContracts();

    @Query("SELECT * FROM DbActiveContractEntity WHERE id LIKE :id")
    public abstract DbActiveContractEntity getActiveContractById(String id);

    @Query("SELECT * FROM DbActiveContractEntity")
    public abstract List<DbActiveContractEntity> getActiveSavedContracts();
}
