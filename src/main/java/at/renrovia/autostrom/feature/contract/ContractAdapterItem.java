/*
 * Describes one contract row for display: layout orientation, type, label, id, pin, validity date
 * and status flags. Type and orientation are plain ints constrained only at compile time through
 * IntDef, and the active and use-for-charging flags are the only values with setters.
 */
package at.renrovia.autostrom.feature.contract;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;

import static java.lang.annotation.RetentionPolicy.SOURCE;

public interface ContractAdapterItem {

    @Retention(SOURCE)
    @IntDef({ContractType.LIGHT, ContractType.BASIC, ContractType.PLUS, ContractType.UNKNOWN})
    @interface ContractType {
        int LIGHT = 0;
        int BASIC = 1;
        int PLUS = 2;

        int UNKNOWN = 3;
    }

    @Retention(SOURCE)
    @IntDef({OrientationType.HORIZONTAL, OrientationType.VERTICAL})
    @interface OrientationType {
        int HORIZONTAL = 0;
        int VERTICAL = 1;
    }

    int orientationType();

    int contractType();

    String contractLabel();

    String contractId();

    String contractPin();

    String contractValidityDate();

    boolean isValid();

    boolean isActive();
    void setActive(boolean active);
    boolean useForCharging();
    void setUseForCharging(boolean useForCharging);
}
