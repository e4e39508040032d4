/*
 * Invoice query body: evco id and pin, from and to strings, and int offset and limit.
 */
package at.renrovia.mobilitydatasource.domain.body;

public interface InvoiceParameterItem {
    String evcoId();

    String from();

    int limit();

    int offset();

    String pin();

    String to();
}
