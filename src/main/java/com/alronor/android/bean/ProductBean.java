/*
 * Serializable product record: ids, names, images and gallery, category, prices, platform code,
 * sale count, coupon data, three short URLs and award amounts.
 */
package com.alronor.android.bean;

import java.io.Serializable;
import java.util.List;

public class ProductBean implements Serializable {
    public String goodsId;

    public String goodsName;

    public String goodsImageUrl;

    public String goodsDesc;

    public String categoryName;

    public List<String> goodsGalleryUrls;

    /**
     * 商品价格
     */
    public float price;

    /**
     * 拼团单价
     */
    public float minGroupPrice;

    public int platform;

    public int soldCount;

    public String goodsThumbnail;

    public boolean hasCoupon;

    /**
     * 优惠券抵扣了多少钱
     */
    public float couponDiscount;

    public String shortUrl;

    public String mobileShortUrl;

    public String weShortUrl;

    /**
     * bdSpreadAward is an int while bdDealAward is a float, so the two award values do not share a
     * type.
     */
    public int bdSpreadAward;

    public float bdDealAward;

    /**
     * 预估收益
     */
    public float consumerAward;
}
