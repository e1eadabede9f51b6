/*
 * Declares an empty abstract type with no members or behavior.
 */
package com.velvania.shopper.app_modules.product_detail;

public abstract class ProductDetailBase {
}
