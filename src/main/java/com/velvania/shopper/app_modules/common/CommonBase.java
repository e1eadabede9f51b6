/*
 * Declares an abstract class that has no fields or methods.
 */
package com.velvania.shopper.app_modules.common;

public abstract class CommonBase {

}
