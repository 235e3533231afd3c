/*
 * Empty result of posting a comment; callers read nothing from its body.
 */
package com.fenroren.idolsleep.bean;

public class CommentPostResult {
}
