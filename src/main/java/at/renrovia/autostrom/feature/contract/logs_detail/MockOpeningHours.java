/*
 * Supplies an OpeningHoursItem with made-up data: the constructor fixes an opening type that both
 * type getters return, and getDays builds a week of random times only when that type is 2. Each
 * call to getDays or getId draws fresh random values, so two calls on the same object do not
 * return equal results.
 */
package at.renrovia.autostrom.feature.contract.logs_detail;

import at.renrovia.etfdatasource.domain.OpeningDayItem;
import at.renrovia.etfdatasource.domain.OpeningHoursItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MockOpeningHours implements OpeningHoursItem {

    private final int openingType;

    public MockOpeningHours(int openingType) {
        this.openingType = openingType;
    }

    @Override
    public String getId() {
        return String.valueOf(new Random().nextInt());
    }

    @Override
    public Integer getType() {
        return openingType;
    }

    @Override
    public Integer getOpeningType() {
        return openingType;
    }

    @Override
    public List<OpeningDayItem> getDays() {
        // Any other opening type yields an empty, mutable list rather than null.
        if (openingType == 2) {
            return mockOpeningDays();
        } else {
            return new ArrayList<>();
        }
    }


    /**
     * Builds seven days named 1 to 7 with a fixed pattern of missing times: days 1 and 5 have both
     * ends, 2 and 6 only a closing time, 4 and 7 only an opening time, and 3 neither.
     */
    private List<OpeningDayItem> mockOpeningDays() {
        List<OpeningDayItem> openingDays = new ArrayList<>();
        // Opening hours run 0 to 11 and closing hours 12 to 23, because nextInt(12)+12 is added as
        // ints before the colon is appended. Neither part is zero-padded, so draws of 7, 5, 3 and
        // 30 give from "7:5" and to "15:30".
        openingDays.add(new MockOpeningDay(1, new Random().nextInt(12) + ":" + new Random().nextInt(60), new Random().nextInt(12)+12 + ":" + new Random().nextInt(60)));
        openingDays.add(new MockOpeningDay(2, null, new Random().nextInt(12)+12 + ":" + new Random().nextInt(60)));
        openingDays.add(new MockOpeningDay(3, null, null ));
        openingDays.add(new MockOpeningDay(4, new Random().nextInt(12) + ":" + new Random().nextInt(60), null ));
        openingDays.add(new MockOpeningDay(5, new Random().nextInt(12) + ":" + new Random().nextInt(60), new Random().nextInt(12)+12 + ":" + new Random().nextInt(60)));
        openingDays.add(new MockOpeningDay(6, null, new Random().nextInt(12)+12 + ":" + new Random().nextInt(60)));
        openingDays.add(new MockOpeningDay(7, new Random().nextInt(12) + ":" + new Random().nextInt(60), null ));
        return openingDays;
    }

    private class MockOpeningDay implements OpeningDayItem {

        private final Integer nameType;
        private final String from;
        private final String to;

        private MockOpeningDay(Integer nameType, String from, String to) {
            this.nameType = nameType;
            this.from = from;
            this.to = to;
        }

        @Override
        public Integer getType() {
            return 13;
        }

        @Override
        public String getId() {
            return String.valueOf(new Random().nextInt());
        }

        @Override
        public Integer getName() {
            return nameType;
        }

        @Override
        public String getFrom() {
            return from;
        }

        @Override
        public String getTo() {
            return to;
        }

    }
}
