/*
 * Invoice query result that wraps a list of bill entries.
 */
package at.renrovia.mobilitydatasource.domain;

import java.util.List;

public interface InvoiceItem {
    List<InvoiceBillItem> bills();
}
