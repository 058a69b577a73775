/*
 * Keeps the user's club list in one Java-serialized private file, "club_list": an int version, an
 * int count, then each ClubItem object. For a fixed-club configuration, readClubList returns a
 * single placeholder item without touching the file. Otherwise it tries the current ClubItem class
 * and falls back to the older com.albelix.myfitapp.model.ClubItem class, copying its fields. Every
 * change reads the whole list, edits it in memory and rewrites the file through writeClubList, so
 * an old-format file becomes current after the next write. Clubs are matched by ClubItem.id.
 */
package com.albelix.myfitapplib;

import android.content.Context;
import android.util.Log;

import com.albelix.config.Config;
import com.albelix.myfitapplib.model.ClubItem;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PersitentStorage {
    private  static final String TAG = PersitentStorage.class.getName();
    /**
     * Written first by writeClubList; either reader throws IOException when the stored value
     * differs.
     */
    private static final int VERSION = 1;

    /**
     * An unreadable list is treated as empty, so the file is then rewritten holding only the new
     * club; a club whose id is already listed returns false without writing.
     */
    public static boolean addClub(ClubItem club) throws IOException {
        List<ClubItem> clubList;
        try {
            clubList = readClubList();
        } catch (Exception e) {
            Log.e(TAG,"Unable to read club list from storage!",e);
            clubList = new ArrayList<ClubItem>(1);
        }
        for (ClubItem c : clubList) {
            if(c.id == club.id) {
                return false;
            }
        }
        clubList.add(club);
        writeClubList(clubList);
        return true;
    }

    /**
     * Unlike addClub, a read failure propagates; the method returns true even when no entry
     * matched and rewrites the file either way.
     */
    public static boolean removeClub(int clubId) throws IOException {
        List<ClubItem> clubList = readClubList();
        Iterator<ClubItem> i = clubList.iterator();
        // Iterator is used so entries can be removed while iterating
        while (i.hasNext()) {
            ClubItem c = i.next();
            if(c.id == clubId) {
                i.remove();
            }
        }
        writeClubList(clubList);
        return true;
    }

    /**
     * Returns null both when no club has the id and when reading throws IOException.
     */
    public static ClubItem getClubItem(int clubId) {
        try {
            List<ClubItem> clubList = readClubList();
            for(ClubItem club: clubList) {
                if(club.id == clubId) {
                    return club;
                }
            }
        } catch (IOException e) {
            Log.e(TAG,"Unable to load clublist!");
        }
        return null;
    }

    public static List<ClubItem> readClubList() throws IOException {
        List<ClubItem> clubList;

        boolean fixedClub = Config.getInstance().isFixedClub();
        // A fixed club never reads the file, so every lookup works against the one placeholder
        // item.
        if(fixedClub) {
            clubList = readClubListFixed();
        } else {
            //Read with standard class first
            try {
                clubList = readClubListStandard();
            } catch (IOException e) {
                //try again with deprecated class
                clubList = readClubListOld();
                Log.i(TAG,"Read Club list with old format, will be converted on next write");
            }
        }
        return clubList;
    }

    private static List<ClubItem> readClubListOld() throws IOException {
        List<ClubItem> clubList;
        FileInputStream fis = App.instance().openFileInput("club_list");
        ObjectInputStream ois = new ObjectInputStream(fis);

        try {
            int version = ois.readInt();
            if(version != VERSION) {
                throw new IOException("Version mismatch! Found:"+version+" expected:"+VERSION);
            }
            int size = ois.readInt();
            // The count read from the stream sets the initial capacity and the number of objects
            // read.
            clubList =  new ArrayList<ClubItem>(size);
            for(int idx = 0; idx < size; idx++) {
                try {
                    com.albelix.myfitapp.model.ClubItem oldClubItem = (com.albelix.myfitapp.model.ClubItem) ois.readObject();
                    ClubItem newClubItem = new ClubItem();

                    // Only these six fields are copied; any other field of the new ClubItem keeps
                    // its default value.
                    newClubItem.id = oldClubItem.id;
                    newClubItem.klubName = oldClubItem.klubName;
                    newClubItem.city = oldClubItem.city;
                    newClubItem.zip = oldClubItem.zip;
                    newClubItem.street = oldClubItem.street;
                    newClubItem.country = oldClubItem.country;

                    clubList.add(newClubItem);
                } catch (ClassNotFoundException clx) {
                    Log.e(TAG,"Could not read Club List with old class : com.albelix.myfitapp.model.ClubItem");
                    // Class errors are rethrown as IOException so callers only handle one
                    // exception type, and readClubList can fall back on it.
                    throw new IOException(clx.getMessage());
                } catch (ClassCastException cex) {
                    Log.e(TAG,"Could not read Club List with old class : com.albelix.myfitapp.model.ClubItem");
                    throw new IOException(cex.getMessage());
                }
            }
        } finally {
            ois.close();
            fis.close();
        }
        return clubList;
    }

    private static List<ClubItem> readClubListStandard() throws IOException {
        List<ClubItem> clubList;
        FileInputStream fis = App.instance().openFileInput("club_list");
        ObjectInputStream ois = new ObjectInputStream(fis);

        try {
            int version = ois.readInt();
            if(version != VERSION) {
                throw new IOException("Version mismatch! Found:"+version+" expected:"+VERSION);
            }
            int size = ois.readInt();
            clubList =  new ArrayList<ClubItem>(size);
            for(int i = 0; i < size; i++) {
                try {
                    clubList.add( (ClubItem) ois.readObject());
                } catch (ClassNotFoundException clx) {
                    Log.d(TAG,"Could not read Club List with new class : com.albelix.myfitapplib.model.ClubItem");
                    throw new IOException(clx.getMessage());
                } catch (ClassCastException cex) {
                    Log.d(TAG,"Could not read Club List with new class : com.albelix.myfitapplib.model.ClubItem");
                    throw new IOException(cex.getMessage());
                }
            }
        } finally {
            ois.close();
            fis.close();
        }
        return clubList;
    }

    private static List<ClubItem> readClubListFixed() throws IOException {
        List<ClubItem> clubList =  new ArrayList<ClubItem>(1);
        ClubItem c =  new ClubItem();
        // The placeholder sets only street and country, both to empty strings.
        c.street = "";
        c.country = "";
        clubList.add(c);
        return clubList;
    }

    public static void writeClubList(List<ClubItem> clubList) throws IOException {
        FileOutputStream fos = App.instance().openFileOutput("club_list",Context.MODE_PRIVATE);
        ObjectOutputStream oos = new ObjectOutputStream(fos);
        try {
            // The order written here (version, count, then each object) is the order both readers
            // expect.
            oos.writeInt(VERSION);

            oos.writeInt(clubList.size());
            for(ClubItem c: clubList) {
                oos.writeObject(c);
            }
            // Flushing before closing makes the buffered object data reach the file.
            oos.flush();
            fos.close();
            Log.d(TAG,"Club list saved to persistent storage. Elements:"+clubList.size());

        } finally {
            oos.close();
            fos.close();
        }
    }

    public static boolean clubIsOnClubList(int clubId) throws IOException {
        List<ClubItem> clubList;
        try {
            // Any read failure answers false rather than propagating.
            clubList = readClubList();
        } catch (Exception e) {
            Log.e(TAG,"Unable to load club list from persistent storage!",e);
            return false;
        }

        for (int idx = 0; idx < clubList.size(); idx++) {
            ClubItem c = clubList.get(idx);
            if(c.id == clubId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Example: clubs with ids 3, 7 and 12 give "3,7,12"; an empty or unreadable list gives the
     * empty string.
     */
    static String getClubIdListAsString() throws IOException {
        String result = "";
        List<ClubItem> clubList;
        try {
            clubList = readClubList();
        } catch (Exception e) {
            Log.e(TAG,"Unable to load club list from persistent storage!",e);
            return result;
        }

        if(clubList.isEmpty()) {
            return result;
        }

        for (int idx = 0; idx < clubList.size(); idx++) {
            ClubItem c = clubList.get(idx);
            if (idx != 0) {
                result = result + ",";
            }
            result = result + c.id;
        }
        return result;
    }
}
