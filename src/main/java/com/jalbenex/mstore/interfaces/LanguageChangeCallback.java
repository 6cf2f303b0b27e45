/*
 * Callback contract with one method that takes no arguments and returns nothing.
 */
package com.jalbenex.mstore.interfaces;

public interface LanguageChangeCallback {
    void onLanguageChanges();
}
