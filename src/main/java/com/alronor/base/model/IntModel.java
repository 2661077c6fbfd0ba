package com.alronor.base.model;

/**
 * 返回Int值的实体。
 */
public class IntModel extends ContentModel<Integer> {
}
