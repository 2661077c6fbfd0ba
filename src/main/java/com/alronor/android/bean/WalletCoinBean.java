/*
 * Serializable wallet state: current coins, an amount, and the coins available to withdraw.
 */
package com.alronor.android.bean;

import java.io.Serializable;

public class WalletCoinBean implements Serializable {

	// 用户当前金币
	public long coin;

	public float amount;

	// 可提现金币
	public long canWithDrawCoin;
}
