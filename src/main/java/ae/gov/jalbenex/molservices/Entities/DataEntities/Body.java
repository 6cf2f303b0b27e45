package ae.gov.jalbenex.molservices.Entities.DataEntities;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * The body of a response: its list of items, under the JSON key "Items".
 */
public class Body {

    @Expose
    private List<Item> Items = new ArrayList<>();

    public List<Item> getItems() {
        return Items;
    }
}
