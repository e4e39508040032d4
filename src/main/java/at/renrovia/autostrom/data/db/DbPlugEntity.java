package at.renrovia.autostrom.data.db;

import androidx.room.Entity;

/**
 * A plug type of the ETF service, kept so the list is loaded once.
 */
@Entity
public class DbPlugEntity extends DbJsonEntity {
}
