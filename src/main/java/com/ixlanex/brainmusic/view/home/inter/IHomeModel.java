/*
 * Declares four parameterless void load operations, so results reach callers indirectly.
 */
package com.ixlanex.brainmusic.view.home.inter;

public interface IHomeModel {
	void loadBigCard();

	void loadSignData();

	void loadHomeMenu();

	void reloadMenu();
}
