/*
 * Feeds an expandable list with schedule items grouped under one header per calendar date. setData
 * sorts the given items and buckets them by the date string each item's start time gives in its
 * site's time zone. It then copies the buckets into the cats array, which every group and child
 * callback indexes by position. Group rows show a weekday-plus-date label. Child rows show the
 * session's time, title, type and resource, plus an availability badge and a booking-status badge.
 * setData must run before the list queries the adapter, because cats is null until then.
 */
package com.albelix.myfitapplib.gs;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.albelix.gsClass.modal.GSScheduleItem;
import com.albelix.myfitapplib.App;
import com.albelix.myfitapplib.R;
import com.albelix.myfitapplib.model.gs.GSSessionStatusType;

import de.appsonair.android.utils.DateTimeUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class GSAdapterScheduleList extends BaseExpandableListAdapter {

    private static final String TAG = GSAdapterScheduleList.class.getName();
    /**
     * Groups in display order, where the index equals the group position; each setData call
     * replaces the whole array.
     */
    private ScheduleCat[] cats;
    private final Activity context;
    /**
     * Time-of-day format, rebuilt on every child bind so that it follows the device's current
     * 12/24-hour setting.
     */
    private DateFormat tf;

    /**
     * Formats only the AM/PM marker; its time zone is reset for each item before use, so one
     * shared instance serves sites in different zones.
     */
    private DateFormat tfMeridiem = new SimpleDateFormat("a", Locale.getDefault());

    public GSAdapterScheduleList(Activity context) {
        super();
        this.context=context;
    }

    /**
     * Sorting happens in place on the caller's list, and the grouping relies on that order. The
     * LinkedHashMap keeps buckets in the order their dates first appear, and items inside a bucket
     * stay in sorted order. Two items share a group only if their date strings match, so sites in
     * different zones share a header when their local dates agree.
     */
    public void setData(List<GSScheduleItem> scheduleItems){
        DateFormat df = DateFormat.getDateInstance();
        SimpleDateFormat weekDayF = new SimpleDateFormat("EEEE");
        // Items grouped by their time zone adjusted date, in sorted order
        Map<String,ScheduleCat> map=new LinkedHashMap<>();
        Collections.sort(scheduleItems);

        for(GSScheduleItem si: scheduleItems){
            String dateKey = DateTimeUtil.getTimeZoneAdjustedDateString(df, si.getSite().getTimeZone(), si.getSlot().getStartTime());

            // Get corresponding category item from the map
            ScheduleCat scatCur = map.get(dateKey);
            if(scatCur==null){
                scatCur = new ScheduleCat();
                // Set for each new group because the weekday must be taken in the same zone as the
                // date key. Start times are in seconds, so 1,700,000,000 becomes 1,700,000,000,000
                // ms before formatting.
                weekDayF.setTimeZone(si.getSite().getTimeZone());
                String theDayName = weekDayF.format(new Date(si.getSlot().getStartTime()*1000L));

                // Header label: the weekday name, a comma and a space, then the date key.
                scatCur.date = theDayName + ", " + dateKey;
                scatCur.scheduleItems=new ArrayList<>();
                map.put(dateKey,scatCur);
            }
            scatCur.scheduleItems.add(si);
        }

        // Flattens the map into an array so group lookups by position are direct.
        cats=new ScheduleCat[map.size()];

        int i=0;
        for(ScheduleCat sc: map.values()) cats[i++]=sc;

        notifyDataSetChanged();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return cats[groupPosition].scheduleItems.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return cats[groupPosition].scheduleItems.size();
    }

    /**
     * Builds a plain TextView sized as an AbsListView row: full width, 64 pixels high, text
     * vertically centred and 20 pixels in from the left.
     */
    public TextView getGenericView() {
        // Layout parameters for the ExpandableListView
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 64);

        TextView textView = new TextView(context);
        textView.setLayoutParams(lp);
        // Center the text vertically
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        // Set the text starting position
        textView.setPadding(20, 0, 0, 0);
        return textView;
    }


    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view=convertView;
        // View-holder pattern: on first inflation the row's TextViews are looked up once and kept
        // in the tag. The condensed bold font is also applied once to the time, meridiem and badge
        // views, so recycled rows skip all of this.
        if (view == null) {
            LayoutInflater vi = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view=vi.inflate(R.layout.gs_schedule_list_item, null);
            ViewHandleInfoItem p=new ViewHandleInfoItem();
            p.title = view.findViewById(R.id.gs_schedule_list_item_title);
            p.time = view.findViewById(R.id.gs_schedule_list_item_time);
            p.timeMeridiem = view.findViewById(R.id.gs_schedule_list_item_time_meridiem);
            p.desc = view.findViewById(R.id.gs_schedule_list_item_desc);
            p.loc = view.findViewById(R.id.gs_schedule_list_item_loc);
            p.waitStatus = view.findViewById(R.id.gs_schedule_list_item_wait_status);
            p.bookingStatus = view.findViewById(R.id.gs_schedule_list_item_booking_status);

            p.time.setTypeface(App.instance().getFont("HelveticaNeue-CondensedBold"));
            p.timeMeridiem.setTypeface(App.instance().getFont("HelveticaNeue-CondensedBold"));
            p.waitStatus.setTypeface(App.instance().getFont("HelveticaNeue-CondensedBold"));
            p.bookingStatus.setTypeface(App.instance().getFont("HelveticaNeue-CondensedBold"));

            view.setTag(p);
        }

        // hh is the 12-hour clock and HH the 24-hour one; 18:05 shows as 06:05 with PM beside it,
        // or as 18:05 with the marker hidden.
        String pattern = "hh:mm";
        if (android.text.format.DateFormat.is24HourFormat(context)) {
            pattern = "HH:mm";
        }
         tf = new SimpleDateFormat(pattern, Locale.getDefault());
        ViewHandleInfoItem p=(ViewHandleInfoItem) view.getTag();
        GSScheduleItem s= cats[groupPosition].scheduleItems.get(childPosition);
        p.title.setText(s.title);
        p.time.setText(DateTimeUtil.getTimeZoneAdjustedDateString(tf, s.getSite().getTimeZone(),  s.getSlot().getStartTime()));
        Date date = new Date( s.getSlot().getStartTime() *1000L);
        tfMeridiem.setTimeZone(s.getSite().getTimeZone());
        p.timeMeridiem.setText(tfMeridiem.format(date));
        // Visibility is set in both branches because a recycled row keeps whatever the previous
        // item left.
        if (!android.text.format.DateFormat.is24HourFormat(context)) {
            p.timeMeridiem.setVisibility(View.VISIBLE);
        }
        else {
            p.timeMeridiem.setVisibility(View.GONE);
        }
        p.desc.setText(s.getType().getName());
        p.loc.setText(s.resourceName);

        // The availability badge is hidden for paid or unpaid bookings and shown otherwise.
        // INVISIBLE rather than GONE keeps its space, so the row layout doesn't shift.
        if (showAvailabilityInfo(s.getBookingStatus())) {
            p.waitStatus.setBackgroundResource(getAvailabilityBgDrawable(s));
            p.waitStatus.setText(getAvailabilityText(s));
            p.waitStatus.setVisibility(View.VISIBLE);
        }
        else {
            p.waitStatus.setVisibility(View.INVISIBLE);
        }

        // The booking-status badge depends on the status: paid is green, unpaid purple and
        // waitlist blue; any other status hides it.
        if (s.getBookingStatus() == GSSessionStatusType.BOOKED_PAID) {
            p.bookingStatus.setText(R.string.GS_STATUS_LISTDISPLAYNAME_BOOKED_PAID);
            p.bookingStatus.setBackgroundResource(R.drawable.gs_list_slots_green_bg);
            p.bookingStatus.setVisibility(View.VISIBLE);
        }
        else if (s.getBookingStatus() == GSSessionStatusType.BOOKED_UNPAID) {
            p.bookingStatus.setText(R.string.GS_STATUS_LISTDISPLAYNAME_BOOKED_UNPAID);
            p.bookingStatus.setBackgroundResource(R.drawable.gs_list_slots_purple_bg);
            p.bookingStatus.setVisibility(View.VISIBLE);
        }
        else if (s.getBookingStatus() == GSSessionStatusType.BOOKED_WAITLIST) {
            // Position 0 gets the plain on-waiting-list text; otherwise the position is appended,
            // so position 3 gives the waiting-list text, a space and 3.
            if (s.waitListPos == 0) {
                p.bookingStatus.setText(context.getResources().getString(R.string.GS_STATUS_LISTDISPLAYNAME_BOOKED_ON_WAITING_LIST));
            }
            else {
                p.bookingStatus.setText(context.getResources().getString(R.string.GS_STATUS_LISTDISPLAYNAME_BOOKED_WAITING_LIST) + " " + s.waitListPos);
            }
            p.bookingStatus.setBackgroundResource(R.drawable.gs_list_slots_blue_bg);
            p.bookingStatus.setVisibility(View.VISIBLE);
        }
        else {
            p.bookingStatus.setVisibility(View.INVISIBLE);
        }

        return view;
    }

    /**
     * A full session shows the waitlist label and count, so 0 free with 4 waiting gives the label
     * plus 4. Otherwise it shows free over total, so 5 free of 12 gives "5 / 12". A full session
     * with a negative waitListCount falls through to the ratio, such as "0 / 12".
     */
    private String getAvailabilityText(GSScheduleItem s) {
        if (s.slotsAvailable < 1 && s.waitListCount >= 0) {
            return context.getResources().getString(R.string.GS_LIST_AVAILBADGE_WAIT) + " " + s.waitListCount;
        }
        else {
            return s.slotsAvailable + " / " + s.slotsTotal;
        }
    }

    /**
     * Red when no slots are free (zero or below) and grey otherwise, the same threshold
     * getAvailabilityText uses.
     */
    private int getAvailabilityBgDrawable(GSScheduleItem s) {
        if (s.slotsAvailable < 1) {
            return R.drawable.gs_list_slots_red_bg;
        }
        else {
            return R.drawable.gs_list_slots_grey_bg;
        }
    }

    /**
     * True for every status except BOOKED_PAID and BOOKED_UNPAID, including BOOKED_WAITLIST and
     * null.
     */
    private boolean showAvailabilityInfo(GSSessionStatusType bookingStatus) {

        if (bookingStatus == GSSessionStatusType.BOOKED_PAID || bookingStatus == GSSessionStatusType.BOOKED_UNPAID) {
            return false;
        }

        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Holds a child row's TextViews so that rebinding a recycled row needs no findViewById calls.
     */
    class ViewHandleInfoItem{
        TextView title;
        TextView slots;
        TextView time;
        TextView timeMeridiem;
        TextView desc;
        TextView loc;
        TextView waitStatus;
        TextView bookingStatus;
    }

    /*
     * Class item category element structure
     */

    class ScheduleCat {
        /**
         * Header label built in setData from the weekday name and the date key.
         */
        String date;
        /**
         * Items on this date, in the sorted order setData received them.
         */
        ArrayList<GSScheduleItem> scheduleItems;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return cats[groupPosition];
    }

    @Override
    public int getGroupCount() {
        return cats.length;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A group header row keeps its single title TextView directly as the tag.
        View view=convertView;
        if (view == null) {
            LayoutInflater vi = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view=vi.inflate(R.layout.info_list_group, null);
            TextView p=view.findViewById(R.id.title);
            view.setTag(p);
        }
        TextView p=(TextView) view.getTag();
        p.setText(cats[groupPosition].date);
        return view;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

}
