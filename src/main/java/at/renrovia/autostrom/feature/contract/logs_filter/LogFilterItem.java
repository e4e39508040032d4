/*
 * Serializable holder for a log filter that carries from and to as timestamp strings plus a
 * contract id; any of the three is null when that part is unset.
 */
package at.renrovia.autostrom.feature.contract.logs_filter;

import java.io.Serializable;

public class LogFilterItem implements Serializable {
    private final String from;
    private final String to;
    private final String contractId;

    public LogFilterItem(final String from, final String to, final String contractId) {
        this.from = from;
        this.to = to;
        this.contractId = contractId;
    }

    public String from() {
        return from;
    }

    public String to() {
        return to;
    }

    public String contractId() {
        return contractId;
    }
}
