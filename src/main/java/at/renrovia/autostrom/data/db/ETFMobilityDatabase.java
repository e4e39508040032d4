/*
 * Declares the seven Room tables at schema version 1 and the two DAOs that read and write them.
 * ETFMobilityDatabase_Impl supplies both DAOs.
 */
package at.renrovia.autostrom.data.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {
        DbAdditionalContractEntity.class,
        DbDeletedContractEntity.class,
        DbActiveContractEntity.class,
        DbPlugEntity.class,
        DbPlugInfoEntity.class,
        DbFilterEntity.class,
        DbFavoriteEntity.class
}, version = 1, exportSchema = false)
public abstract class ETFMobilityDatabase extends RoomDatabase {

    public abstract ContractDao contractDao();

    public abstract EtfDao etfDao();
}
