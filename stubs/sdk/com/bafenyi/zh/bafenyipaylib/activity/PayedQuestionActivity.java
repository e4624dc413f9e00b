package com.bafenyi.zh.bafenyipaylib.activity;

/**
 * Stand-in for the pay SDK's "paid but not unlocked" page (com.bafenyi.zh.bafenyipaylib, not
 * available): the same plain page as PayQuestionActivity under its own title.
 */
public class PayedQuestionActivity extends PayQuestionActivity {

    @Override
    protected String title() {
        return "已支付但未开通";
    }
}
