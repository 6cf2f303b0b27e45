/*
 * Describes one category of applications: an id, Arabic and English names, bookkeeping values and
 * a list of App entries, all exposed to Gson. The name getters turn a missing name into an empty
 * string, while the other getters return their field unchanged.
 */
package ae.gov.jalbenex.molservices.Entities.DataEntities;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class Item {

    @Expose
    private Integer Id;

    @Expose
    private Integer DBAction;

    /**
     * Gson binds this field by its exact name, so the JSON key must be spelled CatergryID.
     */
    @Expose
    private String CatergryID;

    /**
     * A single EntityError, not the list that DataEntity keeps; Item does not extend DataEntity.
     */
    @Expose
    private EntityError EntityErrors;

    @Expose
    private Boolean IsNewEntity;

    @Expose
    private String CategoryNameAr;

    @Expose
    private String CategoryNameEn;

    /**
     * Starts as an empty list, so a new Item never returns null here, but setApplicationList can
     * still store null.
     */
    @Expose
    private List<App> ApplicationList = new ArrayList<>();

    /**
     * No args constructor for use in serialization
     */
    public Item() {
    }

    /**
     * Stores an empty string in place of null before returning it, so after the first call the
     * field itself is no longer null. For example, an Item deserialised without CategoryNameEn
     * returns "" here and keeps it.
     */
    public String getCategoryNameEn() {
        if (CategoryNameEn == null)
            CategoryNameEn = "";
        return CategoryNameEn;
    }

    public void setCategoryNameEn(String CategoryNameEn) {
        this.CategoryNameEn = CategoryNameEn;
    }

    /**
     * Same null-to-empty replacement as getCategoryNameEn.
     */
    public String getCategoryNameAr() {
        if (CategoryNameAr == null)
            CategoryNameAr = "";
        return CategoryNameAr;
    }

    public void setCategoryNameAr(String CategoryNameAr) {
        this.CategoryNameAr = CategoryNameAr;
    }

    /**
     * Unlike the name getters, returns null as it is when no id was set.
     */
    public String getCatergryID() {
        return CatergryID;
    }

    public void setCatergryID(String CatergryID) {
        this.CatergryID = CatergryID;
    }

    public List<App> getApplicationList() {
        return ApplicationList;
    }

    public void setApplicationList(List<App> ApplicationList) {
        this.ApplicationList = ApplicationList;
    }

    /**
     * The boxed Boolean and Integer fields stay null until set, so unboxing a getter's result
     * without a null check throws NullPointerException.
     */
    public Boolean getIsNewEntity() {
        return IsNewEntity;
    }

    public void setIsNewEntity(Boolean IsNewEntity) {
        this.IsNewEntity = IsNewEntity;
    }

    public Integer getDBAction() {
        return DBAction;
    }

    public void setDBAction(Integer DBAction) {
        this.DBAction = DBAction;
    }

    public Integer getId() {
        return Id;
    }

    public void setId(Integer Id) {
        this.Id = Id;
    }

    public EntityError getEntityErrors() {
        return EntityErrors;
    }

    public void setEntityErrors(EntityError EntityErrors) {
        this.EntityErrors = EntityErrors;
    }
}
