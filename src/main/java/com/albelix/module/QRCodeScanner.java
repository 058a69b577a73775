/*
 * A Parcel-serializable Module subtype that adds nothing of its own; its JSON constructor passes
 * the object straight to Module.
 */
package com.albelix.module;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public class QRCodeScanner extends Module {

    public QRCodeScanner() {}

    public QRCodeScanner(JSONObject jsonObject) throws IOException, JSONException { super(jsonObject); }
}
