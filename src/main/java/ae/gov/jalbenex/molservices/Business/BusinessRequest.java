/*
 * Pairs a business service kind with its parameters; the superclass constructor also gives each
 * request a unique id and name.
 */
package ae.gov.jalbenex.molservices.Business;

import ae.gov.jalbenex.molservices.Request;

public class BusinessRequest extends Request{
    /**
     * BusinessProvider.execute starts a call only for TEST_SERVICE and GET_MSTORE; the other kinds
     * trigger no web-service call there.
     */
    public enum BusinessServices{
        TEST_SERVICE,
        GET_MSTORE,
        GET_ALL_SERVICES,
        GET_ALL_EMPLOYEES,
        GET_EMPLOYEE,
        GET_VALID_EMPLOYEES,
        GET_DASHBOARD,
        GET_ALL_PENDING_TRANSACTIONS,
		GET_ALL_RECENT_TRANSACTIONS,
		GET_ALL_NEWS,
        GET_ALL_ESTABLISHMENTS,
        GET_ESTABLISHMENT,
        GET_VALID_ESTABLISHMENTS,
        GET_ATTACHMENTS,
        GET_PUBLIC_NOTIFICATIONS,
        GET_PRIVATE_NOTIFICATIONS,
        GET_MOL_OFFICES_AND_TASHEEL_LOCATIONS,
        SEND_ATTACHMENTS,
    }


    BusinessServices molData;
    BusinessRequestParams parameters;

    public BusinessRequest(BusinessServices molData, BusinessRequestParams parameters) {
        super();
        this.molData = molData;
        this.parameters = parameters;
    }


}
