/*
 * Lookup result holding one boxed, hence nullable, Boolean flag for a found record.
 */
package at.renrovia.mobilitydatasource.domain;

public interface CdrExistingItem {

    Boolean cdrFound();
}
