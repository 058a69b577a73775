/*
 * Adds a banner image and a code display type to Module, filled from JSON after Module's own
 * fields.
 */
package com.albelix.module;

import com.albelix.myfitapplib.model.JSONReadable;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public class MembershipCardModule extends Module implements JSONReadable {

    private String bannerImage;
    private String codeDisplayType;
 

    public MembershipCardModule(ModuleType type) {
        super(type);
    }
    /**
     * MembershipCardModule$$Parcelable.read builds an empty instance through this constructor,
     * then sets every field from the parcel.
     */
    public MembershipCardModule() {}
    public MembershipCardModule(JSONObject jo) throws IOException, JSONException {
        super();

        readIO(jo);

    }

    /**
     * The banner comes from the JSON key "image", not "bannerImage". Each key is read separately,
     * so a missing one leaves its field unchanged.
     */
    @Override public final void readIO(JSONObject jo) throws IOException, JSONException {
        super.readIO(jo);
        if(jo != null) {
            try {this.setBannerImage(jo.getString("image")); } catch (JSONException f) { }
            try {this.setCodeDisplayType(jo.getString("codeDisplayType")); } catch (JSONException f) { }
        }

    }
    public void setBannerImage(String bannerImage) { this.bannerImage = bannerImage; }
    public void setCodeDisplayType(String codeDisplayType) { this.codeDisplayType = codeDisplayType; }
    public String getBannerImage() { return bannerImage; }
    public String getCodeDisplayType() { return codeDisplayType; }

}
