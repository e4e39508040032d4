package at.renrovia.autostrom.data.db;

import androidx.room.Entity;

/**
 * The ETF service's plug options (access, payment, charging classes); one row.
 */
@Entity
public class DbPlugInfoEntity extends DbJsonEntity {
}
