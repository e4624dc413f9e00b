package com.bfy.adlibrary.impl;

/** Stand-in for the ad SDK's reward video callback (com.bfy.adlibrary, not available). */
public interface RewardVideoAdCallBack {
    void onShowRewardVideo(boolean isCache);

    void onCloseRewardVideo(boolean isReward);

    void onErrorRewardVideo(boolean success, String errorMsg, int adType, boolean isReward);

    void onGetReward(boolean success, int rewardAmount, String rewardName, int adType, String requestId);
}
