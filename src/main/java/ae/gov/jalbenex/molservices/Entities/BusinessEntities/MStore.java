/*
 * Business entity that wraps one MStore_DE data object, which is stored and read back through a
 * plain getter and setter.
 */
package ae.gov.jalbenex.molservices.Entities.BusinessEntities;

import ae.gov.jalbenex.molservices.Entities.DataEntities.MStore_DE;

public class MStore extends BusinessEntity {
    private MStore_DE mstore;


    public MStore_DE getMstore() {
        return mstore;
    }

    public void setMstore(MStore_DE mstore) {
        this.mstore = mstore;
    }
}
