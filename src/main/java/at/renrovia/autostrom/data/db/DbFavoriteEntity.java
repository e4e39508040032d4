package at.renrovia.autostrom.data.db;

import androidx.room.Entity;

/**
 * A charging station the user marked as favourite.
 */
@Entity
public class DbFavoriteEntity extends DbJsonEntity {
}
