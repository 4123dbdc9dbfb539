/*
 * Integer ids for every bindable variable of the premium layouts; DataBinderMapperImpl maps them
 * back to names, and each binding's setVariable compares incoming ids against them.
 */
package com.zenvafen.premium;

public class BR {
  /**
   * Binding ids of the premium panel layouts. The names these layouts share with the app keep the
   * app's values (see com.zallario.file.converter.BR); detail6 and optionYearTrial, which only these
   * layouts use, follow the app's last id.
   */
  public static final int _all = 0;

  public static final int countDown = 1;

  public static final int detail1 = 2;

  public static final int detail2 = 3;

  public static final int detail3 = 4;

  public static final int detail4 = 5;

  public static final int detail5 = 6;

  public static final int option = 7;

  public static final int optionMonth = 8;

  public static final int optionWeek = 9;

  public static final int optionYear = 10;

  public static final int vm = 11;

  /**
   * These two ids must stay distinct from 0 to 11, because setVariable tells variables apart by id
   * alone.
   */
  public static final int detail6 = 12;

  public static final int optionYearTrial = 13;
}
