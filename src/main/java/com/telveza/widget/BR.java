/*
 * Gives each data-binding variable or property name a fixed int id. Binding classes compare
 * against these ids, as setVariable does with view and the field-change handlers do with _all.
 */
package com.telveza.widget;

public class BR {
  public static final int _all = 0;
  
  public static final int adapter = 1;
  
  public static final int clickPropertyHandle = 2;
  
  public static final int content = 3;
  
  public static final int isSelected = 4;
  
  public static final int itemViewModel = 5;
  
  public static final int name = 6;
  
  public static final int parentViewModel = 7;
  
  public static final int selected = 8;
  
  public static final int selectedProperty = 9;
  
  public static final int view = 10;
  
  public static final int viewModel = 11;
  
  public static final int vm = 12;
}
