/*
 * Declares an abstract class that has no fields or methods.
 */
package com.velvania.shopper.app_modules.basket;

public abstract class BasketBase {

}
