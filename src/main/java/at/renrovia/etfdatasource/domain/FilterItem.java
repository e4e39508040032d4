package at.renrovia.etfdatasource.domain;

import android.text.TextUtils;

import java.util.List;

/**
 * The station filter. Power 0, 11 or 50 and availableOnly 0 or 1 as the filter screen sends them;
 * a null range means no distance limit.
 */
public interface FilterItem {

    List<PlugItem> getPlugs();

    Integer getPower();

    Integer getAvailableOnly();

    Boolean isFreeOnly();

    Integer getRange();

    Boolean isOnlyRenroviaStations();

    String getUserName();

    /**
     * True when the filter holds what the filter screen's reset sets: no plug, every power and
     * state, not only free or Renrovia stations, no range and no operator.
     */
    default boolean isDefaultFilter() {
        return (getPlugs() == null || getPlugs().isEmpty())
                && (getPower() == null || getPower() == 0)
                && (getAvailableOnly() == null || getAvailableOnly() == 0)
                && !Boolean.TRUE.equals(isFreeOnly())
                && getRange() == null
                && !Boolean.TRUE.equals(isOnlyRenroviaStations())
                && TextUtils.isEmpty(getUserName());
    }
}
