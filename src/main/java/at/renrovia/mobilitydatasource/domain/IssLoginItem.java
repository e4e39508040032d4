/*
 * Login result: the customer's contracts plus salutation, title and two separate name strings.
 */
package at.renrovia.mobilitydatasource.domain;

import java.util.List;

public interface IssLoginItem {
    List<ContractItem> contracts();

    String customerName1();

    String customerName2();

    String customerSalutation();

    String customerTitle();
}
