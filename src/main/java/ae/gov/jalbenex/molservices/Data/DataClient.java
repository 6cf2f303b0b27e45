package ae.gov.jalbenex.molservices.Data;

import ae.gov.jalbenex.molservices.Client;
import ae.gov.jalbenex.molservices.Entities.DataEntities.DataEntity;

/**
 * Specifies a client for the SDK.
 * Methods implementing this interface will represent a client and will handle data provided by the SDK to the client
 */
public interface DataClient extends Client<DataRequest,DataEntity> {}
