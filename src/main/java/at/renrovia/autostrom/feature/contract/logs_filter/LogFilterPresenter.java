/*
 * Holds the log filter state between the screen and the date pickers. Contract ids and any earlier
 * filter are stored first, takeView writes them into the view, the pickers fill fromDate and
 * toDate, and saveFilter turns these into a LogFilterItem set as an OK activity result. The view
 * exists only between takeView and dropView, and each callback that touches it checks for null
 * first.
 */
package at.renrovia.autostrom.feature.contract.logs_filter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.application.RenroviaUiNavigator;
import at.renrovia.autostrom.common.DateFormat;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

class LogFilterPresenter implements LogFilterContract.Presenter {

    private LogFilterContract.View view;

    private final RenroviaUiNavigator navigator;
    /**
     * The filter passed in from the Intent; it is read only in takeView to restore the fields and
     * is cleared by resetFilter.
     */
    private LogFilterItem currentFilter;
    private final List<String> contractIds = new ArrayList<>();
    private Date fromDate;
    private Date toDate;

    LogFilterPresenter(final RenroviaUiNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void setContractIds(List<String> contractIds) {
        // Copies the ids into this presenter's own list, so later changes to the caller's list do
        // not affect it.
        this.contractIds.clear();
        this.contractIds.addAll(contractIds);
    }

    @Override
    public void setFilter(LogFilterItem logFilterItem) {
        this.currentFilter = logFilterItem;
    }

    @Override
    public void resetFilter() {
        currentFilter = null;
        fromDate = null;
        toDate = null;
        if(view != null) {
            view.clearView();
        }
    }

    @Override
    public void clickedFrom(final Context context) {
        final Calendar calendar = Calendar.getInstance(Locale.getDefault());
        // The picker starts at the chosen to date and cannot go past it. Without a to date it
        // starts at yesterday; on the 1st, day 0 is resolved by the lenient Calendar to the last
        // day of the previous month, so 1 March becomes 28 or 29 February.
        if (toDate != null) {
            calendar.setTime(toDate);
        } else {
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 1);
        }

        final DatePickerDialog datePickerDialog = DatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {
            if (LogFilterPresenter.this.view == null) {
                return;
            }
            // Only the date parts are replaced, so fromDate keeps the time of day the calendar
            // held when the picker was opened.
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            fromDate = calendar.getTime();
            LogFilterPresenter.this.view.setFrom(new DateFormat().util("").getDisplayDate(calendar.getTime(), "dd. MMM yyyy"));
        }, calendar);

        datePickerDialog.setAccentColor(context.getResources().getColor(R.color.main));
        datePickerDialog.setOkColor(context.getResources().getColor(R.color.main));
        datePickerDialog.setCancelColor(context.getResources().getColor(R.color.main));
        datePickerDialog.setTitle(context.getString(R.string.log_filter_period_from_hint));
        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_2);
        datePickerDialog.setMaxDate(calendar);

        navigator.showDatePicker(datePickerDialog);
    }

    @Override
    public void clickedTo(final Context context) {
        // Starts at the current date, which is also the latest selectable date.
        final Calendar calendar = Calendar.getInstance(Locale.getDefault());

        final DatePickerDialog datePickerDialog = DatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {
            if (LogFilterPresenter.this.view == null) {
                return;
            }
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            toDate = calendar.getTime();
            LogFilterPresenter.this.view.setTo(new DateFormat().util("").getDisplayDate(calendar.getTime(), "dd. MMM yyyy"));

        }, calendar);

        datePickerDialog.setAccentColor(context.getResources().getColor(R.color.main));
        datePickerDialog.setOkColor(context.getResources().getColor(R.color.main));
        datePickerDialog.setCancelColor(context.getResources().getColor(R.color.main));
        datePickerDialog.setTitle(context.getString(R.string.log_filter_period_to_hint));
        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_2);
        datePickerDialog.setMaxDate(calendar);
        // When a from date exists, it becomes the earliest selectable day.
        if(fromDate != null) {
            calendar.setTime(fromDate);
            datePickerDialog.setMinDate(calendar);
        }

        navigator.showDatePicker(datePickerDialog);
    }

    @Override
    public void saveFilter(final Editable contractId) {
        if (view == null) {
            return;
        }
        final LogFilterItem filterItem;
        // Having exactly one of the two dates set counts as an incomplete range and is rejected.
        if (fromDate != null && toDate == null || fromDate == null && toDate != null) {
            view.noValidRange();
            return;
        } else if (!TextUtils.isEmpty(contractId) && contractIds.size() != 1 || fromDate != null || toDate != null) {
            // Past the range check, the dates are either both set or both null. A contract id
            // counts as a filter only when more than one id exists, because a single id is
            // prefilled anyway. For example, ids [A, B] with contract A and no dates give
            // LogFilterItem(null, null, "A"), while ids [A] with contract A give a null filter.
            if (!TextUtils.isEmpty(contractId) && fromDate == null && toDate == null) {
                filterItem = new LogFilterItem(null, null, contractId.toString());
            } else if (TextUtils.isEmpty(contractId) && fromDate != null && toDate != null) {
                filterItem = new LogFilterItem(new DateFormat().util("").getTimestampDate(fromDate.getTime()), new DateFormat().util("").getTimestampDate(toDate.getTime()), null);
            } else {
                // Reached only with a contract id and both dates set, so all three fields are
                // filled.
                filterItem = new LogFilterItem(new DateFormat().util("").getTimestampDate(fromDate.getTime()), new DateFormat().util("").getTimestampDate(toDate.getTime()), contractId.toString());
            }
        } else {
            // no filter values: the result carries no filter
            filterItem = null;
        }

        // The key is written even when filterItem is null, so the result then carries a null
        // filter.
        final Bundle result = new Bundle();
        result.putSerializable(LogFilterActivity.KEY_FILTER, filterItem);
        navigator.setActivityResult(Activity.RESULT_OK, result);
    }

    @Override
    public void takeView(LogFilterContract.View view) {
        this.view = view;
        // The dropdown is rebuilt on every takeView, and a single contract id is prefilled because
        // it is the only choice.
        view.setupContractIdDropdown(contractIds);
        if(contractIds.size() == 1) {
            view.setContractId(contractIds.get(0));
        }
        if (currentFilter != null) {
            // The period is restored only when both timestamps are present. The filter's contract
            // id is set after the single-id prefill and replaces it.
            if(!TextUtils.isEmpty(currentFilter.from()) && !TextUtils.isEmpty(currentFilter.to())) {
                final DateFormat.Util util = new DateFormat().util("");
                fromDate = util.getDateFromTimestamp(currentFilter.from());
                toDate = util.getDateFromTimestamp(currentFilter.to());
                view.setFilterPeriod(util.getDisplayDate(fromDate, "dd. MMM yyyy"), util.getDisplayDate(toDate, "dd. MMM yyyy"));
            }
            if(!TextUtils.isEmpty(currentFilter.contractId())) {
                view.setContractId(currentFilter.contractId());
            }
        }
    }

    @Override
    public void dropView() {
        // After this call, picker callbacks and resetFilter skip view updates, and saveFilter
        // returns without setting a result.
        view = null;
    }
}
