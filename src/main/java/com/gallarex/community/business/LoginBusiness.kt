/*
 * Declares an empty class with no members.
 */
package com.gallarex.community.business

class LoginBusiness
