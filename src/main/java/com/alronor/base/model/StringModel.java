package com.alronor.base.model;

/**
 * 返回字符串内容实体
 */

public class StringModel extends ContentModel<String> {
}
