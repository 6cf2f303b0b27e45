/*
 * Callback contract that passes a single search-text string to implementers, returning nothing.
 */
package com.jalbenex.mstore.interfaces;

public interface SearchInterface {
    void searchTextReceived(String searchText);
}
