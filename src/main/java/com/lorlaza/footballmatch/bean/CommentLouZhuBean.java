/*
 * Empty class with no fields or methods; it carries no data.
 */
package com.lorlaza.footballmatch.bean;

public class CommentLouZhuBean {
}
