/*
 * Converts server response types into SDK types: new-style and old-style chat history and question
 * history into ChatServer.ChatInfo lists, and lottery winner lists into LotteryWinnerData. The two
 * questionHistoryListDataChange overloads cover a whole list and a single entry.
 */
package com.pelvador.business.core;

import com.pelvador.business.ChatServer;
import com.pelvador.business.data.LotteryWinnerData;
import com.pelvador.vhss.data.ChatListData;
import com.pelvador.vhss.data.LotteryWinnerListData;
import com.pelvador.vhss.data.QuestionHistoryListData;

import java.util.List;

import pelvador.com.vss2.data.ResponseChatInfo;

/**
 * 接口数据 -> SDK 数据结构转换
 */
public interface IChatInfoDataApi {
    List<ChatServer.ChatInfo> chatHistoryNew(ChatListData chatListData);

    List<ChatServer.ChatInfo> chatHistoryOld(List<ResponseChatInfo> chatListData);

    LotteryWinnerData lotteryGetWinner(LotteryWinnerListData lotteryGetWinnerData);

    List<ChatServer.ChatInfo> questionHistoryListDataChange(QuestionHistoryListData listData);

    ChatServer.ChatInfo questionHistoryListDataChange(QuestionHistoryListData.ListBean listBean);
}
