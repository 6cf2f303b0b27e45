/*
 * Robolectric tests for the entity layer. The first test covers the cache: put, get, remove and
 * clear, and how long an entity stays valid. The second test builds a nested service tree and a
 * company record. It sends each through a Parcel and checks that every field comes back, Arabic
 * text included.
 */
package ae.gov.jalbenex.molservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ae.gov.jalbenex.molservices.Caches.MemoryCacheV2;
import ae.gov.jalbenex.molservices.Entities.BusinessEntities.BusinessEntity;
import ae.gov.jalbenex.molservices.Entities.DataEntities.AlleServicesData;
import ae.gov.jalbenex.molservices.Entities.DataEntities.AlleServicesVo;
import ae.gov.jalbenex.molservices.Entities.DataEntities.AttachmentDataVo;
import ae.gov.jalbenex.molservices.Entities.DataEntities.ServiceDataVo;
import ae.gov.jalbenex.molservices.Entities.DataEntities.WizardsDataVo;
import ae.gov.jalbenex.molservices.Entities.DataEntities.TestEntities.TestEntityVo;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class EntitiesTest {

    @Test
    public void cacheKeepsEntitiesThatStayValidUntilTheirPeriodRunsOut() {
        // A shared singleton, so entries outlive the test; the clear at the end keeps later tests
        // from seeing them.
        MemoryCacheV2 cache = MemoryCacheV2.getInstance();
        BusinessEntity fresh = new BusinessEntity();
        BusinessEntity expired = new BusinessEntity();
        // The third argument is a validity period in milliseconds. With 0, the entity is out of
        // date from the moment it is stored.
        cache.put("fresh", fresh, 60000);
        cache.put("expired", expired, 0);

        // get returns the very instance that was stored, not a copy.
        assertSame(fresh, cache.get("fresh"));
        // Validity is asked of the entity itself, so the period given to put travels with the
        // entity.
        assertTrue(fresh.isValidToUse());
        assertFalse(expired.isValidToUse());
        // Moving the cache time back by the whole period, 60000 ms, makes its age at least the
        // period. That already counts as expired.
        fresh.setCacheTime(System.currentTimeMillis() - 60000);
        assertFalse(fresh.isValidToUse());

        // remove hands back the entity it took out.
        assertSame(expired, cache.remove("expired"));
        assertNull(cache.get("expired"));
        cache.clear();
        assertNull(cache.get("fresh"));
    }

    /**
     * Writes the value to a fresh Parcel and reads a new object back through its CREATOR.
     */
    private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Rewinds to the start. Without this, reading would begin where writing ended and find no
        // data.
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        // Returns the parcel to the platform pool once the copy has been read.
        parcel.recycle();
        return copy;
    }

    /**
     * The tree is three levels deep: service, then wizard, then attachment. Each level has a
     * single-element list, so each one's writeToParcel and CREATOR must handle its nested list.
     */
    @Test
    public void serviceDataSurvivesAParcelRoundTrip() {
        AttachmentDataVo attachment = new AttachmentDataVo();
        attachment.setAttachmentId("a1");
        attachment.setLabelTitleEN("Passport");
        attachment.setLabelTitleAR("جواز السفر");
        attachment.setFieldName("passport");
        WizardsDataVo wizard = new WizardsDataVo();
        wizard.setWizardId("w1");
        wizard.setWizardTitleEN("Step");
        wizard.setSubmitUrl("submit");
        wizard.setIsGetService("1");
        wizard.setAttachments(Collections.singletonList(attachment));
        ServiceDataVo service = new ServiceDataVo();
        service.setServiceId("s1");
        service.setServiceNameAR("خدمة");
        service.setIsFavorite("true");
        service.setWizards(Collections.singletonList(wizard));
        AlleServicesVo services = new AlleServicesVo();
        services.set__type("list");
        services.setServices(Collections.singletonList(service));
        AlleServicesData data = new AlleServicesData();
        data.setD(services);

        // getD unwraps the AlleServicesVo that data was built around.
        AlleServicesVo copy = roundTrip(data, AlleServicesData.CREATOR).getD();
        assertEquals("list", copy.get__type());
        ServiceDataVo serviceCopy = copy.getServices().get(0);
        assertEquals("s1", serviceCopy.getServiceId());
        assertEquals("خدمة", serviceCopy.getServiceNameAR());
        assertEquals("true", serviceCopy.getIsFavorite());
        WizardsDataVo wizardCopy = serviceCopy.getWizards().get(0);
        assertEquals("w1", wizardCopy.getWizardId());
        assertEquals("Step", wizardCopy.getWizardTitleEN());
        assertEquals("submit", wizardCopy.getSubmitUrl());
        assertEquals("1", wizardCopy.getIsGetService());
        AttachmentDataVo attachmentCopy = wizardCopy.getAttachments().get(0);
        assertEquals("a1", attachmentCopy.getAttachmentId());
        assertEquals("Passport", attachmentCopy.getLabelTitleEN());
        assertEquals("جواز السفر", attachmentCopy.getLabelTitleAR());
        assertEquals("passport", attachmentCopy.getFieldName());

        // TestEntityVo has its own CREATOR and is checked on its own, outside the service tree.
        TestEntityVo company = new TestEntityVo();
        company.setComNameEng("Acme");
        company.setComNameArb("أكمي");
        TestEntityVo companyCopy = roundTrip(company, TestEntityVo.CREATOR);
        assertEquals("Acme", companyCopy.getComNameEng());
        assertEquals("أكمي", companyCopy.getComNameArb());
    }
}
