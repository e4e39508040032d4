package at.renrovia.autostrom.data.db;

import androidx.room.Entity;

/**
 * The station filter the user set; one row.
 */
@Entity
public class DbFilterEntity extends DbJsonEntity {
}
