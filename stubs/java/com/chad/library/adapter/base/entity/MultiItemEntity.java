// Stand-in for BaseRecyclerViewAdapterHelper 2.x's MultiItemEntity (com.chad.library): only the members this app calls.
package com.chad.library.adapter.base.entity;

/** A row of a multi-type list: BaseMultiItemQuickAdapter picks the row layout by getItemType(). */
public interface MultiItemEntity {
    int getItemType();
}
