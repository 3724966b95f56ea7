/*
 * Holds a question's id, status and its list of entries.
 */
package com.baijiayun.playback.bean.models;

import java.util.List;

public class LPQuestionPubModel {
    public String id;
    public int status;
    public List<LPQuestionPullListItem> content;
}
