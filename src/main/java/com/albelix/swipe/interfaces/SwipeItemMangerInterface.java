/*
 * The operations on rows' open state by position, on the layouts currently shown, and on the
 * Single or Multiple mode. SwipeItemMangerImpl implements them for both adapter kinds.
 */
package com.albelix.swipe.interfaces;

import com.albelix.swipe.SwipeLayout;
import com.albelix.swipe.util.Attributes;

import java.util.List;

// the open/closed state of an adapter's swipe rows
public interface SwipeItemMangerInterface {

    void openItem(int position);

    void closeItem(int position);

    void closeAllExcept(SwipeLayout layout);

    void closeAllItems();

    List<Integer> getOpenItems();

    List<SwipeLayout> getOpenLayouts();

    void removeShownLayouts(SwipeLayout layout);

    boolean isOpen(int position);

    Attributes.Mode getMode();

    void setMode(Attributes.Mode mode);
}
