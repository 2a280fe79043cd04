/*
 * Pairs a tip count with a list of RewardListBean options. Nothing here can be set after parsing.
 */
package com.lorlaza.footballmatch.bean;

import java.util.List;

/**
 * 打赏信息: 被打赏次数和可选积分
 */
public class RewardInfoBean {
    private int rewardCount;
    private List<RewardListBean> rewardList;

    public int getRewardCount() {
        return rewardCount;
    }

    public List<RewardListBean> getRewardList() {
        return rewardList;
    }

    public static class RewardListBean {
        /**
         * One selectable amount, carried as a single int.
         */
        private int score;

        public int getScore() {
            return score;
        }
    }
}
