/*
 * Describes one configurable app module, filled from a server JSON object or rebuilt from a Parcel
 * by Module$$Parcelable. readIO reads each key in its own try block, so a missing or mistyped key
 * leaves that field at its default and the remaining keys are still read. getModule reads the
 * numeric "type", maps it through ModuleType.fromInt and picks the subclass to build. After
 * readIO, facebookTemplate is never null, and the boolean settings start as showActivityDensity
 * true, hidePriceIfZero false, licenceCheckEnabled false and modulePartOfApp true.
 */
package com.albelix.module;

import com.albelix.home.LocationFinderModule;
import com.albelix.myfitapplib.model.JSONReadable;
import com.albelix.myfitapplib.model.Template;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

/**
 * Module$$Parcelable writes and reads these fields, the private ones included, by their names.
 */
@Parcel
public class Module implements JSONReadable {

    public Long id;
    public String name;
    public ModuleType type;
    public String param1;


    public String getParam1() {
        return param1;
    }

    /**
     * The text "null" leaves the earlier value in place rather than clearing it, so
     * setParam1("null") after param1 was "x" keeps "x". A real null argument is still stored.
     */
    public void setParam1(String param1) {
        // optString yields the text "null" for a JSON null value
        if(!"null".equals(param1))
        this.param1 = param1;
    }

    public Integer clubId;

    public Template facebookTemplate;
    public static final String PARCEL_KEY = "Module_PARCEL_KEY";

    /**
     * Stays true when the JSON has no "showDensityActivity" key (note the different word order of
     * that key).
     */
    private Boolean showActivityDensity = true ;

    private Boolean hidePriceIfZero = false;

    protected boolean modulePartOfApp = true;

    /**
     * 0 means no provider: it stays 0 when the JSON lacks the key, and getProviderIdAsString
     * returns null for it.
     */
    private int identityProviderId;

    public Boolean getShowActivityDensity() {
        return showActivityDensity;
    }

    public void setShowActivityDensity(Boolean showActivityDensity) {
        this.showActivityDensity = showActivityDensity;
    }

    private LoginSettings loginSettings;

    private String helpUrl;

    public void setLicenceCheckEnabled(Boolean licenceCheckEnabled) {
        this.licenceCheckEnabled = licenceCheckEnabled;
    }

    public Boolean isLicenceCheckEnabled() {
        return licenceCheckEnabled;
    }

    /**
     * Read from the JSON key "licenseCheck", spelled differently from this field.
     */
    private Boolean licenceCheckEnabled = false;

    /**
     * Used by Module$$Parcelable.read, which then fills every field itself.
     */
    public Module() {

    }

    public Module(ModuleType type) {
        this.type = type;
    }

    /**
     * readIO is overridable, so a subclass that called this constructor would run its override
     * before its own field initializers. NativeAppModule instead calls readIO from its own
     * constructor.
     */
    public Module (JSONObject jsonObject) throws IOException, JSONException { readIO(jsonObject); }

    @Override
    public void readIO(JSONObject jsonObject) throws IOException, JSONException {

        try {
            this.id = jsonObject.getLong("id");
        } catch (JSONException e) {}

        try {
            this.setName(jsonObject.getString("name"));
        } catch (JSONException e) {}

        try {
            // An unknown numeric code is not rejected; fromInt turns it into WEB_VIEW.
            this.setType(ModuleType.fromInt(jsonObject.getInt("type")));
        } catch (JSONException e) {}

        try {
            this.setIdentityProviderId(jsonObject.getInt("identityProviderId"));
        } catch (JSONException e) {}

        try {
            // optString returns "" for a missing key, so param1 becomes "" then. The text "null"
            // from a JSON null is dropped by setParam1.
            this.setParam1(jsonObject.optString("param1"));
        } catch (Exception e) {}

        try {
            this.setLicenceCheckEnabled(jsonObject.getBoolean("licenseCheck"));
        } catch (Exception e) {}

        try{
            // Only the first template whose type is "1" is kept, and later ones are not parsed.
            JSONArray templates = jsonObject.getJSONArray("templates");

            for(int i=0;i<templates.length(); i++) {
                Template template = new  Template(templates.getJSONObject(i));
                if("1".equals(template.type)) {
                    this.facebookTemplate = template;
                    break;
                }
            }

        } catch (JSONException e) {}

        // The fallback keeps facebookTemplate non-null whether the array was missing, empty or had
        // no type "1" entry.
        if(facebookTemplate == null) {
            this.facebookTemplate = new Template();
            this.facebookTemplate.name = "Share on facebook";
            this.facebookTemplate.type = "1";
        }

        try {
            this.clubId = jsonObject.getInt("clubId");
        }catch (Exception ex){
        }

        try {
            // isNull is true for both a missing key and JSON null, so helpUrl then keeps its
            // previous value, which is null on a fresh object.
            if(!jsonObject.isNull("helpUrl")) {
                this.setHelpUrl(jsonObject.optString("helpUrl"));
            }
        }catch (Exception ex){
        }

        try {
            // Left null when the key is absent. Module$$Parcelable passes it on to
            // LoginSettings$$Parcelable either way.
            this.loginSettings = new LoginSettings(jsonObject.getJSONObject("loginSettings"));
        } catch (JSONException e) {
        }

        try {
            this.setHidePriceIfZero(jsonObject.getBoolean("hidePriceIfZero"));
        } catch (JSONException e) {
        }
        try {
            this.setShowActivityDensity(jsonObject.getBoolean("showDensityActivity"));
        } catch (JSONException e) {
        }
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ModuleType getType() {
        return type;
    }

    public void setType(ModuleType type) {
        this.type = type;
    }

    public Integer getClubId() {
        return clubId;
    }

    public void setClubId(Integer clubId) {
        this.clubId = clubId;
    }

    public int getIdentityProviderId() { return identityProviderId; }

    public void setIdentityProviderId(int identityProviderId) { this.identityProviderId = identityProviderId; }

    /**
     * Each constant carries the numeric code used in the JSON "type" field. Declaration order does
     * not follow the codes, and the codes have gaps, so ordinal() must not stand in for
     * getValue().
     */
    public enum ModuleType  {


        COURSE_LIST(1),
        NEWS_LIST(2),
        INFO_LIST (3),
        EZ_LIST (4),
        GS_LIST(7),
        WEB_VIEW(5),
        GS_ACTIVITY(10),
        LOCATION_FINDER(13),
        CHECK_IN(14),
        EGYM(15),
        ESWEB(16),
        QR_CODE_SCANNER(17),
        MY_WELLNESS(19),
        MY_ZONE(20),

        BL_CLASS(22),
        BL_MY_BOOKINGS(23),
        BL_MY_FAVOURITE(24),

        MF_CLASS(25),
        EVENT_TYPE(36),
        MF_MY_BOOKINGS(26),
        MF_SCHEDULE_ITEM_FAVOURITE (27),

        LEGEND_CLASS(28),
        LEGEND_MY_BOOKINGS(29),
        LEGEND_FAVOURITE(30),
        NATIVE_APP(31),
        LEGEND_MEMBERSHIP(33),
        LEGEND_ACTIVITY(38),
        CUSTOMER_CLEVER(40),
        REWARDS(42),
        MEMBER_CARD(44),
        SHOP_FRONT(47),
        SCREEN_MODULE(51),
        CLUB_SWITCH(53),


        PERSONAL_COMM(1001),
        ACCESS_CONTROL(1002);


        private final int value;

        ModuleType(int value) {
            this.value = value;
        }

        /**
         * Linear search over all constants. For example, 13 gives LOCATION_FINDER, and 99,
         * matching none, gives WEB_VIEW.
         */
        public static ModuleType fromInt(int value) {
            for (ModuleType type : ModuleType.values()) {
                if (type.getValue() == value) {
                    return type;
                }
            }
            return ModuleType.WEB_VIEW;
        }

        public int getValue() {
            return value;
        }

    }

    /**
     * "type" is read here to choose the class, and the chosen constructor reads the whole object
     * again. For example, 23 gives a BLModule, 1 (COURSE_LIST, which has no case) gives a plain
     * Module, and an unknown 99 becomes WEB_VIEW and so a WebModule. A missing or non-numeric
     * "type" is logged and null is returned, so callers must handle null.
     */
    public static Module getModule(JSONObject jsonObject) {
        try {
            ModuleType type = ModuleType.fromInt(jsonObject.getInt("type"));

            switch (type) {

                case WEB_VIEW:
                    return new WebModule(jsonObject);
                case INFO_LIST:
                    return new InfoModule(jsonObject);
                case NEWS_LIST:
                    return new NewsModule(jsonObject);
                case ESWEB:
                    return new ESWebModule(jsonObject);
                case CHECK_IN:
                    return new CheckInModule(jsonObject);
                case QR_CODE_SCANNER:
                    return new QRCodeScanner(jsonObject);
                case GS_ACTIVITY:
                    return new GSActivityModule(jsonObject);
                case LOCATION_FINDER:
                    return new LocationFinderModule(jsonObject);
                case BL_CLASS:
                case BL_MY_FAVOURITE:
                case BL_MY_BOOKINGS:
                    return new BLModule(jsonObject);
                case MF_CLASS:
                case MF_MY_BOOKINGS:
                case MF_SCHEDULE_ITEM_FAVOURITE:
                    return new MFBookingModule(jsonObject);
                case EVENT_TYPE:
                    return new EventTypeModule(jsonObject);

                case LEGEND_CLASS:
                case LEGEND_MY_BOOKINGS:
                case LEGEND_FAVOURITE:
                case LEGEND_ACTIVITY:
                case LEGEND_MEMBERSHIP:
                    return new LegendModule(jsonObject);

                case NATIVE_APP:
                    return new NativeAppModule(jsonObject);

                case CUSTOMER_CLEVER:
                    return new CustomerCleverModule(jsonObject);

                case REWARDS:
                    return new RewardsModule(jsonObject);

                case MEMBER_CARD:
                    return new MembershipCardModule(jsonObject);
                case SHOP_FRONT:
                    return new ShopFrontModule(jsonObject);
                case CLUB_SWITCH:
                    return new ClubSwitchModule(jsonObject);
                case SCREEN_MODULE:
                    return new ScreenModule(jsonObject);
                // Covers the listed constants that have no case, such as COURSE_LIST, EGYM and
                // ACCESS_CONTROL.
                default:
                    return new Module(jsonObject);

            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }


    public boolean isModulePartOfApp() {
        return modulePartOfApp;
    }

    public void setModulePartOfApp(boolean modulePartOfApp) {
        this.modulePartOfApp = modulePartOfApp;
    }

    public String getHelpUrl() {
        return helpUrl;
    }

    public void setHelpUrl(String helpUrl) {
        this.helpUrl = helpUrl;
    }

    public LoginSettings getLoginSettings() {
        return loginSettings;
    }

    public void setLoginSettings(LoginSettings loginSettings) {
        this.loginSettings = loginSettings;
    }

    public Boolean getHidePriceIfZero() {
        return hidePriceIfZero;
    }

    public void setHidePriceIfZero(Boolean hidePriceIfZero) {
        this.hidePriceIfZero = hidePriceIfZero;
    }

    /**
     * For example, 42 gives "42", while the default 0 gives null rather than "0".
     */
    public String getProviderIdAsString() {
        if (identityProviderId != 0) {
            return Integer.toString(identityProviderId);
        }
        return null;
    }
}
