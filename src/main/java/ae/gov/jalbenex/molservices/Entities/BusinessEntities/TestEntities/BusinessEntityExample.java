package ae.gov.jalbenex.molservices.Entities.BusinessEntities.TestEntities;

import ae.gov.jalbenex.molservices.Entities.BusinessEntities.BusinessEntity;
import ae.gov.jalbenex.molservices.Entities.DataEntities.TestEntities.Example;

/**
 * This is an example that shows how to create a new entity.
 * the only thing that must be take care of when create a new data entity 
 * is to use the term (Example) in your file that when you copy the this file 
 * you should do find and replace to change the term (Example) in the whole file.
 *
 */
public class BusinessEntityExample extends BusinessEntity
{
	/**
	 * Package-private and not set by the constructor, so getExample returns null until setExample
	 * is called on this instance.
	 */
	Example example;
	
	public BusinessEntityExample()
	{}
	
	public Example getExample() {
		return example;
	}
	public void setExample(Example example) {
		this.example = example;
	}
}
