package at.renrovia.autostrom.data.db;

import androidx.room.Entity;

/**
 * The contract chosen for charging; at most one row.
 */
@Entity
public class DbActiveContractEntity extends DbContractEntity {
}
