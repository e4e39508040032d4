package at.renrovia.autostrom.data.db;

import androidx.room.Entity;

/**
 * A contract added by id and pin, besides the user's own contracts.
 */
@Entity
public class DbAdditionalContractEntity extends DbContractEntity {
}
