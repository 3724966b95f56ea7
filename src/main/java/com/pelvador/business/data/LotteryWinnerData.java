/*
 * Result of a lottery draw: the winners as MessageServer.Lottery entries, plus a snapshot of the
 * award. Every award field is a String, including id and deleted.
 */
package com.pelvador.business.data;

import com.pelvador.business.MessageServer;

import java.util.List;

/**
 * 中奖名单与奖品
 */
public class LotteryWinnerData {
    public List<MessageServer.Lottery> list;
    public AwardSnapshootBean award_snapshoot;

    public static class AwardSnapshootBean {
        public String app_id;
        public String award_desc;
        public String image_url;
        public String award_name;
        public String link_url;
        public String deleted;
        public String id;
    }
}
