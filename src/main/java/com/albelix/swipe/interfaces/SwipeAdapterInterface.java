package com.albelix.swipe.interfaces;

// an adapter with swipe rows names the SwipeLayout id of each row
public interface SwipeAdapterInterface {

    int getSwipeLayoutResourceId(int position);
}
