/*
 * Single-method callback that receives a user name and user id string.
 */
package com.fenroren.commonlib.view.wiget.atUser;

public interface AtUserLinkOnClickListener {
	void onClick(String uname,String uid);
}
