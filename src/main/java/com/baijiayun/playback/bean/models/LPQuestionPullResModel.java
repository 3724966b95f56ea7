/*
 * Holds the list of question items of a pull result.
 */
package com.baijiayun.playback.bean.models;

import java.util.List;

public class LPQuestionPullResModel {
    public List<LPQuestionPullResItem> list;
}
