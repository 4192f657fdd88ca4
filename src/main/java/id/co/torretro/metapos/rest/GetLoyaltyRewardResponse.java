/*
 * Gson fills result and rewards from the JSON keys of the same names, and getRewards returns that
 * stored list itself, or null if absent.
 */
package id.co.torretro.metapos.rest;

import id.co.torretro.metapos.models.realm.LoyaltyReward;

import java.util.List;

/**
 * Reply listing loyalty rewards. Answers ApiService.getLoyaltyReward.
 */
public class GetLoyaltyRewardResponse {

    private String result;

    private List<LoyaltyReward> rewards;

    public String getResult() {
        return result;
    }

    public List<LoyaltyReward> getRewards() {
        return rewards;
    }
}
