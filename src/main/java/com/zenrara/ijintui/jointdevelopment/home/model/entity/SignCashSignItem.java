/*
 * A name and a percent, both kept as text. "66.7" needs Float.parseFloat before any arithmetic.
 */
package com.zenrara.ijintui.jointdevelopment.home.model.entity;

/**
 * One sign-in choice (我有座位, 站着前进, 没挤上车, 挤成照片, 挤出地球) and its share in percent, e.g. "66.7".
 */
public class SignCashSignItem {
    private String name;
    private String rate;

    public String getName() {
        return name;
    }

    public String getRate() {
        return rate;
    }
}
