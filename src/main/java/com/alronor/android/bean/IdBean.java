/*
 * Serializable base bean that holds one numeric id for its subclasses.
 */
package com.alronor.android.bean;

import java.io.Serializable;

public class IdBean implements Serializable {

  public long id;
}
