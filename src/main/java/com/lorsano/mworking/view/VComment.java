/*
 * List view contract for Comment items, adding a comment count, an anonymous flag and a bottom bar
 * switched between replying to a name and sending.
 */
package com.lorsano.mworking.view;

import mvp.model.bean.comment.Comment;

public interface VComment extends VBaseList<Comment> {

    void setCommentCount(int count);

    boolean isAno();

    void setBottomReply(String name);

    void setBottomSend();
}
