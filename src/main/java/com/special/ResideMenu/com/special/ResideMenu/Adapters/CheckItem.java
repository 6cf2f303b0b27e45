/*
 * Contract for items exposing one boolean flag that reports whether the item is a section.
 */
package com.special.ResideMenu.com.special.ResideMenu.Adapters;

public interface CheckItem {

	boolean isSection();
}
