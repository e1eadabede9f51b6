/*
 * Declares an abstract class that has no fields or methods.
 */
package com.velvania.shopper.app_modules.coupon_game;

public abstract class CouponGameHelper {

}
