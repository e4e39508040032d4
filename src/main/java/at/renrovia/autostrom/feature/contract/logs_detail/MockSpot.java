/*
 * Supplies a SpotItem filled with sample values. Costs and power are drawn once at construction,
 * while the list getters, getPlug and getId build new objects on every call. Unit, currency,
 * voltage, current and station id come back as null, and the spot always reports no roaming and
 * not free.
 */
package at.renrovia.autostrom.feature.contract.logs_detail;

import at.renrovia.etfdatasource.domain.PlugInfoElementItem;
import at.renrovia.etfdatasource.domain.PlugItem;
import at.renrovia.etfdatasource.domain.SpotItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class MockSpot implements SpotItem {

    private final String costs;
    private final BigDecimal power;

    public MockSpot() {
        // A random fraction in [0, 1) is multiplied by a random whole number from 0 to 49, so the
        // value ranges from 0 up to below 49. Locale.US keeps a dot as the decimal separator; for
        // example 0.25 × 20 gives "5.0".
        this.costs = String.format(Locale.US, "%.1f", (new Random().nextDouble() * (new Random().nextInt(50))));
        // Uses the same kind of product as costs but from independent draws and without rounding,
        // so power and costs are unrelated.
        this.power = BigDecimal.valueOf(new Random().nextDouble() * (new Random().nextInt(50)));
    }

    @Override
    public Boolean isHasRoaming() {
        return false;
    }

    @Override
    public String getCostsComment() {
        return null;
    }

    @Override
    public Boolean isIsFree() {
        return false;
    }

    @Override
    public String getId() {
        // Returns a new random id on each call, so the id is not stable across calls.
        return String.valueOf(new Random().nextInt());
    }

    @Override
    public Integer getType() {
        return 15;
    }

    @Override
    public Boolean isIsPowerEstimated() {
        return null;
    }

    @Override
    public BigDecimal getPower() {
        return power;
    }

    @Override
    public Integer getUnitId() {
        return null;
    }

    @Override
    public String getUnitName() {
        return null;
    }

    @Override
    public BigDecimal getCurrent() {
        return null;
    }

    @Override
    public BigDecimal getVoltage() {
        return null;
    }

    @Override
    public String getCosts() {
        return costs;
    }

    @Override
    public Integer getCurrencyId() {
        return null;
    }

    @Override
    public String getCurrencyName() {
        return null;
    }

    @Override
    public List<PlugInfoElementItem> getAccessTypes() {
        List<PlugInfoElementItem> plugInfoElements = new ArrayList<>();

        // Access types share info type 2, payment types 1 and charging classes 3, so grouping by
        // getInfoType yields three separate groups.
        plugInfoElements.add(new MockPlugInfo("5", 2, "Über das Fahrzeug", null));
        plugInfoElements.add(new MockPlugInfo("7", 2, "Android App", null));
        plugInfoElements.add(new MockPlugInfo("8", 2, "iPhone App", null));

        return plugInfoElements;
    }

    @Override
    public String getHubjectEvseId() {
        return null;
    }

    @Override
    public PlugItem getPlug() {
        // Each call returns a new MockPlug with id "21" and name "CCS".
        return new MockPlug("21", "CCS");
    }

    @Override
    public List<PlugInfoElementItem> getPaymentTypes() {
        List<PlugInfoElementItem> plugInfoElements = new ArrayList<>();

        plugInfoElements.add(new MockPlugInfo("1", 1, "Bargeld", null));
        plugInfoElements.add(new MockPlugInfo("2", 1, "EC-Karte", null));

        return plugInfoElements;
    }

    @Override
    public List<PlugInfoElementItem> getChargingClasses() {
        List<PlugInfoElementItem> plugInfoElements = new ArrayList<>();

        plugInfoElements.add(new MockPlugInfo("12", 3, "E-Fahrrad", null));
        plugInfoElements.add(new MockPlugInfo("14", 3, "E-Scooter", null));
        return plugInfoElements;
    }

    @Override
    public String getRoamingComment() {
        return null;
    }

    @Override
    public String getStationId() {
        return null;
    }

    @Override
    public String getStationTitle() {
        return "Mock Station";
    }

    @Override
    public Integer getSpotStatusId() {
        return null;
    }

    /**
     * Fixed plug description whose type is the constant 2; it reports AC as true and DC as false.
     */
    private class MockPlug implements PlugItem {

        private final String id;
        private final String name;

        private MockPlug(String id, String name) {
            this.id = id;
            this.name = name;
        }

        @Override
        public Integer getType() {
            return 2;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public Boolean isIsAc() {
            return true;
        }

        @Override
        public Boolean isIsDc() {
            return false;
        }

        @Override
        public String getIconUrl() {
            return null;
        }
    }
}
