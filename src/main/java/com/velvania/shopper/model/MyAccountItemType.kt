package com.velvania.shopper.model

/**
 * The rows of the account menu; each opens its own screen or action.
 */
enum class MyAccountItemType {
    /**
     * Constant order sets ordinal(). Anything that stores or compares ordinals shifts if this
     * order changes.
     */
    Orders,
    Exit,
    ContactUs,
    OurStores,
    AboutTheApp,
    Address,
    Notifications,
    StockAlarmList,
    PriceAlarmList,
    MyMessages,
    LastViewedProducts,
    CouponList,
    MyPoints,
    ChangePassword,
    PersonalInformations
}
