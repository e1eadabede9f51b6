/*
 * Holds one integer id for each bindable variable and property name that the app's layouts and
 * observable models use with the data-binding library. The ids run from 0 upward in alphabetical
 * order of the names, and each id is unique in the class. Bindings and models pass these ids to
 * say which value changed, so a binding re-reads only that one value.
 */
package com.velvania.shopper;

public class BR {
  /**
   * The library reserves 0 for every property at once: notifyChange(), or
   * notifyPropertyChanged(0), makes a binding re-read all of its values.
   */
  public static final int _all = 0;

  public static final int activeButtonName = 1;

  public static final int activeScreen = 2;

  public static final int add_cart_text_size = 3;

  public static final int column = 4;

  public static final int comment = 5;

  public static final int country = 6;

  public static final int data = 7;

  public static final int email = 8;

  public static final int favori_padding_size = 9;

  public static final int favori_text_size = 10;

  public static final int favorite = 11;

  public static final int favoriteActive = 12;

  public static final int favoriteData = 13;

  public static final int favoriteExtraAreaShow = 14;

  public static final int featuresContainerActive = 15;

  public static final int model = 16;

  public static final int myMessagesDetailsModel = 17;

  public static final int myMessagesModel = 18;

  public static final int name = 19;

  public static final int new_pic_size = 20;

  public static final int openCommentsButtonActive = 21;

  public static final int openPaymentMethodsButtonActive = 22;

  public static final int openProductDescriptionButtonActive = 23;

  public static final int openProductDocumentButtonActive = 24;

  public static final int password = 25;

  public static final int phone = 26;

  public static final int pointModel = 27;

  public static final int price_not_discounted_text_size = 28;

  public static final int price_text_size = 29;

  public static final int ratio = 30;

  public static final int surname = 31;

  public static final int tag_text_size = 32;

  public static final int title = 33;

  public static final int title_text_size = 34;

  public static final int view = 35;

  public static final int viewModel = 36;
}
