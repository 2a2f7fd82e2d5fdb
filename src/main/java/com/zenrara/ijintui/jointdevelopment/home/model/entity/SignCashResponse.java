/*
 * Read-only sign-in summary: two counters kept as text and one entry per sign-in choice with its
 * share.
 */
package com.zenrara.ijintui.jointdevelopment.home.model.entity;

import java.util.List;

/**
 * The sign-in state (userSign/getSign): today's and all-time sign-in counts (strings) and the share of
 * each sign-in choice.
 */
public class SignCashResponse {
    /**
     * Text, so no arithmetic happens here. It is null when the key is missing.
     */
    private String nowCount;
    private String totalCount;
    /**
     * Null, not empty, if the answer has no signItems.
     */
    private List<SignCashSignItem> signItems;

    public String getNowCount() {
        return nowCount;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public List<SignCashSignItem> getSignItems() {
        return signItems;
    }
}
