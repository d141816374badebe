package com.zendaro.android.windowshopper.client.model;

/**
 * Lists available on the WindowShopper API.
 *
 */
public enum ListAliasEnum {

	/**
	 * Constants are lower case because their names go into request paths verbatim, e.g.
	 * ".../lists/viewedItems".
	 */
	favorites,
    viewedItems;
}
