/*
 * Declares an empty SupportFragment class with no members.
 */
package com.fenroren.commonlib.base

class SupportFragment
