/*
 * Holds no fields, so a posted comment's response yields no data to read.
 */
package com.fenroren.goodnightradio.bean;

public class CommentPostResult {
}
