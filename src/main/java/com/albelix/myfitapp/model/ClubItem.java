package com.albelix.myfitapp.model;

import java.io.Serializable;

/** Club entry of the old app's "club_list" file; read only to convert that file (PersitentStorage.readClubListOld). */
public class ClubItem implements Serializable {

    public int id;
    public String klubName;
    public String city;
    public String zip;
    public String street;
    public String country;

    public ClubItem() {

    }
}
