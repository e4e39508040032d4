/*
 * One invoice entry: date, number, bill url, currency, description and a nullable Double total.
 */
package at.renrovia.mobilitydatasource.domain;

public interface InvoiceBillItem {
    String billDate();

    String billNumber();

    String billUrl();

    String currency();

    String description();

    Double totalAmount();

}
