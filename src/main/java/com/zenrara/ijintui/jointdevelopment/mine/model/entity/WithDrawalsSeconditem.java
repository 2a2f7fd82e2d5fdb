package com.zenrara.ijintui.jointdevelopment.mine.model.entity;

/**
 * Row of the second withdrawal screen; its item type is value (1 the amount grid, 2 description and agreement).
 */
public class WithDrawalsSeconditem extends WithDrawalsItem {
}
