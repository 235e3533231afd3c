/*
 * Holds a single string key constant naming a pending home tab position.
 */
package com.fenroren.commonlib.muduleservice.home;

public interface HomeTabPendingAction {

    String KEY_PENDING_SELECT_TAB_POSITION = "key_pending_select_tab_position";

}
