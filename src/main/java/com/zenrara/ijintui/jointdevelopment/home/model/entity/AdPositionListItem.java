package com.zenrara.ijintui.jointdevelopment.home.model.entity;

/**
 * An ad position (ad/getAdPositionList). The app reads none of its values.
 */
public class AdPositionListItem {
}
