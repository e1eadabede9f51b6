// Stand-in for the Insider SDK (com.useinsider.insider), an outside marketing service that no registry
// serves. It sends nothing: it keeps what the app gives it in memory, readable through Insider.Instance.
package com.useinsider.insider;

public enum InsiderCallbackType {
    NOTIFICATION_OPEN,
    INAPP_BUTTON_CLICK,
    TEMP_STORE_PURCHASE,
    TEMP_STORE_ADDED_TO_CART,
    TEMP_STORE_CUSTOM_ACTION
}
