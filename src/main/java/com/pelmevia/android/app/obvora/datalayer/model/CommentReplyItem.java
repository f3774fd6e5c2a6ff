/*
 * Adds no fields of its own. Comment uses this CommentReply subclass both for its embedded reply
 * list and for the table queried in getMany.
 */
package com.pelmevia.android.app.obvora.datalayer.model;

public class CommentReplyItem extends CommentReply{
}
