/*
 * Response holding a code and the list of expressions.
 */
package com.baijiayun.playback.bean;

import com.baijiayun.playback.bean.models.LPExpressionModel;

import java.util.List;

public class ExpressionBean {
    public int code;
    public List<LPExpressionModel> data;
}
