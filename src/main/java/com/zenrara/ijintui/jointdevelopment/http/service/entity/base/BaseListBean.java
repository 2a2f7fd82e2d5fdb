/*
 * The same envelope as BaseBean, with data narrowed to one page of T rows.
 */
package com.zenrara.ijintui.jointdevelopment.http.service.entity.base;

import java.util.List;

/**
 * Envelope of a paged answer: {"code","msg","data":{"total":n,"list":[...]}}.
 */
public class BaseListBean<T> {
    private int code;
    private String msg;
    /**
     * ListData is a static nested class, so it can be created without an enclosing BaseListBean.
     * data is null when the answer lacks it.
     */
    private ListData<T> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ListData<T> getData() {
        return data;
    }

    /**
     * One page: the rows and the total count.
     */
    public static class ListData<T> {
        /**
         * Reads 0 when the key is missing, and list stays null.
         */
        private int total;
        private List<T> list;

        public int getTotal() {
            return total;
        }

        public List<T> getList() {
            return list;
        }
    }
}
