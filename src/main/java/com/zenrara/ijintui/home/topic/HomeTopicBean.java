/*
 * Empty data type taken by TopicFragment.setAdapter; it declares no fields.
 */
package com.zenrara.ijintui.home.topic;

public class HomeTopicBean {
}
