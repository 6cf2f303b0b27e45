package ae.gov.jalbenex.molservices.Entities.DataEntities;

import ae.gov.jalbenex.molservices.Entities.Entity;

import java.util.ArrayList;
import java.util.List;

/**
 * All the classes which represents the response objects from WebServices should extend this class.
 *
 */
public class DataEntity extends Entity
{
    /**
     * Starts as an empty list, but setEntityErrors accepts any list, including null. The getter
     * returns this same instance, so callers can add to it directly.
     */
    private List<EntityError> EntityErrors = new ArrayList<EntityError>();
    private Body Body;

    public DataEntity()
    {}

    public Body getBody() {
        return Body;
    }

    public void setBody(Body body) {
        Body = body;
    }

    /**
     * this to store the error of reserve and persist in DB
     */
    public List<EntityError> getEntityErrors()
    {
        return EntityErrors;
    }

    /**
     * this to store the error of reserve and persist in DB
     */
    public void setEntityErrors(List<EntityError> EntityErrors)
    {
        this.EntityErrors = EntityErrors;
    }
}
