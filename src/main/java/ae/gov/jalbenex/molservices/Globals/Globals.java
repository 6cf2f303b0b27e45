/*
 * Holds app-wide settings as public static fields grouped into nested classes: cache timing and
 * size, remote operation names, and service endpoints, MIME types, request tags and language
 * codes. None of the fields is final, so any code can reassign them at runtime, and a caller that
 * read a value earlier keeps whatever was current then. CacheSettings computes its size from the
 * heap limit when that class is first initialized.
 */
package ae.gov.jalbenex.molservices.Globals;

public class Globals {

    /**
     * Nested holder for the standard cache time, kept apart from the size settings in
     * CacheSettings.
     */
    public static class Cache {
        public static long STANDARD_CACHE_TIME = 180000;
    }

    /**
     * CACHE_SIZE is set once, during this class's initialization, from the VM's heap ceiling.
     */
    public static class CacheSettings {
        /**
         * Zero only until the static block below runs, which happens before any outside read of
         * this field.
         */
        public  static int CACHE_SIZE = 0;

        static {
            // Runtime.maxMemory is in bytes, so dividing by 1024 gives kibibytes before the int
            // cast; a 256 MiB limit gives 262144.
            final int memoryClass = (int) (Runtime.getRuntime().maxMemory() / 1024);
            // One twentieth of that figure, so 262144 becomes 13107, with integer division
            // dropping the remainder.
            CACHE_SIZE = memoryClass / 20;
        }
    }

    /**
     * Remote operation names; some share a value, such as GET_ALL_RECENT_TRANSACTIONS and
     * GET_RECENT_TRANSACTIONS, or GET_ALL_PENDING_TRANSACTIONS and GET_PENDING_TRANSACTIONS.
     */
    public static class WebMethods {
        public static  String TEST_SERVICE_METHOD = "get";
        /**
         * Unlike the bare operation names around it, this value is a relative path carrying its
         * own query string.
         */
        public static  String MSTORE_METHOD = "mob_MolStore/Server/api/categories?os=android";
        public static  String GET_ALL_SERVICES = "GetAllServices";
        public static  String GET_ALL_SERVICES_BY_USER = "GetAllServicesJSON";
        public static  String UPDATE_ESTABLISHMENT_ADDRESS = "EstablishmentAddressUpdate";
        public static  String GET_EMPLOYEE_SERVICES = "GetEmployeeServices";
        public static  String GET_ALL_PENDING_TRANSACTIONS = "GetAllPendingPayments";
        public static  String GET_ALL_RECENT_TRANSACTIONS = "GetRecentTransaction";
        public static  String GET_SERVICE_CARD = "getServiceCard";
        public static  String GET_ALL_COMPANIES = "getDashBoard";
        public static  String GET_ALL_MOL_OFFICES = "GetContactus";
        public static  String GET_ALL_TASHEEL_OFFICES = "GetServiceCenter";
        public static  String GET_ALL_NEWS = "GetNewsItems";
        public static  String GET_NEWS_DETAILS = "GetNewsItemDetails";
        public static  String GET_EMPLOYEE_ATTACHMENT = "GetEmployeeAttachment";
        public static  String GET_EMPLOYEE_CONTRACT = "GetEmployeeContract";
        public static  String GET_EMPLOYEE_PASSPORT = "GetEmployeePassport";
        public static  String GET_ALL_PUBLIC_NOTIFICATIONS = "GetPublicNotification_Mobile";
        public static  String GET_ALL_PRIVATE_NOTIFICATIONS = "GetPrivateNotification_Mobile";
        public static  String GET_RECENT_TRANSACTIONS = "GetRecentTransaction";
        public static  String GET_PENDING_TRANSACTIONS = "GetAllPendingPayments";
        public static  String GET_USER_SECURITY_QUESTION = "GetUserSecurityQuestion";
        public static  String SAVE_USER_SECURITY_ANSWER = "SaveUserSecurityAnswer";
        public static  String CHECK_USER_SECURITY_ANSWER = "CheckUserSecurityAnswer";
        public static  String REMOVE_PENDING_TRANSACTION = "removePendingPaymentTransaction";
        public static  String GET_MASTER_DATALIST = "GetMasterDataList";
        public static  String SAVE_ATTACHMENTS = "SaveAttachments";
        public static  String UPDATE_PPS_ATTACHMENT_STATUS = "UpdatePPSAttachmentStatus";
        public static  String REMOVE_MOBILE_ATTACHMENTS = "RemoveMobileAttachments";
        public static  String VALIDATE_USER = "ValidateUser";
        public static  String VALIDATE_ED_USER = "ValidateUserEdMobile";
        public static  String FORGOT_USER = "ForgetPassword";
        public static  String UPDATE_FAVOURITES = "UpdateFavoriteServices";
        public static  String CAPTURE_DEVICE_INFORMATION = "CaptureDeviceInformation";
        public static  String GET_ALL_EMPLOYERS_FOR_OWNER = "EmployeesListForOwner";
        public static  String GET_EMPLOYEES_LIST = "EmployeesList";
        public static  String GET_VISION_MISSION = "MOL_x0020_Vission_x0020_Mission";
        public static  String GET_LABOUR_LAW = "GetLabourLaw";
        public static  String GET_MINISTER_MESSAGE = "GetMinistersMessage_Mobile";
        public static  String GET_SERVICE_ATTACHMENT_LIST = "GetServiceAttachmentList";
        public static  String GET_USER_PROFILE = "getUserProfile";
        public static  String GET_PERSON_PHOTO = "getPersonPhoto";
        public static  String GET_SPOTLIGHT = "GetSpotLightNews";

    }

    /**
     * Endpoint URLs, header names, MIME types, request type tags and language codes used when
     * building service calls.
     */
    public static class WebServices {
        public static  String ENDPOINT = "https://api.ysa.gov.ae/service.svc";
        public static  String TEMP_NAMESPACE = "http://tempuri.org/";
        public static  String SERVER_URL = "https://mobile.jalbenex.gov.ae/";
        public static  String ENDPOINT_SERVICES = "http://10.75.100.101/MOLWebService/MOLService.asmx";
        /**
         * Built by concatenation when the class is initialized, so later changes to SERVER_URL do
         * not reach this endpoint or the two after it.
         */
        public static  String ENDPOINT_NETWASAL = SERVER_URL + "wsMolProcedure/wsNetwasal.asmx";
        public static  String ENDPOINT_TASHEEL = SERVER_URL + "wsMOLProcedure/wsTasheel.asmx";
        public static  String ENDPOINT_ENQUIRY = SERVER_URL + "wsMOLProcedure/wsEnquiry.asmx";
        public static  String ENDPOINT_TEST = "http://httpbin.org";
        public static  String ENDPOINT_LOCAL_TEST = "https://mobile.jalbenex.gov.ae";
        public static  String MOBILE_VERSION = "http://www.jalbenex.gov.ae/MobileLocationWS/MobilePath.asmx?op=getPath";
        public static  String AUTH_HEADER_NAME = "AuthHeader";
        public static  String AUTH_USER_NAME = "-";
        public static  String AUTH_PASSWORD = "-";
        public static  String MIME_TYPE_JSON = "application/json; charset=utf-8";
        public static  String MIME_TYPE_XML = "text/xml;charset=UTF-8";
        public static  String REQUEST_TYPE_NEWDATASET = "NewDataSet";
        public static  String REQUEST_TYPE_COMINFO = "ComInfo";
        public static  String REQUEST_TYPE_NORMAL = "NORMAL";
        /**
         * These strings coincide with the Languages ordinals, Arabic 0 and English 1, though
         * nothing here ties the two together.
         */
        public static  String LANGUAGE_CODE_ENGLISH = "1";
        public static  String LANGUAGE_CODE_ARABIC = "0";
    }

}
