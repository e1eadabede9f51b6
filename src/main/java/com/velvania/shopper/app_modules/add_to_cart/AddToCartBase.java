/*
 * Declares an abstract class that has no fields or methods.
 */
package com.velvania.shopper.app_modules.add_to_cart;

public abstract class AddToCartBase {

}
