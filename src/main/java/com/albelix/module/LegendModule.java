/*
 * Holds a module's settings, filled from a JSON object and carried between Android components
 * through LegendModule$$Parcelable. Fields begin at their initialiser values; readIO first lets
 * Module read its own keys, then reads each LegendModule key in a separate try, so a missing or
 * wrongly typed key leaves that one field as it was and the rest are still read. Some keys are not
 * kept on the module at all but are handed to the Config singleton, so parsing a module also
 * changes shared settings.
 */
package com.albelix.module;

import com.albelix.config.Config;
import com.albelix.utils.Utils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public class LegendModule extends Module {

    /**
     * Each constant carries a text equal to its own name, and toString returns that text.
     */
    public enum ListGrouping {
        SITES("SITES"),
        TYPES("TYPES");

        private String text;

        ListGrouping(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return this.text;
        }
    }

    /**
     * filters and favouriteFilters hold JSON object text rather than parsed objects; filters stays
     * null and favouriteFilters empty until readIO finds an object for them.
     */
    private String filters = null;
    private String favouriteFilters = "";
    /**
     * Both day counts stay 5 when the JSON lacks the key or holds a value getInt cannot read as an
     * int.
     */
    private int untilMidnightDays = 5;
    private int pastMidnightDays = 5;
    private Boolean showWaitListDetail = true;
    private Boolean showBasket = true;
    /**
     * Typed as GSActivityModule.ListGrouping; readIO assigns it whenever it runs on a non-null
     * object, falling back to SITES.
     */
    public GSActivityModule.ListGrouping defaultGrouping;
    private Boolean showDebt = false;
    private Boolean isWebPayment = false;
    private String bannerImage;
    private String barcodeFormat;
    private boolean isActivityLicenesedForMyBookings = false;
    /**
     * Public, like showStrikes and defaultGrouping, so the parcel wrapper reads and sets it
     * directly rather than through InjectionUtil.
     */
    public String layoutType = "LIST";
    public Boolean showStrikes = Boolean.valueOf(false);
    private Boolean hideDuration = false;

    /**
     * Needed by LegendModule$$Parcelable.read, which creates an empty instance and fills it from
     * the stream.
     */
    public LegendModule() {
    }

    public LegendModule(ModuleType type) {
        super(type);
    }

    /**
     * Field initialisers run after super() and before readIO, so JSON values replace the defaults
     * rather than being replaced by them.
     */
    public LegendModule(JSONObject jsonObject) throws IOException, JSONException {
        super();
        readIO(jsonObject);
    }

    @Override
    public final void readIO(JSONObject jsonObject) throws IOException, JSONException {
        // Module reads its own keys first; a null object is still passed to it, but everything
        // below is skipped and the defaults stay.
        super.readIO(jsonObject);
        if (jsonObject != null) {
            try {
                // apiUrl, oAuthUrl and oAuthAccessTokenUrl are stored in the shared Config
                // instance, not on this module.
                Config.getInstance().setLegendBaseUrl(jsonObject.getString("apiUrl"));
            } catch (JSONException error) {
            }
            try {
                setLayoutType(jsonObject.getString("layoutType"));
            } catch (JSONException error) {
            }
            try {
                // This try and a few others catch Exception rather than only JSONException; in
                // both cases a bad value leaves the current field value.
                setShowStrikes(jsonObject.getBoolean("showStrikes"));
            } catch (Exception error) {
            }
            try {
                // The JSON key is showDebts, plural, while the field is showDebt.
                setShowDebt(jsonObject.getBoolean("showDebts"));
            } catch (Exception error) {
            }
            try {
                setWebPayment(jsonObject.getBoolean("isWebPayment"));
            } catch (JSONException error) {
            }
            try {
                // optBoolean does not throw: a missing or non-boolean value gives false, so
                // hideDuration ends up false in that case.
                setHideDuration(jsonObject.optBoolean("hideDuration"));
            } catch (Exception error) {
            }
            try {
                Config.getInstance().setLegendOAuthUrl(jsonObject.getString("oAuthUrl"));
            } catch (JSONException error) {
            }
            try {
                Config.getInstance().setLegendAccessTokenUrl(jsonObject.getString("oAuthAccessTokenUrl"));
            } catch (JSONException error) {
            }
            try {
                // The value goes through Utils.getThakkolFrom before Config stores it; a missing
                // key throws and leaves Config unchanged.
                String key = jsonObject.getString("nativeClientId");
                if (key != null) {
                    Config.getInstance().setLegendClientkey(Utils.getThakkolFrom(key));
                }
            } catch (JSONException error) {
            }
            try {
                String secretKey = jsonObject.getString("nativeSecretKey");
                if (secretKey != null) {
                    Config.getInstance().setLegendSecretKey(Utils.getThakkolFrom(secretKey));
                }
            } catch (JSONException error) {
            }
            try {
                // The filters object is kept as its JSON text; a filters value that is not an
                // object throws JSONException and leaves the field null.
                setFilters(jsonObject.getJSONObject("filters").toString());
            } catch (JSONException | NullPointerException exception) {
            }
            try {
                // Read from the favouriteTemplate key; when it is absent favouriteFilters stays
                // the empty string.
                setFavouriteFilters(jsonObject.getJSONObject("favouriteTemplate").toString());
            } catch (JSONException | NullPointerException exception) {
            }
            try {
                // JSON keys differ from field names here and below: codeFormat sets barcodeFormat,
                // isActivityModuleEnabled sets isActivityLicenesedForMyBookings and image sets
                // bannerImage.
                setBarcodeFormat(jsonObject.getString("codeFormat"));
            } catch (JSONException | NullPointerException exception) {
            }
            try {
                setActivityLicenesedForMyBookings(jsonObject.getBoolean("isActivityModuleEnabled"));
            } catch (JSONException | NullPointerException exception) {
            }
            try {
                setBannerImage(jsonObject.getString("image"));
            } catch (JSONException | NullPointerException exception) {
            }
            try {
                setPastMidnightDays(jsonObject.getInt("pastMidnightDays"));
            } catch (JSONException error) {
            }
            try {
                setUntilMidnightDays(jsonObject.getInt("untilMidnightDays"));
            } catch (JSONException error) {
            }
            try {
                // The key is showWaitListDetails, plural; when it is missing the field stays true.
                setShowWaitListDetail(jsonObject.getBoolean("showWaitListDetails"));
            } catch (JSONException error) {
            }
            try {
                setShowBasket(jsonObject.getBoolean("showBasket"));
            } catch (JSONException error) {
            }
            try {
                // optString supplies SITES when the key is absent, and a name valueOf does not
                // know is caught and also gives SITES; for example a missing key gives SITES and
                // an unknown "X" gives SITES.
                defaultGrouping = GSActivityModule.ListGrouping.valueOf(jsonObject.optString("defaultGrouping", "SITES"));
            } catch (IllegalArgumentException error) {
                defaultGrouping = GSActivityModule.ListGrouping.SITES;
            }
        }
    }

    public void setWebPayment(Boolean isWebPayment) {
        this.isWebPayment = isWebPayment;
    }

    /**
     * Boolean wrappers such as this one can be null after a setter receives null or a parcel
     * restore reads the null marker, so callers that unbox must check first.
     */
    public Boolean getIsWebPayment() {
        return this.isWebPayment;
    }

    public void setLayoutType(String layoutType) {
        this.layoutType = layoutType;
    }

    public String getLayoutType() {
        return this.layoutType;
    }

    public String getFilters() {
        return this.filters;
    }

    public void setFilters(String filters) {
        this.filters = filters;
    }

    public void setFavouriteFilters(String filters) {
        this.favouriteFilters = filters;
    }

    public String getFavouriteFilters() {
        return this.favouriteFilters;
    }

    public void setPastMidnightDays(int pastMidnightDays) {
        this.pastMidnightDays = pastMidnightDays;
    }

    public int getPastMidnightDays() {
        return this.pastMidnightDays;
    }

    public void setUntilMidnightDays(int untilMidnightDays) {
        this.untilMidnightDays = untilMidnightDays;
    }

    public int getUntilMidnightDays() {
        return this.untilMidnightDays;
    }

    public void setShowWaitListDetail(Boolean showWaitListDetail) {
        this.showWaitListDetail = showWaitListDetail;
    }

    public Boolean getShowWaitListDetail() {
        return this.showWaitListDetail;
    }

    public void setShowStrikes(Boolean showStrikes) {
        this.showStrikes = showStrikes;
    }

    public Boolean getShowStrikes() {
        return this.showStrikes;
    }

    public void setBannerImage(String bannerImage) {
        this.bannerImage = bannerImage;
    }

    public String getBannerImage() {
        return this.bannerImage;
    }

    public void setBarcodeFormat(String barcodeFormat) {
        this.barcodeFormat = barcodeFormat;
    }

    public void setShowBasket(Boolean showBasket) {
        this.showBasket = showBasket;
    }

    public Boolean getShowBasket() {
        return this.showBasket;
    }

    public GSActivityModule.ListGrouping getDefaultGrouping() {
        return this.defaultGrouping;
    }

    public void setDefaultGrouping(GSActivityModule.ListGrouping defaultGrouping) {
        this.defaultGrouping = defaultGrouping;
    }

    public void setShowDebt(Boolean showDebt) {
        this.showDebt = showDebt;
    }

    public Boolean getShowDebt() {
        return this.showDebt;
    }

    public void setActivityLicenesedForMyBookings(boolean licenesedForMyBookings) {
        this.isActivityLicenesedForMyBookings = licenesedForMyBookings;
    }

    public boolean isActivityLicenesedForMyBookings() {
        return this.isActivityLicenesedForMyBookings;
    }

    public void setHideDuration(Boolean hideDuration) {
        this.hideDuration = hideDuration;
    }

    public Boolean getHideDuration() {
        return this.hideDuration;
    }
}
