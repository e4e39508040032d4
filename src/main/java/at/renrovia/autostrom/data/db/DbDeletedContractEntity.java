package at.renrovia.autostrom.data.db;

import androidx.room.Entity;

/**
 * One of the user's own contracts that the user removed from the app.
 */
@Entity
public class DbDeletedContractEntity extends DbContractEntity {
}
