/*
 * A CommentBean plus a ToArticleInfoBean describing the article the comment belongs to.
 */
package com.alronor.android.bean;

public class MyCommentBean extends CommentBean {
	public ToArticleInfoBean toArticleInfo;
}
