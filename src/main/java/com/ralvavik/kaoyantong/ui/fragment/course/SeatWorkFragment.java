package com.ralvavik.kaoyantong.ui.fragment.course;

/**
 * 功能描述：作业
 */
public class SeatWorkFragment {
}
